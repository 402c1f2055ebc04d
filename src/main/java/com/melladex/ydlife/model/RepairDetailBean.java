/*
 * Describes one repair request in full: its number, state, time and content, plus a list of image
 * entries kept as raw maps.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * One repair request in detail; imglist holds raw Maps ({imgurl}) read as ImgListBean.
 */
public class RepairDetailBean extends BaseBean {
    private String ordernum;
    private String state;
    private String addtime;
    private String content;
    /**
     * The entries are raw maps, so each image needs a lookup by key and a cast. The field is null
     * when no list was set, which is different from an empty list.
     */
    private List<Map> imglist;

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public List<Map> getImglist() {
        return imglist;
    }

    public void setImglist(List<Map> imglist) {
        this.imglist = imglist;
    }
}
