/*
 * Carries one page of news entries as raw maps and the total page count as a String.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class NewsListBeanInfo extends BaseBean {
    private List<Map> newslist;

    public List<Map> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<Map> newslist) {
        this.newslist = newslist;
    }

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    /**
     * Declared after its accessors; field order has no effect on the accessors.
     */
    private String totalpagenum;
}
