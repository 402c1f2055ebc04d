package com.melladex.ydlife.model;

/**
 * A text choice with a check mark (repair categories and time slots).
 */
public class TextBean extends BaseBean {
    private String name;
    private boolean check;
    private String isactive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }
}
