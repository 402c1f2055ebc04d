/*
 * Holds one house's address as a chain of levels from province down to room, each stored as text.
 * The four region levels each have two fields, an id and a shown name. Nothing here keeps a pair
 * in step: setting province leaves provincename unchanged. The four lowest levels carry only shown
 * names and have no id.
 */
package com.melladex.ydlife.model;

/**
 * A house of the user. The ids (province, city, district, communityid) and the names
 * are text; house, unit, floor and room are the shown names of the lower levels.
 */
public class HouseBean extends BaseBean {
    /**
     * Key of the house record itself, separate from the region ids that follow.
     */
    private String houseid;
    /**
     * Province, city, district and communityid are ids; their readable forms are the matching name
     * fields below.
     */
    private String province;
    private String city;
    private String district;
    private String communityid;
    /**
     * Setting an id does not fill its name field, so code that changes a level sets both fields to
     * keep the address consistent.
     */
    private String provincename;
    private String cityname;
    private String districtname;
    private String communityname;
    /**
     * The levels below the community, from house through unit and floor to room, are names only. A
     * full address therefore reads from provincename down to room.
     */
    private String house;
    private String unit;
    private String floor;
    private String room;

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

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
}
