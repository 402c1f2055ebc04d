/*
 * Holds the inputs for one maintenance order form: a shippingaddress map, the datelist and
 * timelist option lists, the checkdate and checktime strings, and a servietypelist.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaintainOrderInfoBean extends BaseBean {
	private Map shippingaddress;
	private List<Map> datelist;
	private List<Map> timelist;
	private String checkdate;
	private String checktime;
	/**
	 * servietypelist is a raw ArrayList with no element type, so every read needs a cast, and a
	 * wrong cast fails only at run time with ClassCastException.
	 */
	private ArrayList servietypelist;

	public ArrayList getServietypelist() {
		return servietypelist;
	}

	public void setServietypelist(ArrayList servietypelist) {
		this.servietypelist = servietypelist;
	}

	public List<Map> getDatelist() {
		return datelist;
	}

	public void setDatelist(List<Map> datelist) {
		this.datelist = datelist;
	}

	public List<Map> getTimelist() {
		return timelist;
	}

	public void setTimelist(List<Map> timelist) {
		this.timelist = timelist;
	}

	public String getCheckdate() {
		return checkdate;
	}

	public void setCheckdate(String checkdate) {
		this.checkdate = checkdate;
	}

	public String getChecktime() {
		return checktime;
	}

	public void setChecktime(String checktime) {
		this.checktime = checktime;
	}

	public Map getShippingaddress() {
		return shippingaddress;
	}

	public void setShippingaddress(Map shippingaddress) {
		this.shippingaddress = shippingaddress;
	}
}
