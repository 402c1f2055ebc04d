package com.melladex.ydlife.model;

/**
 * One entry of the Mine menu grid, built locally. id holds the icon's drawable resource and
 * listenerId the number the tap handler switches on.
 */
public class PersonBean extends BaseBean {
    private String name;
    private int id;
    private int listenerId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getListenerId() {
        return listenerId;
    }

    public void setListenerId(int listenerId) {
        this.listenerId = listenerId;
    }
}
