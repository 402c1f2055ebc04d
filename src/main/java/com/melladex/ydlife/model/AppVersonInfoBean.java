/*
 * Version-check result: the isneed flag as a string and the version details as an untyped map.
 */
package com.melladex.ydlife.model;

import java.util.Map;

public class AppVersonInfoBean extends BaseBean {
	private String isneed;
	private Map vinfo;

	public String getIsneed() {
		return isneed;
	}

	public void setIsneed(String isneed) {
		this.isneed = isneed;
	}

	public Map getVinfo() {
		return vinfo;
	}

	public void setVinfo(Map vinfo) {
		this.vinfo = vinfo;
	}

}
