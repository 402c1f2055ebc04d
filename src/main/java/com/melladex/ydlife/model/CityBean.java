/*
 * One row type is reused for several choose lists, and only the fields of the current list get
 * set. Each field has a plain getter and setter with no checks, so a row built for one list leaves
 * every other field at null, 0 or false.
 */
package com.melladex.ydlife.model;

/**
 * One row of the choose popup. Regions use indexid and region_name, communities
 * communityid and communityname; lou, unit, floor and room are the house levels, week and payNum a
 * payment period, typename and newstypeid a news type; select marks the chosen row.
 */
public class CityBean extends BaseBean {
    /**
     * A row from a region list and a row from a community list fill different id-and-name pairs.
     * Code that reads a row must therefore know which list it came from.
     */
    private String indexid;
    private String region_name;
    private String communityid;
    private String communityname;
    /**
     * lou, unit, floor and room are separate texts. Nothing here combines them into one address
     * line.
     */
    private String lou;
    private String unit;
    private String floor;
    private String room;
    private String week;
    /**
     * payNum is the only int among the data fields, so a period's count can be used in arithmetic
     * without parsing, unlike week, which is text.
     */
    private int payNum;
    private String typename;
    private String newstypeid;
    /**
     * select starts false. The bean does not clear other rows when one is selected, so keeping a
     * single row selected is left to the list that holds them.
     */
    private boolean select;

    public String getIndexid() {
        return indexid;
    }

    public void setIndexid(String indexid) {
        this.indexid = indexid;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getLou() {
        return lou;
    }

    public void setLou(String lou) {
        this.lou = lou;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getNewstypeid() {
        return newstypeid;
    }

    public void setNewstypeid(String newstypeid) {
        this.newstypeid = newstypeid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
