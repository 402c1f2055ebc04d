/*
 * Body fields for a pay-order request: the order number, two account ids, the source and the pay
 * type, all text set by the caller before the request is built.
 */
package com.melladex.ydlife.model;

/**
 * JSON body asking for the pay order of an unpaid order.
 */
public class PayOrderJsonBean extends BaseBean {
    /**
     * Same name as OrderInfoBean.order_sn_part, so the value from an order's details can be copied
     * in directly.
     */
    private String order_sn_part;//订单号
    /**
     * unionid and openid are stored as given; a field left unset stays null.
     */
    private String unionid;
    private String openid;
    private String source;//来源，2为APP
    /**
     * Pay type is free text, and no check against a set of allowed values is made here.
     */
    private String paytype;//支付方式

    public String getOrder_sn_part() {
        return order_sn_part;
    }

    public void setOrder_sn_part(String order_sn_part) {
        this.order_sn_part = order_sn_part;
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
}
