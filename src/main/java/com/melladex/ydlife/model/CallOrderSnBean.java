/*
 * Order number and payment amount, both strings, for a created top-up order, with plain accessors.
 */
package com.melladex.ydlife.model;

public class CallOrderSnBean extends BaseBean {
	/**
	 * 订单号
	 */
	private String ordernum;

	/**
	 * 支付金额度
	 */
	private String payamount;

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getPayamount() {
		return payamount;
	}

	public void setPayamount(String payamount) {
		this.payamount = payamount;
	}

}
