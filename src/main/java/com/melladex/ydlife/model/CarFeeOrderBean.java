/*
 * Describes one parking fee payment with plain getters and setters. Every field is text except
 * paystate, which is a double, so a check for paid compares against the number 1 rather than a
 * string.
 */
package com.melladex.ydlife.model;

/**
 * A parking fee payment. paystate 1 means paid.
 */
public class CarFeeOrderBean extends BaseBean {
    private String address;
    private String typename;//车位类型
    private String parkinglotnum;//车位号
    private String paytype;//缴费方式
    /**
     * starttime, payamount and paytime are text as set. No parsing or formatting happens here, so
     * sums or date arithmetic need the caller to convert them first.
     */
    private String starttime;
    private String payamount;
    private String paytime;
    private String ordernum;//单号
    /**
     * paystate is a double rather than an int, so a value such as 1.0 counts as paid when compared
     * with 1. A value that was never set leaves it at 0.
     */
    private double paystate;//支付状态

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getParkinglotnum() {
        return parkinglotnum;
    }

    public void setParkinglotnum(String parkinglotnum) {
        this.parkinglotnum = parkinglotnum;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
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
