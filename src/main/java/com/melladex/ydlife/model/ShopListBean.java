/*
 * Describes one shop at checkout: shop details, the chosen shipping id and name, a cabinet flag, a
 * deliverer id, a remark, goods and shipping options each as raw maps and as typed beans, and the
 * shop's send fee. Several String fields start with defaults, so a new instance already has
 * non-null values for the shipping name, cabinet flag, deliverer id, remark and fee. The paired
 * raw and typed lists are set separately; nothing here converts between them.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class ShopListBean extends BaseBean {
    private double shop_id;
    private String shop_name;
    private String shop_addr;
    private String shop_phone;
    private String shippingid;
    /**
     * Starts with display text for the unchosen state, while shippingid stays null until a choice
     * is stored.
     */
    private String shippingname = "点击选择";
    private String ids;
    /**
     * Text "0" or "1"; test with "1".equals(isusecabinet) instead of a boolean check.
     */
    private String isusecabinet = "0"; //是否使用快递柜 0 false 1true
    /**
     * deliverid and mark start as empty strings, so calling equals or length on them before they
     * are set does not throw.
     */
    private String deliverid = "";
    private String mark = "";
    private List<Map> cartgoodslist;
    private List<ShippingListBean> shippingListBeanList;
    private List<CarGoodBean> cartGoodslBeanList;
    /**
     * Fee kept as text with default "0"; parse it before adding, for example
     * Double.parseDouble("0") gives 0.0.
     */
    private String shopSendFee = "0";
    /**
     * Raw form of the shipping options; shippingListBeanList holds the typed form and is filled
     * separately.
     */
    private List<Map> shippinglist;




    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getShippingid() {
        return shippingid;
    }

    public void setShippingid(String shippingid) {
        this.shippingid = shippingid;
    }

    public String getShippingname() {
        return shippingname;
    }

    public void setShippingname(String shippingname) {
        this.shippingname = shippingname;
    }

    public String getIsusecabinet() {
        return isusecabinet;
    }

    public void setIsusecabinet(String isusecabinet) {
        this.isusecabinet = isusecabinet;
    }

    public String getDeliverid() {
        return deliverid;
    }

    public void setDeliverid(String deliverid) {
        this.deliverid = deliverid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }


    public String getShopSendFee() {
        return shopSendFee;
    }

    public void setShopSendFee(String shopSendFee) {
        this.shopSendFee = shopSendFee;
    }

    public List<ShippingListBean>  getShippingListBeanList() {
        return shippingListBeanList;
    }

    public void setShippingListBeanList(List<ShippingListBean> shippingListBeanList) {
        this.shippingListBeanList = shippingListBeanList;
    }

    public List<CarGoodBean>  getCartGoodslBeanList() {
        return cartGoodslBeanList;
    }

    public void setCartGoodslBeanList(List<CarGoodBean> cartGoodslBeanList) {
        this.cartGoodslBeanList = cartGoodslBeanList;
    }

    public double getShop_id() {
        return shop_id;
    }

    public void setShop_id(double shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }


    public List<Map> getCartgoodslist() {
        return cartgoodslist;
    }

    public void setCartgoodslist(List<Map> cartgoodslist) {
        this.cartgoodslist = cartgoodslist;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public List<Map> getShippinglist() {
        return shippinglist;
    }

    public void setShippinglist(List<Map> shippinglist) {
        this.shippinglist = shippinglist;
    }

}
