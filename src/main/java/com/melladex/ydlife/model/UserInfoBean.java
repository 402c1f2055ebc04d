/*
 * Holds a user's profile values as four Strings, one of them a flag; each getter returns what its
 * setter last stored, or null when never set.
 */
package com.melladex.ydlife.model;

public class UserInfoBean extends BaseBean {

    private String alias;
    private String wxpic;
    private String lastcommunityid;
    /**
     * Held as a String, not a boolean, so it can also be null.
     */
    private String isident;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIsident() {
        return isident;
    }

    public void setIsident(String isident) {
        this.isident = isident;
    }

    public String getWxpic() {
        return wxpic;
    }

    public void setWxpic(String wxpic) {
        this.wxpic = wxpic;
    }

    public String getLastcommunityid() {
        return lastcommunityid;
    }

    public void setLastcommunityid(String lastcommunityid) {
        this.lastcommunityid = lastcommunityid;
    }

}
