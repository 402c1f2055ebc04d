/*
 * Holds one medicine or shop item. It combines ids linking it to a category, hospital and store,
 * display text, current and old prices, stock and sales counts, and per-item state such as a
 * chosen count and a selection flag. Numeric fields are primitives, so unset ones read as 0, 0.0
 * or false rather than null. Nothing here checks one field against another, for example a chosen
 * count against stock.
 */
package com.melladex.ydlife.model;

/**
 * 药品/商品
 */
public class MedicinesBean extends BaseBean {
    private int id;
    private String name;
    private String icon;
    private String introduce;
    private int sell;    //销量
    /**
     * Separate from num further down; no code here ties the two together, so each one is set on
     * its own.
     */
    private int sellNum;    //购买数量
    private int hospitalId;
    private int drugstoreId;
    /**
     * isCheck, isRecommend and isHot are ints rather than booleans, so any int can be stored, not
     * only 0 and 1.
     */
    private int isCheck;
    private int categoryId;
    /**
     * Prices are doubles and are not rounded here. oldPrice beside it is a second, independent
     * price value.
     */
    private double price;
    private double oldPrice;
    /**
     * Images come as one string, not a list; any splitting into single images is up to the caller.
     */
    private String images;
    private int store;    //库存
    private int isRecommend;
    /**
     * No bound against store is applied, so a chosen count larger than the stock is accepted as
     * set.
     */
    private int num;    //选择数量
    private String detail;
    private String drugstoreName;
    /**
     * False until set.
     */
    private boolean isSelected;
    private int isHot;
    private String title;
    /**
     * Plain int with no range check.
     */
    private int tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getSell() {
        return sell;
    }

    public void setSell(int sell) {
        this.sell = sell;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getDrugstoreId() {
        return drugstoreId;
    }

    public void setDrugstoreId(int drugstoreId) {
        this.drugstoreId = drugstoreId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDrugstoreName() {
        return drugstoreName;
    }

    public void setDrugstoreName(String drugstoreName) {
        this.drugstoreName = drugstoreName;
    }

    /**
     * The getter is named after the field, isSelected(), while the setter keeps the Is prefix,
     * setIsSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
