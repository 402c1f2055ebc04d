/*
 * One page of card orders: the total page count as a string and each order as an untyped key-value
 * map.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class CardOrderListInfoBean extends BaseBean {
	private String totalpagenum;
	private List<Map> cardorderlist;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getCardorderlist() {
		return cardorderlist;
	}

	public void setCardorderlist(List<Map> cardorderlist) {
		this.cardorderlist = cardorderlist;
	}

}
