/*
 * Holds one goods item for both the list rows and the detail screen. Most values are text and must
 * be parsed before any arithmetic, while userbuynum is an int and remainseconds and iscollectgoods
 * are doubles. Every field has a plain getter and setter, and nothing is computed or checked, so
 * purchase limits and counts are enforced only by callers.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * A goods item as the lists and the detail screen read it. Prices and counts are text as the
 * server sends them; remainseconds is the group-buy time left, iscollectgoods is above 0 when the
 * user has collected the goods, userbuynum is how many the user already bought.
 */
public class GoodsBean extends BaseBean {
    /**
     * goodsid is named differently from goods_id in CarGoodBean and CollectListBean. Code that
     * moves values between these beans must map the names itself.
     */
    private String goodsid;
    private String goodsname;
    private String goodsthumb;
    /**
     * showprice, market_price and shop_price are three separate price texts. The bean does not
     * pick one, so the caller decides which to show.
     */
    private String showprice;
    private String market_price;
    private String buycount;
    private String shop_price;
    /**
     * operatorbuynum and groupnum are counts kept as text. They must be parsed before comparing
     * them, for example, to see whether a group is full.
     */
    private String operatorbuynum;
    private String groupnum;
    private String specdesc;
    private String sendgooddesc;
    private String shopid;
    private String shopname;
    private String shopimgurl;
    private String goods_brief;
    private String goods_desc;
    /**
     * goods_imgone holds one picture URL, while goods_img is the list of pictures. The two are set
     * separately and are not kept in step.
     */
    private String goods_imgone;
    private List<String> goods_img;
    /**
     * goods_number, bigbuynum and limitnum are text, while userbuynum is an int. To check a
     * purchase against the limit, parse the text first; for example, bigbuynum "5" with userbuynum
     * 3 leaves 2 more allowed.
     */
    private String goods_number;
    private String bigbuynum;
    private int userbuynum;
    private String limitnum;
    /**
     * remainseconds is a double, so a countdown must round or truncate it for display. It is 0
     * when the field was never set.
     */
    private double remainseconds;
    /**
     * iscollectgoods is a double rather than a boolean. When unset it is 0.
     */
    private double iscollectgoods;
    /**
     * Each review arrives as a raw map keyed by field name, not as an EvationListBean, so callers
     * read values by key and cast them.
     */
    private List<Map<String, Object>> evationlist;
    /**
     * The four count fields are text. They are not summed or checked against each other here, so
     * commentCounts need not equal the other three added together.
     */
    private String commentCounts;
    private String goodCounts;
    private String middleCounts;
    private String badCounts;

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

    public String getGoodsthumb() {
        return goodsthumb;
    }

    public void setGoodsthumb(String goodsthumb) {
        this.goodsthumb = goodsthumb;
    }

    public String getShowprice() {
        return showprice;
    }

    public void setShowprice(String showprice) {
        this.showprice = showprice;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getOperatorbuynum() {
        return operatorbuynum;
    }

    public void setOperatorbuynum(String operatorbuynum) {
        this.operatorbuynum = operatorbuynum;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public String getSpecdesc() {
        return specdesc;
    }

    public void setSpecdesc(String specdesc) {
        this.specdesc = specdesc;
    }

    public String getSendgooddesc() {
        return sendgooddesc;
    }

    public void setSendgooddesc(String sendgooddesc) {
        this.sendgooddesc = sendgooddesc;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopimgurl() {
        return shopimgurl;
    }

    public void setShopimgurl(String shopimgurl) {
        this.shopimgurl = shopimgurl;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_imgone() {
        return goods_imgone;
    }

    public void setGoods_imgone(String goods_imgone) {
        this.goods_imgone = goods_imgone;
    }

    public List<String> getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(List<String> goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getBigbuynum() {
        return bigbuynum;
    }

    public void setBigbuynum(String bigbuynum) {
        this.bigbuynum = bigbuynum;
    }

    public int getUserbuynum() {
        return userbuynum;
    }

    public void setUserbuynum(int userbuynum) {
        this.userbuynum = userbuynum;
    }

    public String getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(String limitnum) {
        this.limitnum = limitnum;
    }

    public double getRemainseconds() {
        return remainseconds;
    }

    public void setRemainseconds(double remainseconds) {
        this.remainseconds = remainseconds;
    }

    public double getIscollectgoods() {
        return iscollectgoods;
    }

    public void setIscollectgoods(double iscollectgoods) {
        this.iscollectgoods = iscollectgoods;
    }

    public List<Map<String, Object>> getEvationlist() {
        return evationlist;
    }

    public void setEvationlist(List<Map<String, Object>> evationlist) {
        this.evationlist = evationlist;
    }

    public String getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(String commentCounts) {
        this.commentCounts = commentCounts;
    }

    public String getGoodCounts() {
        return goodCounts;
    }

    public void setGoodCounts(String goodCounts) {
        this.goodCounts = goodCounts;
    }

    public String getMiddleCounts() {
        return middleCounts;
    }

    public void setMiddleCounts(String middleCounts) {
        this.middleCounts = middleCounts;
    }

    public String getBadCounts() {
        return badCounts;
    }

    public void setBadCounts(String badCounts) {
        this.badCounts = badCounts;
    }
}
