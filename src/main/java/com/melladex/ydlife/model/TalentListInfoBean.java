/*
 * Holds one page of a talent listing: the page count as text and the entries as a list of untyped
 * maps read by key, both null until set.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class TalentListInfoBean extends BaseBean {
    private String        totalpagenum;
    private List<Map> talentlist;

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getTalentlist() {
        return talentlist;
    }

    public void setTalentlist(List<Map> talentlist) {
        this.talentlist = talentlist;
    }
}
