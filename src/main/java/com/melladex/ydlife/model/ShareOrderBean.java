/*
 * Describes one shared order: goods id, image, name, paid fee as text, and a remaining-user count.
 */
package com.melladex.ydlife.model;

public class ShareOrderBean extends BaseBean {
    private String goodid;//商品编号
    private String goodimg;
    private String goodsname;
    /**
     * Held as a String, so arithmetic on the fee needs parsing first.
     */
    private String payfee;//商品总额
    /**
     * Stored as a double; showing it as a whole number needs a cast, for example 3.0 becomes 3.
     */
    private double remainusernum;

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodimg() {
        return goodimg;
    }

    public void setGoodimg(String goodimg) {
        this.goodimg = goodimg;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getPayfee() {
        return payfee;
    }

    public void setPayfee(String payfee) {
        this.payfee = payfee;
    }

    public double getRemainusernum() {
        return remainusernum;
    }

    public void setRemainusernum(double remainusernum) {
        this.remainusernum = remainusernum;
    }
}
