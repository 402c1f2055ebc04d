/*
 * Carries a shoppingorderlist of raw Map entries and its totalpagenum string. The getters return
 * the stored references unchanged, so an unset list reads as null, not as an empty list.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class GoodsOrderListInfoBean extends BaseBean {
	private List<Map> shoppingorderlist;
	private String totalpagenum;

	public List<Map> getShoppingorderlist() {
		return shoppingorderlist;
	}

	public void setShoppingorderlist(List<Map> shoppingorderlist) {
		this.shoppingorderlist = shoppingorderlist;
	}

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}
}
