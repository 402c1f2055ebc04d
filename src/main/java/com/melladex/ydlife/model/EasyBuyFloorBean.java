/*
 * Holds four string fields for a floor (floorid, floorname, flooradpic, flooradjump) and a
 * floorgoodslist of raw Map entries, all behind plain accessors that do no validation.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class EasyBuyFloorBean extends BaseBean {
	private String floorid;
	private String floorname;
	private String flooradpic;
	private String flooradjump;
	/**
	 * The Map elements carry no key or value types, so readers must know which keys each entry
	 * holds and must cast the values themselves.
	 */
	private List<Map> floorgoodslist;

	public String getFloorid() {
		return floorid;
	}

	public void setFloorid(String floorid) {
		this.floorid = floorid;
	}

	public String getFloorname() {
		return floorname;
	}

	public void setFloorname(String floorname) {
		this.floorname = floorname;
	}

	public String getFlooradpic() {
		return flooradpic;
	}

	public void setFlooradpic(String flooradpic) {
		this.flooradpic = flooradpic;
	}

	public String getFlooradjump() {
		return flooradjump;
	}

	public void setFlooradjump(String flooradjump) {
		this.flooradjump = flooradjump;
	}

	public List<Map> getFloorgoodslist() {
		return floorgoodslist;
	}

	public void setFloorgoodslist(List<Map> floorgoodslist) {
		this.floorgoodslist = floorgoodslist;
	}
}
