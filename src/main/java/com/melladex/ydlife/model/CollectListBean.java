/*
 * Holds one collected goods entry: ids, name, thumbnail and price as text, plus an int failure
 * flag and a selection flag. Each field has a plain getter and setter.
 */
package com.melladex.ydlife.model;

/**
 * 收藏的商品
 */
public class CollectListBean extends BaseBean {
    private String id;    //收藏id
    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String goods_price;
    /**
     * failure is an int, so test it with == 1. A missing value leaves it at 0, which reads as not
     * invalid.
     */
    private int failure;    //1 失效
    /**
     * isSelected starts false on a new object. Nothing here stops an entry whose failure is 1 from
     * being selected.
     */
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
