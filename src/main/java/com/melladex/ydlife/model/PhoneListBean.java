package com.melladex.ydlife.model;

import java.util.List;

/**
 * One entry of the convenience phone directory: a service name and its numbers.
 */
public class PhoneListBean extends BaseBean {
    private String sname;
    private List<String> tellist;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<String> getTellist() {
        return tellist;
    }

    public void setTellist(List<String> tellist) {
        this.tellist = tellist;
    }
}
