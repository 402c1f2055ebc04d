/*
 * Records one property fee payment: where, who handled it, when, how and how much, plus its state.
 * The text fields are kept exactly as received.
 */
package com.melladex.ydlife.model;

/**
 * A property fee payment. paystate 1 means paid.
 */
public class PropertyOrderBean extends BaseBean {
    private String address;
    private String operators;//经办人
    private String starttime;
    private String paytype;//缴费方式
    /**
     * The amount is kept as text with no parsing or rounding. Any sum across payments has to parse
     * each value first.
     */
    private String payamount;
    private String paytime;
    private String ordernum;//单号
    /**
     * Because this is a double, a paid check compares with 1, which reads back as 1.0. A missing
     * value reads as 0.0 rather than null, so "absent" and "0" cannot be told apart.
     */
    private double paystate;//支付状态

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public double getPaystate() {
        return paystate;
    }

    public void setPaystate(double paystate) {
        this.paystate = paystate;
    }
}
