/*
 * Describes one time period entry with two flag fields; all three values are Strings, so flags are
 * compared as text rather than tested as booleans, and unset ones stay null.
 */
package com.melladex.ydlife.model;

public class TimeListBean extends BaseBean{

    private String periodtime;
    private String isactive;
    private String ischeck;

    public String getPeriodtime() {
        return periodtime;
    }

    public void setPeriodtime(String periodtime) {
        this.periodtime = periodtime;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }
}
