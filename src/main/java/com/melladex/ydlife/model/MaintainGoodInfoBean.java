/*
 * Wraps a maintaingoodlist of raw Map entries with a totalpagenum string and returns both exactly
 * as stored. A null list is not replaced with an empty one.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * 维修商品
 */
public class MaintainGoodInfoBean extends BaseBean {

	private List<Map> maintaingoodlist;
	private String totalpagenum;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getMaintaingoodlist() {
		return maintaingoodlist;
	}

	public void setMaintaingoodlist(List<Map> maintaingoodlist) {
		this.maintaingoodlist = maintaingoodlist;
	}
}
