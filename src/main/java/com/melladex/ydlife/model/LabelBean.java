package com.melladex.ydlife.model;

/**
 * A label a user can stick on himself (达人标签).
 */
public class LabelBean extends BaseBean {
	private String lableid;
	private String lablename;

	public String getLableid() {
		return lableid;
	}

	public void setLableid(String lableid) {
		this.lableid = lableid;
	}

	public String getLablename() {
		return lablename;
	}

	public void setLablename(String lablename) {
		this.lablename = lablename;
	}
}
