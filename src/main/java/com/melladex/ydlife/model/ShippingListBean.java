/*
 * Describes one shipping option with two id-and-name pairs, a full amount and an express fee. All
 * six values are Strings that are only stored and returned.
 */
package com.melladex.ydlife.model;

public class ShippingListBean extends BaseBean {
    private String shippid;
    private String shipname;
    private String shippingid;
    private String shippingname;
    /**
     * fullamount and expressfee are text, so comparing them as strings gives wrong order: "100"
     * sorts before "99"; parse them to numbers before comparing or adding.
     */
    private String fullamount;
    private String expressfee;

    public String getShippid() {
        return shippid;
    }

    public void setShippid(String shippid) {
        this.shippid = shippid;
    }

    public String getShipname() {
        return shipname;
    }

    public void setShipname(String shipname) {
        this.shipname = shipname;
    }

    public String getShippingid() {
        return shippingid;
    }

    public void setShippingid(String shippingid) {
        this.shippingid = shippingid;
    }

    public String getShippingname() {
        return shippingname;
    }

    public void setShippingname(String shippingname) {
        this.shippingname = shippingname;
    }

    public String getFullamount() {
        return fullamount;
    }

    public void setFullamount(String fullamount) {
        this.fullamount = fullamount;
    }

    public String getExpressfee() {
        return expressfee;
    }

    public void setExpressfee(String expressfee) {
        this.expressfee = expressfee;
    }



}
