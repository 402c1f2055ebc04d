/*
 * Carries one page of notices as raw maps and the total page count as a String.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class PublicMesBeanResp extends BaseBean {
    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(List<Map> noticelist) {
        this.noticelist = noticelist;
    }

    /**
     * Fields follow the accessors; their order changes nothing.
     */
    private String totalpagenum;
    private List<Map> noticelist;
}
