/*
 * Adds a bank card type id and name, both strings, to the fields of BankBean, which it extends
 * instead of BaseBean.
 */
package com.melladex.ydlife.model;

public class BankTypeBean extends BankBean {
	private String bankcardtypeid;
	private String bankcardtypename;

	public String getBankcardtypeid() {
		return bankcardtypeid;
	}

	public void setBankcardtypeid(String bankcardtypeid) {
		this.bankcardtypeid = bankcardtypeid;
	}

	public String getBankcardtypename() {
		return bankcardtypename;
	}

	public void setBankcardtypename(String bankcardtypename) {
		this.bankcardtypename = bankcardtypename;
	}

}
