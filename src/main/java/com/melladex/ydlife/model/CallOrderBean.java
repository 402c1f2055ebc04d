/*
 * One phone top-up order: number, phone number, time, amount, payment state with its display name,
 * and parval; every field but paystate is a string.
 */
package com.melladex.ydlife.model;

/**
 * The accessors only store and return values; no field is validated or defaulted, so unset fields
 * are null or 0.0.
 */
public class CallOrderBean extends BaseBean {

	/**
	 * 单号
	 */
	private String ordernum;
	/**
	 * 电话号码
	 */
	private String usertel;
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

	private String parval;

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getUsertel() {
		return usertel;
	}

	public void setUsertel(String usertel) {
		this.usertel = usertel;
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
	 * Payment state is a double, so codes 1, 2 and 12 are held as 1.0, 2.0 and 12.0.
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

	public String getParval() {
		return parval;
	}

	public void setParval(String parval) {
		this.parval = parval;
	}

}
