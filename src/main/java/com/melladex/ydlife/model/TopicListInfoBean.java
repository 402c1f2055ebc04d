/*
 * Holds one page of a topic listing: the total page count as a String and the entries as a list of
 * raw maps read by key; both stay null until set.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class TopicListInfoBean extends BaseBean {
    private String        totalpagenum;
    private List<Map> talenttopiclist;

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getTalenttopiclist() {
        return talenttopiclist;
    }

    public void setTalenttopiclist(List<Map> talenttopiclist) {
        this.talenttopiclist = talenttopiclist;
    }
}
