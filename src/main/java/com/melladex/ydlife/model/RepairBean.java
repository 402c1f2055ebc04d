/*
 * Holds one repair request's id, time, title, state and address as strings for a single list row,
 * without any checking.
 */
package com.melladex.ydlife.model;

/**
 * One repair request row of the repair list (RepairBeanInfo.repairlist).
 */
public class RepairBean extends BaseBean {
    /**
     * The id is a string, so finding a row by id needs equals rather than ==.
     */
    private String repairid;
    private String addtime;
    private String title;
    /**
     * The state is free text that this class never checks. A row shows or maps whatever value
     * arrives, including null.
     */
    private String state;
    private String address;

    public String getRepairid() {
        return repairid;
    }

    public void setRepairid(String repairid) {
        this.repairid = repairid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
