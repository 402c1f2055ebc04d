/*
 * Describes one shop group in a cart: shop id and name, goods as both raw maps and typed
 * CarGoodBean objects, and two selection flags. The two goods lists are set independently, and
 * nothing in this class copies one into the other.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class ShopCartBean extends BaseBean {
    /**
     * A boxed Double that stays null until set; unboxing it into a double while null throws
     * NullPointerException.
     */
    private Double shop_id;
    private String shop_name;
    private List<Map> cartgoodslist;
    /**
     * The getter is isSelected() but the setter is setIsSelected, so JavaBean introspection sees
     * them as the properties "selected" and "isSelected".
     */
    private boolean isSelected;
    /**
     * Its accessors follow the is/set pattern, so the bean property is "oneSelected".
     */
    private boolean isOneSelected;

    public boolean isOneSelected() {
        return isOneSelected;
    }

    public void setOneSelected(boolean oneSelected) {
        isOneSelected = oneSelected;
    }

    public List<CarGoodBean> getCartGoodsListBean() {
        return cartGoodsListBean;
    }

    public void setCartGoodsListBean(List<CarGoodBean> cartGoodsListBean) {
        this.cartGoodsListBean = cartGoodsListBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The typed list is held apart from cartgoodslist; filling one leaves the other unchanged.
     */
    private List<CarGoodBean> cartGoodsListBean;

    public Double getShop_id() {
        return shop_id;
    }

    public void setShop_id(Double shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public List<Map> getCartgoodslist() {
        return cartgoodslist;
    }

    public void setCartgoodslist(List<Map> cartgoodslist) {
        this.cartgoodslist = cartgoodslist;
    }

}
