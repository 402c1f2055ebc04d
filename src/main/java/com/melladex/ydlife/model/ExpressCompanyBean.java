/*
 * Holds four string fields for an express company entry (expresscompanyid, expresscompanyname,
 * expresstel, expressusername), each with a plain getter and setter.
 */
package com.melladex.ydlife.model;

public class ExpressCompanyBean extends BaseBean {
	/**
	 * The id is a String, so comparing two entries must use equals, not ==.
	 */
	private String expresscompanyid;
	private String expresscompanyname;
	private String expresstel;
	private String expressusername;

	public String getExpresscompanyid() {
		return expresscompanyid;
	}

	public void setExpresscompanyid(String expresscompanyid) {
		this.expresscompanyid = expresscompanyid;
	}

	public String getExpresscompanyname() {
		return expresscompanyname;
	}

	public void setExpresscompanyname(String expresscompanyname) {
		this.expresscompanyname = expresscompanyname;
	}

	public String getExpresstel() {
		return expresstel;
	}

	public void setExpresstel(String expresstel) {
		this.expresstel = expresstel;
	}

	public String getExpressusername() {
		return expressusername;
	}

	public void setExpressusername(String expressusername) {
		this.expressusername = expressusername;
	}

}
