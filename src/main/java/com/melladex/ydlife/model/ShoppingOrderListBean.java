/*
 * Builds one order card from header fields as strings and an e-card flag as a double. Goods and
 * buttons are each held twice: once as raw maps and once as typed lists. The class never converts
 * between the two forms. Setting one form leaves the other as it was, so code that reads the typed
 * lists must fill them from the maps first.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * One order card of the goods order list. ordergoods and orderbutton are raw maps; the two Bean lists cache
 * them converted.
 */
public class ShoppingOrderListBean extends BaseBean {
    private String orderid;
    private String order_sn_part;//订单号
    private String orderstatename;
    /**
     * The goods count is text and is not derived from ordergoods.size(), so the two can differ.
     */
    private String ordergoodsnum;
    /**
     * The amount and shipping fee are strings. Any total, such as "99.00" plus "5.00", needs both
     * parsed first.
     */
    private String order_amount;
    private String shipping_fee;
    /**
     * Compare this value with 0. A field that was never set also reads as 0.0, so it looks the
     * same as the "not used" case.
     */
    private double isUseECard;//0为未使用e卡
    /**
     * These are raw maps whose values are Objects that need casts. They stay as set even after the
     * typed lists below are filled.
     */
    private List<Map> ordergoods;
    private List<Map> orderbutton;
    /**
     * The typed copies stay null until their setters are called. A reader that touches them before
     * conversion gets null, not an empty list.
     */
    private List<OrderGoodsBean> orderGoodsBeanList;
    private List<OrderGoodsButtonBean> orderGoodsButtonBeanList;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrder_sn_part() {
        return order_sn_part;
    }

    public void setOrder_sn_part(String order_sn_part) {
        this.order_sn_part = order_sn_part;
    }

    public String getOrderstatename() {
        return orderstatename;
    }

    public void setOrderstatename(String orderstatename) {
        this.orderstatename = orderstatename;
    }

    public String getOrdergoodsnum() {
        return ordergoodsnum;
    }

    public void setOrdergoodsnum(String ordergoodsnum) {
        this.ordergoodsnum = ordergoodsnum;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public double getIsUseECard() {
        return isUseECard;
    }

    public void setIsUseECard(double isUseECard) {
        this.isUseECard = isUseECard;
    }

    public List<Map> getOrdergoods() {
        return ordergoods;
    }

    public void setOrdergoods(List<Map> ordergoods) {
        this.ordergoods = ordergoods;
    }

    public List<Map> getOrderbutton() {
        return orderbutton;
    }

    public void setOrderbutton(List<Map> orderbutton) {
        this.orderbutton = orderbutton;
    }

    public List<OrderGoodsBean> getOrderGoodsBeanList() {
        return orderGoodsBeanList;
    }

    public void setOrderGoodsBeanList(List<OrderGoodsBean> orderGoodsBeanList) {
        this.orderGoodsBeanList = orderGoodsBeanList;
    }

    public List<OrderGoodsButtonBean> getOrderGoodsButtonBeanList() {
        return orderGoodsButtonBeanList;
    }

    public void setOrderGoodsButtonBeanList(List<OrderGoodsButtonBean> orderGoodsButtonBeanList) {
        this.orderGoodsButtonBeanList = orderGoodsButtonBeanList;
    }
}
