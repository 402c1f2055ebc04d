/*
 * Carries one page of messages as raw maps plus the page count as text, adding these two fields to
 * what it inherits from BaseBean.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class MessageRespBean extends BaseBean {
    /**
     * Raw Map entries: each entry's keys and value types are known only to the code that reads
     * them.
     */
    private List<Map> messagelist;
    private String totalpagenum;

    public List<Map> getMessagelist() {
        return messagelist;
    }

    public void setMessagelist(List<Map> messagelist) {
        this.messagelist = messagelist;
    }

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }
}
