/*
 * Holds a refund request's status name, the goods line it covers (name, price, image and count)
 * and the refund's time, reason, order number and amount. Every value is a string.
 */
package com.melladex.ydlife.model;

/**
 * Details of a refund request for one order line.
 */
public class ReturnGoodBean extends BaseBean {
    /**
     * This is display text, not a code. The class offers no numeric status to branch on.
     */
    private String return_statename;//退款状态
    private String goods_name;
    /**
     * Price, count and refund amount are three separate strings. Nothing here checks them against
     * each other, for example "10.00" times "2" against a returnmoney of "20.00".
     */
    private String goods_price;
    /**
     * The image address is stored as text. Loading the image is left to the code that shows the
     * row.
     */
    private String goods_img;
    /**
     * The count is text, so arithmetic needs Integer.parseInt, which throws on an empty value.
     */
    private String goods_number;
    private String return_time;//申请时间
    private String return_reason;//退款原因
    private String order_sn_part;//订单号
    private String returnmoney;//退款金额

    public String getReturn_statename() {
        return return_statename;
    }

    public void setReturn_statename(String return_statename) {
        this.return_statename = return_statename;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public String getOrder_sn_part() {
        return order_sn_part;
    }

    public void setOrder_sn_part(String order_sn_part) {
        this.order_sn_part = order_sn_part;
    }

    public String getReturnmoney() {
        return returnmoney;
    }

    public void setReturnmoney(String returnmoney) {
        this.returnmoney = returnmoney;
    }
}
