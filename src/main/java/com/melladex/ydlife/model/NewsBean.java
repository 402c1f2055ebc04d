package com.melladex.ydlife.model;

/**
 * A news entry: newsid and ntitle for the top-news flipper; name is the text shown in the
 * search history list.
 */
public class NewsBean extends BaseBean {
    private String newsid;
    private String ntitle;
    private String name;

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getNtitle() {
        return ntitle;
    }

    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
