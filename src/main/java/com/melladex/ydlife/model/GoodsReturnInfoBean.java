/*
 * Carries one order line's goods data for a refund form as plain strings; nothing here parses or
 * checks them, so price, quantity and refundable amount come back exactly as the caller set them.
 */
package com.melladex.ydlife.model;

/**
 * Goods of one order line as shown on the refund form; returnmoney is the most that can be refunded.
 */
public class GoodsReturnInfoBean extends BaseBean {
    private String goods_price;
    private String goods_img;//图片，可能以逗号分隔多张
    private String goods_name;
    private String goods_number;
    private String returnmoney;//可退金额

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * Returns the raw string; splitting a comma-separated value into single images is left to the
     * caller.
     */
    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * Text, not a number, so any arithmetic with it needs a parse by the caller, and a value never
     * set comes back as null.
     */
    public String getReturnmoney() {
        return returnmoney;
    }

    public void setReturnmoney(String returnmoney) {
        this.returnmoney = returnmoney;
    }
}
