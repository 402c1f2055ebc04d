/*
 * One parking fee order: id, number, parking lot number, time, amount, payment state with its
 * name, the time split into month, day and hour-minute, and a hide-day flag.
 */
package com.melladex.ydlife.model;

public class CarFeeListOrderBean extends BaseBean {

	/**
	 * 停车费id
	 */
	private String carfeeorderid;
	/**
	 * 单号
	 */
	private String ordernum;
	/**
	 * 车位编号
	 */
	private String parkinglotnum;
	/**
	 * 充值时间
	 */
	private String paytime;
	/**
	 * 充值金额
	 */
	private String payamount;
	/**
	 * 支付状态（1待支付，2已支付，12失败订单）
	 */
	private double paystate;
	/**
	 * 支付状态名称
	 */
	private String paystatename;
	/**
	 * 月份
	 */
	private String monthname;
	/**
	 * 充值天
	 */
	private String monthday;
	/**
	 * 充值时分
	 */
	private String hourminute;
	/**
	 * 是否隐藏天
	 */
	private boolean isHinde;

	/**
	 * JavaBeans naming turns these accessors into a property called hinde while the field is
	 * isHinde, so a mapper that reads fields and one that reads accessors use different names.
	 */
	public boolean isHinde() {
		return isHinde;
	}

	public void setHinde(boolean isHinde) {
		this.isHinde = isHinde;
	}

	public String getCarfeeorderid() {
		return carfeeorderid;
	}

	public void setCarfeeorderid(String carfeeorderid) {
		this.carfeeorderid = carfeeorderid;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getPayamount() {
		return payamount;
	}

	public void setPayamount(String payamount) {
		this.payamount = payamount;
	}

	/**
	 * A double, so codes 1, 2 and 12 are held as 1.0, 2.0 and 12.0; comparing with an int such as
	 * 12 works through numeric promotion.
	 */
	public double getPaystate() {
		return paystate;
	}

	public void setPaystate(double paystate) {
		this.paystate = paystate;
	}

	public String getPaystatename() {
		return paystatename;
	}

	public void setPaystatename(String paystatename) {
		this.paystatename = paystatename;
	}

	public String getMonthday() {
		return monthday;
	}

	public void setMonthday(String monthday) {
		this.monthday = monthday;
	}

	public String getHourminute() {
		return hourminute;
	}

	public void setHourminute(String hourminute) {
		this.hourminute = hourminute;
	}

	public String getMonthname() {
		return monthname;
	}

	public void setMonthname(String monthname) {
		this.monthname = monthname;
	}

	/**
	 * The parking lot number is a string, so its text is kept exactly as given, with no numeric
	 * conversion.
	 */
	public String getParkinglotnum() {
		return parkinglotnum;
	}

	public void setParkinglotnum(String parkinglotnum) {
		this.parkinglotnum = parkinglotnum;
	}

}
