/*
 * Describes one hospital with a numeric id and text icon, name and grade fields, each exposed
 * through a plain getter and setter.
 */
package com.melladex.ydlife.model;

/**
 * 医院
 */
public class HospitalBean extends BaseBean {
    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int id;
    private String icon;
    private String name;
    private String gradName;    //等级

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGradName() {
        return gradName;
    }

    public void setGradName(String gradName) {
        this.gradName = gradName;
    }
}
