/*
 * Carries one page of followed entries as raw maps plus the page count as a String; the getter is
 * named getGetattentiontalent because the field name itself begins with "get".
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class MyAttentionTalentInfoBean extends BaseBean {
    private List<Map> getattentiontalent;
    private String totalpagenum;

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getGetattentiontalent() {
        return getattentiontalent;
    }

    public void setGetattentiontalent(List<Map> getattentiontalent) {
        this.getattentiontalent = getattentiontalent;
    }
}
