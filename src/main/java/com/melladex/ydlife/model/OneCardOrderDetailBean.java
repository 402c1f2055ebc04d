/*
 * Holds the details of one card application as text: state, application time, bank, card type, and
 * the applicant's name, phone and ID number. Each value passes straight through its getter and
 * setter with no masking or formatting, so whatever is set is what is returned.
 */
package com.melladex.ydlife.model;

/**
 * Details of one one-card application.
 */
public class OneCardOrderDetailBean extends BaseBean {
    /**
     * State is held as a display name, not a numeric code.
     */
    private String statename;//状态
    private String addtime;//申请时间
    /**
     * Bank and card type arrive as names rather than ids.
     */
    private String bankname;
    private String cardtypename;
    private String username;
    /**
     * Phone number as text, so leading zeros and symbols are kept.
     */
    private String userphone;
    private String useridno;//身份证号

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCardtypename() {
        return cardtypename;
    }

    public void setCardtypename(String cardtypename) {
        this.cardtypename = cardtypename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getUseridno() {
        return useridno;
    }

    public void setUseridno(String useridno) {
        this.useridno = useridno;
    }
}
