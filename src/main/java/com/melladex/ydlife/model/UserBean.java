/*
 * Maps the signed-in user onto an ORMLite table, where every annotated field is a column. The id
 * is the primary key, so two beans with the same id refer to the same row.
 */
package com.melladex.ydlife.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * The signed-in user, kept as the only row of its ORMLite table and filled from the login, personal
 * info and community replies.
 */
public class UserBean extends BaseBean {

    /**
     * The key is set by hand, not generated. An unset id is 0, so any bean saved without setId
     * uses key 0.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String unionid;

    @DatabaseField
    private String mobile_phone;

    @DatabaseField
    private String alias;

    @DatabaseField
    private String wxpic;

    // 实名认证状态
    @DatabaseField
    private String isident;

    /**
     * Community id and name are separate columns. Setting one does not update the other, so both
     * must be set together when the community changes.
     */
    @DatabaseField
    private String communityid;

    @DatabaseField
    private String communityname;

    @DatabaseField
    private String realname;

    @DatabaseField
    private String idnumber;

    @DatabaseField
    private String header;

    /**
     * Stored as a boolean column that is false by default. A freshly built bean therefore reads as
     * signed out until this is set.
     */
    @DatabaseField
    private boolean login_state;

    /**
     * ORMLite creates each row object through a no-argument constructor when reading from the
     * table, so this constructor must stay.
     */
    public UserBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getWxpic() {
        return wxpic;
    }

    public void setWxpic(String wxpic) {
        this.wxpic = wxpic;
    }

    public String getIsident() {
        return isident;
    }

    public void setIsident(String isident) {
        this.isident = isident;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isLogin_state() {
        return login_state;
    }

    public void setLogin_state(boolean login_state) {
        this.login_state = login_state;
    }
}
