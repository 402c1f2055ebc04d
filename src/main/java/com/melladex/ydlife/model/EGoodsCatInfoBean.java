/*
 * Carries one list of raw Map entries, stored and returned by reference with no checks or copying.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class EGoodsCatInfoBean extends BaseBean {
	private List<Map> topcatlist;

	public List<Map> getTopcatlist() {
		return topcatlist;
	}

	public void setTopcatlist(List<Map> topcatlist) {
		this.topcatlist = topcatlist;
	}
	
	
}
