package com.melladex.ydlife.model;

import java.io.Serializable;

/**
 * Envelope of every server reply: errcode "0" means success, bdata holds the payload as parsed by
 * Gson (a Map, a List or a scalar), data is the older payload field kept as JSON text, and page tells
 * whether a list has more pages.
 */
public class NewsResponse<T> implements Serializable {

    private String errcode;

    private String errmessage;

    private Object bdata;

    private T data;

    private Page page;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmessage() {
        return errmessage;
    }

    public void setErrmessage(String errmessage) {
        this.errmessage = errmessage;
    }

    public Object getBdata() {
        return bdata;
    }

    public void setBdata(Object bdata) {
        this.bdata = bdata;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "NewsResponse{errcode='" + errcode + "', errmessage='" + errmessage + "', bdata=" + bdata
                + ", data=" + data + ", page=" + page + "}";
    }

    public static class Page implements Serializable {

        private boolean hasNext;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        @Override
        public String toString() {
            return "{hasNext=" + hasNext + "}";
        }
    }
}
