/*
 * One page of area notices: the total page count as a string and each notice as an untyped
 * key-value map.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class AreaNoticeListBeanInfo extends BaseBean {
	private String totalpagenum;
	private List<Map> noticelist;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getNoticelist() {
		return noticelist;
	}

	public void setNoticelist(List<Map> noticelist) {
		this.noticelist = noticelist;
	}

}
