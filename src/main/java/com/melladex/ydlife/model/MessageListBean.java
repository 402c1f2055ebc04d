/*
 * Holds one page of messages as untyped maps and a total page count kept as a String, which must
 * be parsed before numeric comparison; unlike MessageRespBean, it does not extend BaseBean.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class MessageListBean {
    private List<Map> messagelist;
    private String totalpagenum;

    public List<Map> getMessagelist() {
        return messagelist;
    }

    public void setMessagelist(List<Map> messagelist) {
        this.messagelist = messagelist;
    }

    public String getTotalpagenum() {
        return totalpagenum;
    }

    public void setTotalpagenum(String totalpagenum) {
        this.totalpagenum = totalpagenum;
    }

}
