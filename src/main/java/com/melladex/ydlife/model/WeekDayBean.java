/*
 * Describes one day entry with its name and two date strings, plus two separate selection flags:
 * isselect as text and isChecked as a boolean.
 */
package com.melladex.ydlife.model;

public class WeekDayBean extends BaseBean{
    private String weekday;
    private String shortdate;
    private String longdate;
    private String isselect;
    /**
     * Starts false; its accessors are isChecked and setChecked, so bean tools see a property named
     * checked, and it is not kept in step with isselect.
     */
    private boolean isChecked;

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getShortdate() {
        return shortdate;
    }

    public void setShortdate(String shortdate) {
        this.shortdate = shortdate;
    }

    public String getLongdate() {
        return longdate;
    }

    public void setLongdate(String longdate) {
        this.longdate = longdate;
    }

    public String getIsselect() {
        return isselect;
    }

    public void setIsselect(String isselect) {
        this.isselect = isselect;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
