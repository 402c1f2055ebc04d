/*
 * Describes a service entry that combines a goods category (name and id) with a menu item (id,
 * name, icon and address). Every value is a String that is only stored and returned, with no
 * checks.
 */
package com.melladex.ydlife.model;

public class ServeBean extends BaseBean {
    private String goodscat_name;
    private String goodscatid;

    public String getGoodscat_name() {
        return goodscat_name;
    }

    public void setGoodscat_name(String goodscat_name) {
        this.goodscat_name = goodscat_name;
    }

    public String getGoodscatid() {
        return goodscatid;
    }

    public void setGoodscatid(String goodscatid) {
        this.goodscatid = goodscatid;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getIconpic() {
        return iconpic;
    }

    public void setIconpic(String iconpic) {
        this.iconpic = iconpic;
    }

    /**
     * Returns the address exactly as set; no validation or formatting is applied.
     */
    public String getUrladdress() {
        return urladdress;
    }

    public void setUrladdress(String urladdress) {
        this.urladdress = urladdress;
    }

    /**
     * The menu fields are declared after their accessors, which has no effect in Java.
     */
    private String menuid;
    private String mname;
    private String iconpic;
    private String urladdress;
}
