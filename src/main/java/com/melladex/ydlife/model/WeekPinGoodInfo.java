/*
 * Holds one page of listing data: a total page count as a String and two raw map lists, banners
 * and goods, each null until set.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class WeekPinGoodInfo extends BaseBean{
    private String totalpagenum;
    private List<Map> bannerslist;

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<Map> goodslist) {
        this.goodslist = goodslist;
    }

    /**
     * Declared between accessors, which Java allows; it behaves like bannerslist.
     */
    private List<Map> goodslist;
    public List<Map> getBannerslist() {
        return bannerslist;
    }

    public void setBannerslist(List<Map> bannerslist) {
        this.bannerslist = bannerslist;
    }

}
