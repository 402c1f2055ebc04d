/*
 * One card account: id, number, key, balance, type, state, card union id and end date, all held as
 * strings with plain accessors and no checks.
 */
package com.melladex.ydlife.model;

public class CardBanlanceBean extends BaseBean {
	/**
	 * id
	 */
	private String cardid;
	/**
	 * 卡号
	 */
	private String cardno;
	/**
	 * 卡key
	 */
	private String cardkey;
	/**
	 * 卡余额
	 */
	private String cardbalance;
	/**
	 * 卡类型
	 */
	private String cardtype;
	/**
	 * 卡状态
	 */
	private String state;
	/**
	 * 一卡通id
	 */
	private String cardunionid;
	/**
	 * 到期日期
	 */
	private String enddate;

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getCardkey() {
		return cardkey;
	}

	public void setCardkey(String cardkey) {
		this.cardkey = cardkey;
	}

	/**
	 * The balance is a string, so arithmetic needs parsing first, for example new
	 * BigDecimal("12.50"); a null or non-numeric value would throw there.
	 */
	public String getCardbalance() {
		return cardbalance;
	}

	public void setCardbalance(String cardbalance) {
		this.cardbalance = cardbalance;
	}

	public String getCardtype() {
		return cardtype;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCardunionid() {
		return cardunionid;
	}

	public void setCardunionid(String cardunionid) {
		this.cardunionid = cardunionid;
	}

	/**
	 * The end date is kept as text, so comparing dates needs parsing in whatever format the source
	 * uses.
	 */
	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

}
