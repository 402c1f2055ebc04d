/*
 * Holds one notice row as four text fields with plain getters and setters. Nothing is parsed, so
 * addtime stays whatever text was set, and unset fields are null.
 */
package com.melladex.ydlife.model;

/**
 * A community notice row: noticeid (sent on to the detail screen), title, addtime and brief.
 */
public class AreaNoticeListBean extends BaseBean {
    private String noticeid;
    private String title;
    private String addtime;
    /**
     * brief is kept apart from title. No length limit or trimming is applied here.
     */
    private String brief;

    public String getNoticeid() {
        return noticeid;
    }

    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
