/*
 * Holds one row of an express order list in the same eighteen string fields as
 * ExpressDaFaOrderDetailBean, but this class is declared over BankBean. Because the fields are
 * declared separately in each class, copying a row into a detail bean means calling every setter
 * by hand. Each accessor only stores or returns its own field, with no conversion between them.
 */
package com.melladex.ydlife.model;

public class ExpressOrderListBean extends BankBean {
	/**
	 * Every setter stores its argument as is, so a row filled field by field can be partly set;
	 * readers should expect null in any field that was not assigned.
	 */
	private String orderid;
	private String addresseename;
	private String recipientphone;
	private String recipientaddress;
	private String sendername;
	private String senderphone;
	private String senderaddress;
	private String applytime;
	private String payflag;
	/**
	 * feright keeps its spelling in getFeright and setFeright; renaming only the field leaves
	 * those accessor names unchanged.
	 */
	private String feright;
	private String expresscomname;
	private String expressnumber;
	/**
	 * state and statename are independent; nothing here derives one from the other, so a row may
	 * hold a code whose name is stale or null.
	 */
	private String state;
	private String statename;
	private String noticetime;
	private String operatorname;
	/**
	 * completetime, like applytime and noticetime, comes back exactly as set, so an unset time
	 * reads null rather than an empty string.
	 */
	private String completetime;
	private String ordersnpart;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getAddresseename() {
		return addresseename;
	}

	public void setAddresseename(String addresseename) {
		this.addresseename = addresseename;
	}

	public String getRecipientphone() {
		return recipientphone;
	}

	public void setRecipientphone(String recipientphone) {
		this.recipientphone = recipientphone;
	}

	public String getRecipientaddress() {
		return recipientaddress;
	}

	public void setRecipientaddress(String recipientaddress) {
		this.recipientaddress = recipientaddress;
	}

	public String getSendername() {
		return sendername;
	}

	public void setSendername(String sendername) {
		this.sendername = sendername;
	}

	public String getSenderphone() {
		return senderphone;
	}

	public void setSenderphone(String senderphone) {
		this.senderphone = senderphone;
	}

	public String getSenderaddress() {
		return senderaddress;
	}

	public void setSenderaddress(String senderaddress) {
		this.senderaddress = senderaddress;
	}

	public String getApplytime() {
		return applytime;
	}

	public void setApplytime(String applytime) {
		this.applytime = applytime;
	}

	public String getPayflag() {
		return payflag;
	}

	public void setPayflag(String payflag) {
		this.payflag = payflag;
	}

	public String getFeright() {
		return feright;
	}

	public void setFeright(String feright) {
		this.feright = feright;
	}

	public String getExpresscomname() {
		return expresscomname;
	}

	public void setExpresscomname(String expresscomname) {
		this.expresscomname = expresscomname;
	}

	public String getExpressnumber() {
		return expressnumber;
	}

	public void setExpressnumber(String expressnumber) {
		this.expressnumber = expressnumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStatename() {
		return statename;
	}

	public void setStatename(String statename) {
		this.statename = statename;
	}

	public String getNoticetime() {
		return noticetime;
	}

	public void setNoticetime(String noticetime) {
		this.noticetime = noticetime;
	}

	public String getOperatorname() {
		return operatorname;
	}

	public void setOperatorname(String operatorname) {
		this.operatorname = operatorname;
	}

	public String getCompletetime() {
		return completetime;
	}

	public void setCompletetime(String completetime) {
		this.completetime = completetime;
	}

	public String getOrdersnpart() {
		return ordersnpart;
	}

	public void setOrdersnpart(String ordersnpart) {
		this.ordersnpart = ordersnpart;
	}

}
