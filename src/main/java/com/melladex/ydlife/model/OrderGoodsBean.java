/*
 * Describes one goods line of an order, with its ids, name, image, prices and quantity held as
 * text, plus two views of the line's buttons. ordergoodsbutton holds the buttons as untyped maps,
 * and orderGoodsButtonBeanItemList holds typed OrderGoodsButtonBean objects. Neither setter
 * updates the other field, so code that converts the maps has to store the result itself.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * A goods line of an order. ordergoodsbutton holds the line's buttons as raw maps; orderGoodsButtonBeanItemList
 * caches them converted.
 */
public class OrderGoodsBean extends BaseBean {
    private String ordergoodsid;
    private String goods_id;
    private String goods_name;
    private String goods_img;
    /**
     * goods_price and market_price are two independent strings; no relation between them is
     * enforced here.
     */
    private String goods_price;
    private String market_price;
    /**
     * Quantity as text, so a parse is needed before multiplying by a price.
     */
    private String goods_number;
    /**
     * A raw List of Map with no type parameters, so callers read keys and values with casts.
     */
    private List<Map> ordergoodsbutton;
    /**
     * Null until a caller fills it, and it is not rebuilt when ordergoodsbutton changes.
     */
    private List<OrderGoodsButtonBean> orderGoodsButtonBeanItemList;

    public String getOrdergoodsid() {
        return ordergoodsid;
    }

    public void setOrdergoodsid(String ordergoodsid) {
        this.ordergoodsid = ordergoodsid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public List<Map> getOrdergoodsbutton() {
        return ordergoodsbutton;
    }

    public void setOrdergoodsbutton(List<Map> ordergoodsbutton) {
        this.ordergoodsbutton = ordergoodsbutton;
    }

    public List<OrderGoodsButtonBean> getOrderGoodsButtonBeanItemList() {
        return orderGoodsButtonBeanItemList;
    }

    /**
     * Stores the given list itself, so later edits to that list show through the getter.
     */
    public void setOrderGoodsButtonBeanItemList(List<OrderGoodsButtonBean> orderGoodsButtonBeanItemList) {
        this.orderGoodsButtonBeanItemList = orderGoodsButtonBeanItemList;
    }
}
