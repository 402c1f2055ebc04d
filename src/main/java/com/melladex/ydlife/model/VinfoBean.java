/*
 * Holds six String fields describing an app release; versions and times are text, so ordering them
 * needs parsing by the caller, since a String comparison puts "10" before "9".
 */
package com.melladex.ydlife.model;

public class VinfoBean extends BaseBean {

    private String sysversion;
    private String appversion;
    private String appfilename;
    private String updatetime;
    private String upcontent;
    /**
     * A String, not a boolean; null means it was never set, and any test of its value is done by
     * callers on the text.
     */
    private String forceupgrade;

    public String getSysversion() {
        return sysversion;
    }

    public void setSysversion(String sysversion) {
        this.sysversion = sysversion;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getAppfilename() {
        return appfilename;
    }

    public void setAppfilename(String appfilename) {
        this.appfilename = appfilename;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpcontent() {
        return upcontent;
    }

    public void setUpcontent(String upcontent) {
        this.upcontent = upcontent;
    }

    public String getForceupgrade() {
        return forceupgrade;
    }

    public void setForceupgrade(String forceupgrade) {
        this.forceupgrade = forceupgrade;
    }
}
