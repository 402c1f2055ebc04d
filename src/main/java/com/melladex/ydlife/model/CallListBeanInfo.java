/*
 * One page of the top-up list: each entry as an untyped key-value map, plus the total page count
 * as a string.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class CallListBeanInfo extends BaseBean {
	private List<Map> calllist;
	private String totalpagenum;

	public List<Map> getCalllist() {
		return calllist;
	}

	public void setCalllist(List<Map> calllist) {
		this.calllist = calllist;
	}

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

}
