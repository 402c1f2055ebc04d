/*
 * Holds one personal notice's title, time and body as text. The time stays unparsed, so any
 * formatting is up to the caller.
 */
package com.melladex.ydlife.model;

/**
 * One personal notice of GetPersonalMessageNew's messagelist.
 */
public class MessageBean extends BaseBean {
    private String messagetitle;
    /**
     * A string, so sorting or comparing notices by time needs a parse first.
     */
    private String addtime;
    private String messageinfo;

    public String getMessagetitle() {
        return messagetitle;
    }

    public void setMessagetitle(String messagetitle) {
        this.messagetitle = messagetitle;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getMessageinfo() {
        return messageinfo;
    }

    public void setMessageinfo(String messageinfo) {
        this.messageinfo = messageinfo;
    }
}
