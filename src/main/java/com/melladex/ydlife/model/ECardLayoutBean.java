/*
 * Describes one electronic card as text fields for its id, number, key, balance, type, expiry,
 * union id and state, plus a list of EcardDetaiBean entries and a separate inputCard string. Every
 * scalar, balance and expiry included, is held as a string, so arithmetic or date checks need
 * parsing by the caller.
 */
package com.melladex.ydlife.model;

import java.util.List;

public class ECardLayoutBean extends BaseBean {

	// 电子卡id
	private String cardid;
	
	// 电子卡卡号
	private String cardno;
	// 电子卡密码
	private String cardkey;
	// 电子卡余额
	private String cardbalance;
	// 电子卡卡类型
	private String cardtype;
	
	// 电子卡失效时间
	private String enddate;
	
	// 电子卡游离表联合id
	private String cardunionid;

	//电子卡状态（0未激活  1激活）
	private String state;
	
	//电子卡展示dialog输入卡号
	private String inputCard;
	
	/**
	 * Stored and returned as the same reference, so changes made through the getter show up in
	 * this bean; it is null until set.
	 */
	private List<EcardDetaiBean> list;
	
	public String getInputCard() {
		return inputCard;
	}

	public void setInputCard(String inputCard) {
		this.inputCard = inputCard;
	}

	public List<EcardDetaiBean> getList() {
		return list;
	}

	public void setList(List<EcardDetaiBean> list) {
		this.list = list;
	}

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
	 * Returns the balance as text; a caller must parse it before comparing it or adding to it.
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

	/**
	 * Returns the raw "0" or "1" text, so a check uses equals rather than ==, and null means the
	 * state was never set.
	 */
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

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

}
