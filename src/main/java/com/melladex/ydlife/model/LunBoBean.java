package com.melladex.ydlife.model;

/**
 * One banner slide: picaddress is the image URL, urladdress the target, either an in-app
 * route of the form Type?key=value or an http address.
 */
public class LunBoBean extends BaseBean {
    private String picaddress;
    private String urladdress;

    public String getPicaddress() {
        return picaddress;
    }

    public void setPicaddress(String picaddress) {
        this.picaddress = picaddress;
    }

    public String getUrladdress() {
        return urladdress;
    }

    public void setUrladdress(String urladdress) {
        this.urladdress = urladdress;
    }
}
