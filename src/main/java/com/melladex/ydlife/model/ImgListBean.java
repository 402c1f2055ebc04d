package com.melladex.ydlife.model;

/**
 * One image of a detail page.
 */
public class ImgListBean extends BaseBean {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
