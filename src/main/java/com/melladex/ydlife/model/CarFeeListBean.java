/*
 * Parking fee data: a single untyped map named commobj and the list of parking entries, each an
 * untyped key-value map.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class CarFeeListBean extends BaseBean {
	private Map commobj;
	private List<Map> parkinglist;

	public Map getCommobj() {
		return commobj;
	}

	public void setCommobj(Map commobj) {
		this.commobj = commobj;
	}

	public List<Map> getParkinglist() {
		return parkinglist;
	}

	public void setParkinglist(List<Map> parkinglist) {
		this.parkinglist = parkinglist;
	}

}
