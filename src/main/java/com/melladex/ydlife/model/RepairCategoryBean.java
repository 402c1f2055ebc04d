package com.melladex.ydlife.model;

/**
 * One category of the repair reservation strip; checked is kept on the client only.
 */
public class RepairCategoryBean extends BaseBean {
    private String categoryid;
    private String categoryname;
    private boolean checked;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
