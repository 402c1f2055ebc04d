/*
 * Groups the data for one E card screen: string fields for the card plus a list of EcardDetaiBean
 * records. Each field is read and written only through its getter and setter, with no checks, so
 * any field stays null until it is set.
 */
package com.melladex.ydlife.model;

import java.util.List;

/**
 * E卡使用和界面数据
 */
public class ECardUseBean extends BaseBean {
	private String cardKeys;// 卡的查询码
	private String tvCardNum;// 卡号
	private String tvAccount;// 总金额
	private List<EcardDetaiBean> list;// 详细订单
	private String inputCard;//输入的card 用于跳转的时候赋值

	public String getCardKeys() {
		return cardKeys;
	}

	public void setCardKeys(String cardKeys) {
		this.cardKeys = cardKeys;
	}

	public String getTvCardNum() {
		return tvCardNum;
	}

	public void setTvCardNum(String tvCardNum) {
		this.tvCardNum = tvCardNum;
	}

	public String getTvAccount() {
		return tvAccount;
	}

	public void setTvAccount(String tvAccount) {
		this.tvAccount = tvAccount;
	}

	public List<EcardDetaiBean> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes made through that
	 * list show up in getList.
	 */
	public void setList(List<EcardDetaiBean> list) {
		this.list = list;
	}

	public String getInputCard() {
		return inputCard;
	}

	public void setInputCard(String inputCard) {
		this.inputCard = inputCard;
	}
	
	
}
