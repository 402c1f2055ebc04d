/*
 * Describes one top-up choice by id, face value and sale price, with both values held as text,
 * plus a checked flag that stays false until set.
 */
package com.melladex.ydlife.model;

/**
 * One top-up amount; checked is kept on the client only.
 */
public class ParModelBean extends BaseBean {
    private String id;
    private String parval;
    /**
     * Sale price and face value are separate strings, and no relation between them is enforced.
     */
    private String saleprice;
    /**
     * Defaults to false, so a newly built list starts with nothing checked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParval() {
        return parval;
    }

    public void setParval(String parval) {
        this.parval = parval;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
