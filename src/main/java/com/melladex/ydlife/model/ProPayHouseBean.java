/*
 * Carries one house's address parts, its property company, its area and fee rate, and two end
 * times, all as strings. The class only stores and returns these values. It never combines them
 * into an address line or works out a fee.
 */
package com.melladex.ydlife.model;

/**
 * A house with its property company and fee rate, for the property fee payment.
 */
public class ProPayHouseBean extends BaseBean {
    /**
     * The address runs from province down to room across eight separate fields. Code that joins
     * them into one line has to cope with any of them being null.
     */
    private String provincename;
    private String cityname;
    private String districtname;
    private String communityname;
    private String house;
    private String unit;
    private String floor;
    private String room;
    private String propertyname;
    /**
     * The area is kept as text, so any arithmetic needs a parse first. Double.parseDouble throws
     * NumberFormatException on an empty or non-numeric value such as "".
     */
    private String housingarea;
    /**
     * The rate is also text, so parsing "1.5" gives 1.5. Nothing in this class multiplies the rate
     * by housingarea; any total is worked out by the reader or taken from elsewhere.
     */
    private String propertyfee;
    /**
     * Two end times are kept side by side. Nothing here ties them together or chooses between
     * them, so each reader must pick the one it needs.
     */
    private String endtime;
    private String endtime1;
    /**
     * Both ids are strings, so comparisons must use equals rather than ==, and an unset id reads
     * as null rather than 0.
     */
    private String propertyid;
    private String communityid;

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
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

    public String getPropertyname() {
        return propertyname;
    }

    public void setPropertyname(String propertyname) {
        this.propertyname = propertyname;
    }

    public String getHousingarea() {
        return housingarea;
    }

    public void setHousingarea(String housingarea) {
        this.housingarea = housingarea;
    }

    public String getPropertyfee() {
        return propertyfee;
    }

    public void setPropertyfee(String propertyfee) {
        this.propertyfee = propertyfee;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime1() {
        return endtime1;
    }

    public void setEndtime1(String endtime1) {
        this.endtime1 = endtime1;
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
}
