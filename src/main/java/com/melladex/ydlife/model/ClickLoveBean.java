/*
 * Like result: islove as a double and lovecounts as a string, so the count needs parsing before
 * arithmetic.
 */
package com.melladex.ydlife.model;

public class ClickLoveBean extends BaseBean {

	private double islove;
	private String lovecounts;

	public String getLovecounts() {
		return lovecounts;
	}

	public void setLovecounts(String lovecounts) {
		this.lovecounts = lovecounts;
	}

	public double getIslove() {
		return islove;
	}

	public void setIslove(double islove) {
		this.islove = islove;
	}

}
