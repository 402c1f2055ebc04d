/*
 * Holds one delivery address as plain fields, each with a getter and a setter. No method checks,
 * converts or links the values, so any pairing between a region id and its name, or between
 * communityid and communityname, is kept only by whoever fills the object.
 */
package com.melladex.ydlife.model;

/**
 * 收货地址
 */
public class AddressBean extends BaseBean {
    /**
     * addressid identifies the saved address. CarJsonBean carries a field of the same name for the
     * order request.
     */
    private String addressid;
    private String consignee;    //收货人
    private String mobile;
    private String province;    //省id
    private String city;    //市id
    private String district;    //区id
    /**
     * provincename, cityname and districtname are the display names that go with the province,
     * city and district ids above. The bean never derives one from the other, so they can drift
     * apart if only one side is set.
     */
    private String provincename;
    private String cityname;
    private String districtname;
    /**
     * communityid and communityname are a separate id-and-name pair, set independently of the
     * region fields.
     */
    private String communityid;
    private String communityname;
    private String address;    //详细地址
    /**
     * The flag is kept as text, so a test for the default address compares against the string "1".
     * A null value means the field was never set.
     */
    private String isdefault;    //1 默认 0 否

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }
}
