/*
 * Describes one order button: its label, an active flag and a jump target.
 */
package com.melladex.ydlife.model;

public class OrderGoodsButtonBean extends BaseBean {
    private String buttonname;
    /**
     * Kept as text, so code that enables the button must compare this string by value.
     */
    private String isactive;
    private String jumpurl;

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getButtonname() {
        return buttonname;
    }

    public void setButtonname(String buttonname) {
        this.buttonname = buttonname;
    }



}
