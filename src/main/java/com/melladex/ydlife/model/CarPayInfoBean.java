/*
 * Checkout data for the cart: the shipping address as one untyped map and the store list, with
 * each store as an untyped map.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class CarPayInfoBean extends BaseBean {
	private Map shippingaddress;
	private List<Map> shoplist;

	public Map getShippingaddress() {
		return shippingaddress;
	}

	public void setShippingaddress(Map shippingaddress) {
		this.shippingaddress = shippingaddress;
	}

	public List<Map> getShoplist() {
		return shoplist;
	}

	public void setShoplist(List<Map> shoplist) {
		this.shoplist = shoplist;
	}
}
