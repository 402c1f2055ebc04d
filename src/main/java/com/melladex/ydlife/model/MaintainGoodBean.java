/*
 * Describes one repair service entry with its id, thumbnail, name, short brief and reservation
 * count, all held as text exactly as set.
 */
package com.melladex.ydlife.model;

/**
 * One repair service of MaintainGoodInfoBean.maintaingoodlist.
 */
public class MaintainGoodBean extends BaseBean {
    private String maintaingoodid;
    private String goods_thumb;
    private String goods_name;
    private String goods_brief;
    /**
     * The count is a string, so it is shown as it is and needs a parse before any arithmetic. A
     * value never set is null, not zero.
     */
    private String reservationcount;

    public String getMaintaingoodid() {
        return maintaingoodid;
    }

    public void setMaintaingoodid(String maintaingoodid) {
        this.maintaingoodid = maintaingoodid;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getReservationcount() {
        return reservationcount;
    }

    public void setReservationcount(String reservationcount) {
        this.reservationcount = reservationcount;
    }
}
