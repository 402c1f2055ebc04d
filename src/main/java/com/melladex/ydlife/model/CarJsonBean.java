/*
 * Gathers the fields of one cart order request: the line list, the delivery address id and the
 * payment details. Each has a plain getter and setter, and nothing checks which of them are
 * filled.
 */
package com.melladex.ydlife.model;

import java.util.List;

/**
 * 购物车下单提交的json
 */
public class CarJsonBean extends BaseBean {
    /**
     * Each CarArraylistBean is one entry of the order. The setter keeps the given list object, so
     * changes made to it after setting are still seen.
     */
    private List<CarArraylistBean> arraylist;
    private String addressid;
    private String unionid;
    private String openid;
    private String source;
    /**
     * paytype and cardkeys are independent strings. Nothing here requires cardkeys to be set for
     * any particular paytype.
     */
    private String paytype;
    private String cardkeys;    //e卡

    public List<CarArraylistBean> getArraylist() {
        return arraylist;
    }

    public void setArraylist(List<CarArraylistBean> arraylist) {
        this.arraylist = arraylist;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getCardkeys() {
        return cardkeys;
    }

    public void setCardkeys(String cardkeys) {
        this.cardkeys = cardkeys;
    }
}
