/*
 * Holds the confirm-order data for a buy-now purchase. The goods, delivery options and address are
 * raw maps, and the shop details and prices are strings.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * 立即购买的确认订单信息
 */
public class SinglePayInfoBean extends BaseBean {
    /**
     * Holds a single raw Map rather than a list. Its values are Objects that need a lookup by key
     * and a cast.
     */
    private Map goodslist;    //商品
    /**
     * Holds one raw map per delivery option. The field is null if never set, so a picker must
     * handle null as well as an empty list.
     */
    private List<Map> shipplist;    //配送方式
    private Map address;    //收货地址
    private String shopname;
    /**
     * Nothing here derives orderprice from goodsumprice. Both are shown as received, so any gap
     * between them is whatever the server put there.
     */
    private String goodsumprice;    //商品合计
    private String orderprice;    //实付款
    private String shopaddr;    //门店地址

    public Map getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(Map goodslist) {
        this.goodslist = goodslist;
    }

    public List<Map> getShipplist() {
        return shipplist;
    }

    public void setShipplist(List<Map> shipplist) {
        this.shipplist = shipplist;
    }

    public Map getAddress() {
        return address;
    }

    public void setAddress(Map address) {
        this.address = address;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getGoodsumprice() {
        return goodsumprice;
    }

    public void setGoodsumprice(String goodsumprice) {
        this.goodsumprice = goodsumprice;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getShopaddr() {
        return shopaddr;
    }

    public void setShopaddr(String shopaddr) {
        this.shopaddr = shopaddr;
    }
}
