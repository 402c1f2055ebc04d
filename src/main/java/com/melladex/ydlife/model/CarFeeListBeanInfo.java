/*
 * One page of parking fee orders: each order as an untyped key-value map, plus the total page
 * count as a string.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class CarFeeListBeanInfo extends BaseBean {
	private List<Map> carfeelist;
	private String totalpagenum;

	public List<Map> getCarfeelist() {
		return carfeelist;
	}

	public void setCarfeelist(List<Map> carfeelist) {
		this.carfeelist = carfeelist;
	}

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

}
