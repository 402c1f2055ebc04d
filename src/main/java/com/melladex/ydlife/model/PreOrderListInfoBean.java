/*
 * Carries one page of reservation orders as raw maps and the total page count as a String.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class PreOrderListInfoBean extends BaseBean {
    private String totalpagenum;

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getPreorderlist() {
        return preorderlist;
    }

    public void setPreorderlist(List<Map> preorderlist) {
        this.preorderlist = preorderlist;
    }

    /**
     * Each map stands for one row whose fields match PreOrderListBean, though nothing here
     * converts between the two.
     */
    private List<Map> preorderlist;
}
