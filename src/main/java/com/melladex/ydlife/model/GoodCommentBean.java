/*
 * Stores one review with the same six text and picture fields as EvationListBean, plus three ints.
 * Each field has a plain getter and setter, and nothing is derived from anything else.
 */
package com.melladex.ydlife.model;

import java.util.List;

/**
 * 商品评价
 */
public class GoodCommentBean extends BaseBean {
    private String userpic;    //头像
    private String username;
    private String add_time;
    private String goodguige;    //规格
    private String content;
    private List<String> contentpics;    //评价图片
    /**
     * isTop is an int, not a boolean, so callers compare it with a number. When unset, it and the
     * two counts below all read as 0.
     */
    private int isTop;
    /**
     * topNum and commentNum are plain counts. The bean does not keep them in step with any list,
     * so every change to them has to be set by the caller.
     */
    private int topNum;
    private int commentNum;

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getGoodguige() {
        return goodguige;
    }

    public void setGoodguige(String goodguige) {
        this.goodguige = goodguige;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getContentpics() {
        return contentpics;
    }

    public void setContentpics(List<String> contentpics) {
        this.contentpics = contentpics;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
