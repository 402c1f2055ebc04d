/*
 * Carries one notice's title, add time and HTML content as strings for display.
 */
package com.melladex.ydlife.model;

/**
 * A community notice as the detail screen shows it; content is HTML.
 */
public class NoticeListBean extends BaseBean {
    private String title;
    private String addtime;
    /**
     * HTML is kept unparsed here; rendering it is up to whatever view receives it.
     */
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
