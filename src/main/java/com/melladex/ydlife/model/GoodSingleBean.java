/*
 * Holds the single goods item of an immediate purchase as four text fields with plain getters and
 * setters.
 */
package com.melladex.ydlife.model;

/**
 * 立即购买的商品
 */
public class GoodSingleBean extends BaseBean {
    private String goodname;
    private String goodprice;
    /**
     * goodnum and goodprice are both text. A total needs both parsed first, and nothing here
     * multiplies them; for example, "2" and "9.90" give 19.80 only after conversion.
     */
    private String goodnum;
    private String goodpic;

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getGoodpic() {
        return goodpic;
    }

    public void setGoodpic(String goodpic) {
        this.goodpic = goodpic;
    }
}
