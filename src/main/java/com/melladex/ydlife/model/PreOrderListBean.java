/*
 * Describes one reservation-order row: goods name and id, status, service type, reservation time,
 * button data and a part of the order number. Every field is a String with no parsing, so status
 * and time are only shown or compared as text.
 */
package com.melladex.ydlife.model;

public class PreOrderListBean extends BaseBean {
    private String maintaingoodname;
    /**
     * Branching on the status needs string comparison with equals, since no numeric code is kept.
     */
    private String order_status;
    private String servicetype;
    /**
     * No date parsing happens here; ordering rows by time requires parsing this text first.
     */
    private String reservation_time;
    /**
     * A single String, not a list of OrderGoodsButtonBean objects; any structure inside it is
     * decoded by the reader.
     */
    private String orderbutton;
    private String ordersnpart;
    private String maintaingoodid;


    public String getOrderbutton() {
        return orderbutton;
    }

    public void setOrderbutton(String orderbutton) {
        this.orderbutton = orderbutton;
    }

    public String getOrdersnpart() {
        return ordersnpart;
    }

    public void setOrdersnpart(String ordersnpart) {
        this.ordersnpart = ordersnpart;
    }

    public String getMaintaingoodid() {
        return maintaingoodid;
    }

    public void setMaintaingoodid(String maintaingoodid) {
        this.maintaingoodid = maintaingoodid;
    }

    public String getMaintaingoodname() {
        return maintaingoodname;
    }

    public void setMaintaingoodname(String maintaingoodname) {
        this.maintaingoodname = maintaingoodname;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getReservation_time() {
        return reservation_time;
    }

    public void setReservation_time(String reservation_time) {
        this.reservation_time = reservation_time;
    }
}
