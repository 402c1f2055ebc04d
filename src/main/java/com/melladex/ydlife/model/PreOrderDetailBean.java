/*
 * Keeps one reservation's fields as plain strings behind getter and setter pairs. No field is
 * checked, converted or defaulted, so each one stays null until it is set.
 */
package com.melladex.ydlife.model;

/**
 * A reservation as GetPreOrderInfo returns it; order_status is "1" booked, "2" cancelled, "3" done.
 */
public class PreOrderDetailBean extends BaseBean {
    private String ordersnpart;
    private String maintaingoodname;
    private String servicetype;
    private String consignee;
    private String tel;
    private String address;
    /**
     * The reservation time is kept as text and never parsed here, so any formatting or date
     * arithmetic belongs to whoever reads it.
     */
    private String reservation_time;
    /**
     * This field is compared as a string, so a check must use "1", "2" or "3" in quotes rather
     * than the ints; an unknown value is simply kept.
     */
    private String order_status;
    private String postscript;

    public String getOrdersnpart() {
        return ordersnpart;
    }

    public void setOrdersnpart(String ordersnpart) {
        this.ordersnpart = ordersnpart;
    }

    public String getMaintaingoodname() {
        return maintaingoodname;
    }

    public void setMaintaingoodname(String maintaingoodname) {
        this.maintaingoodname = maintaingoodname;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReservation_time() {
        return reservation_time;
    }

    public void setReservation_time(String reservation_time) {
        this.reservation_time = reservation_time;
    }

    /**
     * Returns null when the field was never set. A switch on the result throws
     * NullPointerException in that case, so callers must test for null first.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }
}
