package com.melladex.ydlife.model;

/**
 * The pay order of a placed order: its number and the amount left to pay.
 */
public class OrderSnSingleBean extends BaseBean {
	/**
	 * 订单号
	 */
	private String ordersn;

	/**
	 * 支付金额
	 */
	private double orderamount;

	public String getOrdersn() {
		return ordersn;
	}

	public void setOrdersn(String ordersn) {
		this.ordersn = ordersn;
	}

	public double getOrderamount() {
		return orderamount;
	}

	public void setOrderamount(double orderamount) {
		this.orderamount = orderamount;
	}

}
