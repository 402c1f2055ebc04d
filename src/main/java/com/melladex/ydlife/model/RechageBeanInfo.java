/*
 * Groups a number's operator, province and city with a list of untyped maps of top-up options. The
 * class does no conversion of any kind.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

/**
 * Top-up amounts of a phone number; parmodel holds raw Maps read as ParModelBean.
 */
public class RechageBeanInfo extends BaseBean {
    private String phoneOperator;
    private String province;
    private String city;
    /**
     * This is a raw List<Map>, so each entry's values come out as Objects that the reader must
     * cast or convert. The list stays null if it was never set.
     */
    private List<Map> parmodel;

    public String getPhoneOperator() {
        return phoneOperator;
    }

    public void setPhoneOperator(String phoneOperator) {
        this.phoneOperator = phoneOperator;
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

    public List<Map> getParmodel() {
        return parmodel;
    }

    public void setParmodel(List<Map> parmodel) {
        this.parmodel = parmodel;
    }
}
