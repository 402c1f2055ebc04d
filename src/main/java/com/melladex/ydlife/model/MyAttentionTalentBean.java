/*
 * Describes one followed entry: an identifier, alias, picture, last topic id and title, a read
 * flag, and a list of label names. Every value is only stored and returned.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

public class MyAttentionTalentBean extends BaseBean {
    private String pub_unionid;
    private String alias;
    private String wxpic;
    private String topicid;
    private String lasttopictitle;
    /**
     * Stored as a String, so checks on it must compare by value with equals, not with ==.
     */
    private String isread;
    /**
     * Declared as ArrayList, so the setter needs that concrete type, and the getter hands back the
     * same list object rather than a copy.
     */
    private ArrayList<String> userlablenamelist;

    public String getPub_unionid() {
        return pub_unionid;
    }

    public void setPub_unionid(String pub_unionid) {
        this.pub_unionid = pub_unionid;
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

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getLasttopictitle() {
        return lasttopictitle;
    }

    public void setLasttopictitle(String lasttopictitle) {
        this.lasttopictitle = lasttopictitle;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public ArrayList<String> getUserlablenamelist() {
        return userlablenamelist;
    }

    public void setUserlablenamelist(ArrayList<String> userlablenamelist) {
        this.userlablenamelist = userlablenamelist;
    }
}
