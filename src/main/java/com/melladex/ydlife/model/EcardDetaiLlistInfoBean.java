/*
 * Wraps a detaillist of raw Map entries and a totalpagenum string, both stored and returned by
 * reference with no checks.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class EcardDetaiLlistInfoBean extends BaseBean {
   private List<Map> detaillist;
   private String totalpagenum;
	public String getTotalpagenum() {
	return totalpagenum;
}
public void setTotalpagenum(String totalpagenum) {
	this.totalpagenum = totalpagenum;
}
	public List<Map> getDetaillist() {
		return detaillist;
	}
	public void setDetaillist(List<Map> detaillist) {
		this.detaillist = detaillist;
	}
}
