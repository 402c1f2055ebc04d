/*
 * Holds a phonelist of raw Map entries together with a communityname and a totalpagenum, all
 * stored exactly as given.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class EasyPhoneInfo extends BaseBean {
	
	private List<Map> phonelist;
	private String communityname;
	/**
	 * The page total is a String, so callers must parse it before comparing or looping, and that
	 * parse fails on null or non-numeric text.
	 */
	private String totalpagenum;

	public List<Map> getPhonelist() {
		return phonelist;
	}

	public void setPhonelist(List<Map> phonelist) {
		this.phonelist = phonelist;
	}

	public String getCommunityname() {
		return communityname;
	}

	public void setCommunityname(String communityname) {
		this.communityname = communityname;
	}

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}
}
