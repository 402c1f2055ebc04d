/*
 * Wraps a page of express list entries as raw Maps with a string page total, and extends BankBean
 * as ExpressOrderListBean does. Nothing here is validated or copied.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class ExpressOrderListInfoBean extends BankBean {
	private List<Map> expresslist;
	private String totalpagenum;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getExpresslist() {
		return expresslist;
	}

	public void setExpresslist(List<Map> expresslist) {
		this.expresslist = expresslist;
	}
}
