/*
 * Describes one listed entry: an identifier, alias, picture, two String flags for self and follow
 * state, and a list of label names, each only stored and returned.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

public class TalentListBean extends BaseBean {
    private String tal_unionid;
    private String alias;
    private String wxpic;
    /**
     * ismyself and attentionstate are Strings, so checks must compare them by value with equals.
     */
    private String ismyself;
    private String attentionstate;
    /**
     * Declared as ArrayList, so the setter needs that concrete type, and the getter returns the
     * stored list rather than a copy.
     */
    private ArrayList<String> labelnamelist;


    public String getTal_unionid() {
        return tal_unionid;
    }

    public void setTal_unionid(String tal_unionid) {
        this.tal_unionid = tal_unionid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getWxpic() {
        return wxpic;
    }

    public void setWxpic(String wxpic) {
        this.wxpic = wxpic;
    }

    public String getIsmyself() {
        return ismyself;
    }

    public void setIsmyself(String ismyself) {
        this.ismyself = ismyself;
    }

    public String getAttentionstate() {
        return attentionstate;
    }

    public void setAttentionstate(String attentionstate) {
        this.attentionstate = attentionstate;
    }

    public ArrayList<String> getLabelnamelist() {
        return labelnamelist;
    }

    public void setLabelnamelist(ArrayList<String> labelnamelist) {
        this.labelnamelist = labelnamelist;
    }

}
