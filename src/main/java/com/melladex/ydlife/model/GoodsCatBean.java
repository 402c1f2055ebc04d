/*
 * Carries an egoodslist of raw Map entries and a totalpagenum string. Both accessors pass
 * references through unchanged and may return null.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class GoodsCatBean extends BaseBean {

	private List<Map> egoodslist;
	private String totalpagenum;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getEgoodslist() {
		return egoodslist;
	}

	public void setEgoodslist(List<Map> egoodslist) {
		this.egoodslist = egoodslist;
	}
}
