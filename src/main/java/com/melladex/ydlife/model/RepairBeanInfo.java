/*
 * Carries one page of repair records as raw maps and the total page count as a String.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class RepairBeanInfo extends BaseBean {
    private List<Map> repairlist;
    /**
     * Text page count; parse it before comparing it with a page number.
     */
    private String totalpagenum;

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

    public List<Map> getRepairlist() {
        return repairlist;
    }

    public void setRepairlist(List<Map> repairlist) {
        this.repairlist = repairlist;
    }
}
