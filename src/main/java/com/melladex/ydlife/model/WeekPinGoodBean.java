/*
 * Holds one goods entry: id, name, image, three prices and several count and percent values, all
 * as Strings with plain getters and setters and no checks.
 */
package com.melladex.ydlife.model;

public class WeekPinGoodBean extends BaseBean {

        private String goodsid;
        private String goodsname;
        private String goods_img;
        /**
         * The three prices are text; comparing or subtracting them needs parsing, and a String
         * comparison would rank "10.00" below "9.00".
         */
        private String promote_price;
        private String shop_price;
        private String market_price;
        private String groupnum;
        /**
         * Name kept as it stands; its accessors are getGrouoperatorbuynumpnum and
         * setGrouoperatorbuynumpnum, so any mapping by property name must use this spelling.
         */
        private String grouoperatorbuynumpnum;
        private String goods_number;
        /**
         * buycount and bigbuynum are independent Strings; the bean does not relate them to
         * goods_number or groupnum.
         */
        private String buycount;
        private String bigbuynum;
        /**
         * buypercent and percentvalue are stored separately and never derived from the counts, so
         * a caller updating one must update the other itself.
         */
        private String buypercent;
        private String percentvalue;

    /**
     * Returns null until setGoodsid is called.
     */
    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public String getGrouoperatorbuynumpnum() {
        return grouoperatorbuynumpnum;
    }

    public void setGrouoperatorbuynumpnum(String grouoperatorbuynumpnum) {
        this.grouoperatorbuynumpnum = grouoperatorbuynumpnum;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public String getBigbuynum() {
        return bigbuynum;
    }

    public void setBigbuynum(String bigbuynum) {
        this.bigbuynum = bigbuynum;
    }

    public String getBuypercent() {
        return buypercent;
    }

    public void setBuypercent(String buypercent) {
        this.buypercent = buypercent;
    }

    public String getPercentvalue() {
        return percentvalue;
    }

    public void setPercentvalue(String percentvalue) {
        this.percentvalue = percentvalue;
    }


}
