/*
 * Holds the details of one goods order: state, consignee, amounts, shipping, order type, a
 * deduction and the goods lines. All amounts are strings, so goods total, shipping fee, deduction
 * and paid amount are not summed or cross-checked here; whatever was set is returned. ordergoods
 * keeps each goods line as an untyped map.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * Details of one goods order. ordergoods holds the goods lines as raw maps.
 */
public class OrderInfoBean extends BaseBean {
    /**
     * State as a display name, not a code.
     */
    private String orderstatename;
    private String username;//收货人
    private String userphone;
    /**
     * The whole address as one text line, not split into levels.
     */
    private String useraddress;
    private String goods_amount;//商品总额
    private String order_amount;//合计
    private String payfee;//实付款
    /**
     * Creation time as unparsed text.
     */
    private String add_time;
    /**
     * PayOrderJsonBean carries a field of the same name when it asks for the pay order, so this
     * value can be passed to it unchanged.
     */
    private String order_sn_part;
    private String shipping_name;//配送方式
    private String fullamount;//满额免运费
    /**
     * shipping_fee and expressfee are two separate text fields; nothing here chooses between them
     * or adds them up.
     */
    private String shipping_fee;
    private String expressfee;
    private String shop_addr;
    private String ordertype;//订单类型名称
    /**
     * The deduction is text, so subtracting it from a total needs a parse by the caller.
     */
    private String dikoumoney;//易豆抵扣
    /**
     * Raw maps with no type parameters, so each line is read by key with casts. OrderGoodsBean is
     * a separate typed class with matching goods fields.
     */
    private List<Map> ordergoods;

    public String getOrderstatename() {
        return orderstatename;
    }

    public void setOrderstatename(String orderstatename) {
        this.orderstatename = orderstatename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getPayfee() {
        return payfee;
    }

    public void setPayfee(String payfee) {
        this.payfee = payfee;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_sn_part() {
        return order_sn_part;
    }

    public void setOrder_sn_part(String order_sn_part) {
        this.order_sn_part = order_sn_part;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getFullamount() {
        return fullamount;
    }

    public void setFullamount(String fullamount) {
        this.fullamount = fullamount;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getExpressfee() {
        return expressfee;
    }

    public void setExpressfee(String expressfee) {
        this.expressfee = expressfee;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getDikoumoney() {
        return dikoumoney;
    }

    public void setDikoumoney(String dikoumoney) {
        this.dikoumoney = dikoumoney;
    }

    public List<Map> getOrdergoods() {
        return ordergoods;
    }

    /**
     * Stores the list reference as passed; null is accepted.
     */
    public void setOrdergoods(List<Map> ordergoods) {
        this.ordergoods = ordergoods;
    }
}
