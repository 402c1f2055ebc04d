/*
 * Carries one page of property-fee rows as raw maps and the total page count as a String.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class PropertyListBeanInfo extends BaseBean {
    private List<Map> propertylist;
    /**
     * Text page count; convert with Integer.parseInt before comparing it with a page index.
     */
    private String totalpagenum;

    public List<Map> getPropertylist() {
        return propertylist;
    }

    public void setPropertylist(List<Map> propertylist) {
        this.propertylist = propertylist;
    }

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }
}
