/*
 * Holds one detail row as plain fields. Four of them describe a usage entry and four more describe
 * a consumption record, so one type serves both kinds of list. The group that a given list does
 * not fill stays at its default value.
 */
package com.melladex.ydlife.model;

/**
 * E卡使用 详细订单
 */
public class EcardDetaiBean extends BaseBean {
//	detailid： 详情编号 
//	 userfee : 使用金额
//	 addtime： 使用时间
//	 ordersnpart :订单号（商家印）
	 private String detailid;
	 /**
	  * userfee and feeamount are amounts held as Strings, so any arithmetic needs a parse first;
	  * "12.50" must become a number before it can be summed.
	  */
	 private String userfee;
	 private String addtime;
	 private String ordersnpart;
	 //以下4个属性是消费记录中的属性
	 private String shopid;
	 private String feeamount;
	 /**
	  * paystate is a primitive double, so it reads 0.0 when it was never set rather than null,
	  * unlike every other field here.
	  */
	 private double paystate;
	 private String ordernum;
	 
	 
	 public String getDetailid() {
		return detailid;
	}
	public void setDetailid(String detailid) {
		this.detailid = detailid;
	}
	public String getUserfee() {
		return userfee;
	}
	public void setUserfee(String userfee) {
		this.userfee = userfee;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getOrdersnpart() {
		return ordersnpart;
	}
	public void setOrdersnpart(String ordersnpart) {
		this.ordersnpart = ordersnpart;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getFeeamount() {
		return feeamount;
	}
	public void setFeeamount(String feeamount) {
		this.feeamount = feeamount;
	}
	public double getPaystate() {
		return paystate;
	}
	public void setPaystate(double paystate) {
		this.paystate = paystate;
	}
	public String getOrdernum() {
		return ordernum;
	}
	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
}
