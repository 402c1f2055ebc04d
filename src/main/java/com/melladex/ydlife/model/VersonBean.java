/*
 * Pairs a String flag with a raw map of details; unlike its neighbours it extends nothing, so it
 * has no BaseBean members.
 */
package com.melladex.ydlife.model;

import java.util.Map;

public class VersonBean {

    private String isneed;
    private Map vinfo;

    public String getIsneed() {
        return isneed;
    }

    public void setIsneed(String isneed) {
        this.isneed = isneed;
    }

    public Map getVinfo() {
        return vinfo;
    }

    public void setVinfo(Map vinfo) {
        this.vinfo = vinfo;
    }


}
