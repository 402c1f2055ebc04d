package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * One page of the good-things journal: raw article maps and the page count as text.
 */
public class GoodDataResp extends BaseBean {
	private List<Map> list;
	private String totalpagenum;

	public List<Map> getList() {
		return list;
	}

	public void setList(List<Map> list) {
		this.list = list;
	}

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

}
