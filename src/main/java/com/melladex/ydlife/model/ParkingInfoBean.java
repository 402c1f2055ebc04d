/*
 * Carries fee data for one parking space as strings that are stored and returned unchanged. The
 * fields are the record id, property and community ids, service and type, lot number, end time,
 * amount to pay and fee type. The type appears both as typeid and typename, kept as two
 * independent fields with nothing linking them.
 */
package com.melladex.ydlife.model;

/**
 * Fee information of one parking space.
 */
public class ParkingInfoBean extends BaseBean {
    private String id;
    private String propertyid;
    private String communityid;
    /**
     * Written in camelCase, unlike the other fields, so any name-based JSON mapping has to match
     * this exact spelling.
     */
    private String serviceType;
    private String typename;
    private String typeid;
    private String parkinglotnum;
    /**
     * End time as text; it is not compared with the current date here.
     */
    private String endtime;
    /**
     * Amount due as text, so it needs a parse before any payment arithmetic.
     */
    private String parkpaymoney;
    /**
     * Held separately from typeid and typename.
     */
    private String feetype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPropertyid() {
        return propertyid;
    }

    public void setPropertyid(String propertyid) {
        this.propertyid = propertyid;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getParkinglotnum() {
        return parkinglotnum;
    }

    public void setParkinglotnum(String parkinglotnum) {
        this.parkinglotnum = parkinglotnum;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getParkpaymoney() {
        return parkpaymoney;
    }

    public void setParkpaymoney(String parkpaymoney) {
        this.parkpaymoney = parkpaymoney;
    }

    public String getFeetype() {
        return feetype;
    }

    public void setFeetype(String feetype) {
        this.feetype = feetype;
    }
}
