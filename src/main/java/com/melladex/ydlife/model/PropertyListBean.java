/*
 * Describes one property-fee payment row: order number and id, pay time, community and room
 * location, amount, pay state as both a number and a name, separate date pieces and an address. It
 * also holds the isHinde flag, which unlike the other fields has no counterpart in raw data shown
 * here. Every member is a plain field with a getter and setter.
 */
package com.melladex.ydlife.model;

public class PropertyListBean extends BaseBean {
    private String ordernum;
    private String paytime;
    private String communityid;
    private String propertyorderid;
    private String communityname;
    private String house;
    private String unit;
    private String room;
    /**
     * Kept as text, so summing amounts needs parsing first; for example "12.50" must become 12.5.
     */
    private String payamount;
    /**
     * A double whose text form lives in paystatename; the two are set separately and nothing here
     * keeps them consistent.
     */
    private double paystate;
    private String paystatename;
    /**
     * monthday, hourminute and monthname are stored apart from paytime and are not derived from it
     * in this class.
     */
    private String monthday;
    private String hourminute;
    private String address;
    private String monthname;
    /**
     * Follows JavaBean boolean naming: the accessors isHinde() and setHinde() expose a property
     * called "hinde", while field-based serializers see the field name isHinde.
     */
    private boolean isHinde;

    public boolean isHinde() {
        return isHinde;
    }

    public void setHinde(boolean hinde) {
        isHinde = hinde;
    }

    public String getPropertyorderid() {
        return propertyorderid;
    }

    public void setPropertyorderid(String propertyorderid) {
        this.propertyorderid = propertyorderid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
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

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public double getPaystate() {
        return paystate;
    }

    public void setPaystate(double paystate) {
        this.paystate = paystate;
    }

    public String getPaystatename() {
        return paystatename;
    }

    public void setPaystatename(String paystatename) {
        this.paystatename = paystatename;
    }

    public String getMonthday() {
        return monthday;
    }

    public void setMonthday(String monthday) {
        this.monthday = monthday;
    }

    public String getHourminute() {
        return hourminute;
    }

    public void setHourminute(String hourminute) {
        this.hourminute = hourminute;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMonthname() {
        return monthname;
    }

    public void setMonthname(String monthname) {
        this.monthname = monthname;
    }

}
