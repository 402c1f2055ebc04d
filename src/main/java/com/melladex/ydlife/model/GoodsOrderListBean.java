/*
 * Holds an order's creation time as unparsed text, set and read through one getter and setter
 * pair.
 */
package com.melladex.ydlife.model;

/**
 * 订单
 */
public class GoodsOrderListBean extends BaseBean {
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
