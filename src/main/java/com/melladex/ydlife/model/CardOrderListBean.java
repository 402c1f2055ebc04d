/*
 * Holds one application row as six text fields with plain getters and setters. Nothing is parsed
 * or combined, so values arrive ready for display, and unset fields are null.
 */
package com.melladex.ydlife.model;

/**
 * One row of the one-card application list.
 */
public class CardOrderListBean extends BaseBean {
    private String ordersnpart;//订单号
    private String addtime;
    /**
     * bankname and cardtypename are names, not ids, so this row cannot be matched to a BankBean by
     * bankid.
     */
    private String bankname;
    private String cardtypename;
    private String username;
    /**
     * statename is the state as display text. The bean has no numeric state code to branch on, so
     * any logic must compare text.
     */
    private String statename;

    public String getOrdersnpart() {
        return ordersnpart;
    }

    public void setOrdersnpart(String ordersnpart) {
        this.ordersnpart = ordersnpart;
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

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }
}
