/*
 * One page of collected items: each item as an untyped key-value map, plus the total page count as
 * a string.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class CollectListBeanInfo extends BaseBean {
	private List<Map> collectlist;
	private String totalpagenum;

	public List<Map> getCollectlist() {
		return collectlist;
	}

	public void setCollectlist(List<Map> collectlist) {
		this.collectlist = collectlist;
	}

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

}
