/*
 * Checkout options for one store's cart items: store id, cart item ids, delivery method, cabinet
 * use, cabinet id and a note. Defaults keep the text fields non-null, except ids and shippingid.
 */
package com.melladex.ydlife.model;

public class CarArraylistBean extends BaseBean {
	/**
	 * 门店id
	 */
	private double shop_id;
	/**
	 * 门店购物车商品id，可多个，逗号分开
	 */
	private String ids;
	/**
	 * 配送方式ID
	 */
	private String shippingid;
	/**
	 * 配送方式名称
	 */
	private String shippingname = "点击选择";
	/**
	 * 是否使用保菜柜标志（0否1是）
	 */
	private String isusecabinet = "0";
	/**
	 * 门店保菜柜编号ID
	 */
	private String deliverid = "";
	/**
	 * 操作友情说明
	 */
	private String mark = "";

	public double getShop_id() {
		return shop_id;
	}

	public void setShop_id(double shop_id) {
		this.shop_id = shop_id;
	}

	/**
	 * Holds several ids in one comma-separated string, for example "3,7,12"; splitting it is up to
	 * the caller.
	 */
	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getShippingid() {
		return shippingid;
	}

	public void setShippingid(String shippingid) {
		this.shippingid = shippingid;
	}

	/**
	 * Until a delivery method is set, this returns the placeholder prompt rather than a method
	 * name, so check shippingid to tell whether one was chosen.
	 */
	public String getShippingname() {
		return shippingname;
	}

	public void setShippingname(String shippingname) {
		this.shippingname = shippingname;
	}

	public String getIsusecabinet() {
		return isusecabinet;
	}

	public void setIsusecabinet(String isusecabinet) {
		this.isusecabinet = isusecabinet;
	}

	public String getDeliverid() {
		return deliverid;
	}

	public void setDeliverid(String deliverid) {
		this.deliverid = deliverid;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

}
