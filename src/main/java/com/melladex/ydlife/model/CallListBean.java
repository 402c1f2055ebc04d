/*
 * One entry in the phone top-up list: order id and number, time, amount, payment state and its
 * name, the time split into month, day and hour-minute, a hide-day flag and the phone number.
 */
package com.melladex.ydlife.model;

public class CallListBean extends BaseBean {
	/**
	 * 单号id
	 */
	private String callorderid;
	/**
	 * 单号
	 */
	private String ordernum;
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
	/*
	 * 电话号码
	 */
	private String usertel;

	/**
	 * Under JavaBeans naming these accessors expose a property called hinde, while the field is
	 * isHinde; which name a mapper uses depends on whether it reads fields or accessors.
	 */
	public boolean isHinde() {
		return isHinde;
	}

	public void setHinde(boolean isHinde) {
		this.isHinde = isHinde;
	}

	public String getCallorderid() {
		return callorderid;
	}

	public void setCallorderid(String callorderid) {
		this.callorderid = callorderid;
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
	 * A double, so state codes compare as 1.0, 2.0 or 12.0; a check such as getPaystate() == 2
	 * still works through numeric promotion.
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

	public String getUsertel() {
		return usertel;
	}

	public void setUsertel(String usertel) {
		this.usertel = usertel;
	}

}
