/*
 * One page of topics: the total page count kept as a string, and each topic as an untyped
 * key-value map.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class AllTopicInfoBean extends BaseBean {
	private String totalpagenum;
	private List<Map> getalltopiclist;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getGetalltopiclist() {
		return getalltopiclist;
	}

	public void setGetalltopiclist(List<Map> getalltopiclist) {
		this.getalltopiclist = getalltopiclist;
	}

}
