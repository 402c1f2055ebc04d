/*
 * Holds a drugstore's name and icon as two plain text fields with getters and setters.
 */
package com.melladex.ydlife.model;

/**
 * 药店
 */
public class DrugstoreBean extends BaseBean {
    private String name;
    private String icon;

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
}
