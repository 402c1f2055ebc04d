/*
 * Holds one maintenance item as ten string fields, each with one plain getter and setter. The
 * names mix underscored forms such as goods_name with joined forms such as categoryid. Accessor
 * names copy the field names, so getGoods_name and getIs_on_sale keep their underscores. Nothing
 * is parsed or checked, so numeric-looking values stay text.
 */
package com.melladex.ydlife.model;

/**
 * 维修商品详情
 */
public class MaintainGoodDetailBean extends BaseBean {
	private String maintaingoodid;
	private String goods_name;
	private String categoryid;
	private String goods_brief;
	private String goods_desc;
	private String goods_thumb;
	private String maintaincategory;
	private String shop_id;
	/**
	 * reservationcount is a String, so counting or comparing it needs a parse first.
	 * Integer.parseInt gives 12 for "12" but throws NumberFormatException for null or "abc".
	 */
	private String reservationcount;
	/**
	 * is_on_sale is a String rather than a boolean, so code that tests it must compare text and
	 * allow for null.
	 */
	private String is_on_sale;

	public String getMaintaingoodid() {
		return maintaingoodid;
	}

	public void setMaintaingoodid(String maintaingoodid) {
		this.maintaingoodid = maintaingoodid;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getGoods_brief() {
		return goods_brief;
	}

	public void setGoods_brief(String goods_brief) {
		this.goods_brief = goods_brief;
	}

	public String getGoods_desc() {
		return goods_desc;
	}

	public void setGoods_desc(String goods_desc) {
		this.goods_desc = goods_desc;
	}

	public String getGoods_thumb() {
		return goods_thumb;
	}

	public void setGoods_thumb(String goods_thumb) {
		this.goods_thumb = goods_thumb;
	}

	public String getMaintaincategory() {
		return maintaincategory;
	}

	public void setMaintaincategory(String maintaincategory) {
		this.maintaincategory = maintaincategory;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getReservationcount() {
		return reservationcount;
	}

	public void setReservationcount(String reservationcount) {
		this.reservationcount = reservationcount;
	}

	public String getIs_on_sale() {
		return is_on_sale;
	}

	public void setIs_on_sale(String is_on_sale) {
		this.is_on_sale = is_on_sale;
	}
}
