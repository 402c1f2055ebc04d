/*
 * Holds one entry of a date list: the weekday, the short and long date text, and a selected flag,
 * all as strings that are set and read unchanged.
 */
package com.melladex.ydlife.model;

public class DateListBean extends BaseBean {
	// 周
	private String weekday;
	// 短日期
	private String shortdate;
	// 长日期
	private String longdate;
	// 是不是选中了
	private String isselect;

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public String getShortdate() {
		return shortdate;
	}

	public void setShortdate(String shortdate) {
		this.shortdate = shortdate;
	}

	public String getLongdate() {
		return longdate;
	}

	public void setLongdate(String longdate) {
		this.longdate = longdate;
	}

	/**
	 * Selection is kept as a string rather than a boolean, so toggling it means writing a new
	 * string value.
	 */
	public String getIsselect() {
		return isselect;
	}

	public void setIsselect(String isselect) {
		this.isselect = isselect;
	}

}
