/*
 * Summarises one parking space for a list row: type name, lot number, end time and community id, a
 * subset of the fields ParkingInfoBean holds.
 */
package com.melladex.ydlife.model;

/**
 * One parking space of CarFeeListBean.parkinglist.
 */
public class ParkingListBean extends BaseBean {
    private String typename;
    private String parkinglotnum;
    /**
     * End time kept as unparsed text.
     */
    private String endtime;
    /**
     * Community id as text, matching the communityid field of ParkingInfoBean.
     */
    private String communityid;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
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

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }
}
