/*
 * Carries the details of one topic: its text fields, counters and flags are all Strings, its media
 * URLs and labels are lists of Strings, and its likes are a list of untyped maps. Each getter
 * returns the stored reference and each setter stores the reference it is given, so a list changed
 * by a caller changes the bean too. A nested static class holds a pair of like fields.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicDetailBean extends BaseBean{

    private String tai_topicid;
    private String topictitle;
    private String content;
    private String addtime;
    private String communityname;
    /**
     * Counts here and in commentnum are kept as Strings, so arithmetic needs parsing first, and an
     * unset value is null rather than zero.
     */
    private String awardednum;
    private String islike;
    private String commentnum;
    /**
     * Null until set; no empty default list is created, so callers iterating it must check for
     * null first.
     */
    private List<String> imgvediourllist ;
    /**
     * Entries are raw maps, so values come back as Object and must be cast by key; the list holds
     * maps, not LikelistBean instances.
     */
    private List<Map> likelist;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList and its
     * subclasses; a list from Arrays.asList, for example, is rejected at compile time.
     */
    private ArrayList<String > labelnamelist;
    private String ismyself;
    private String attentionstate;
    private String wxpic;
    private String alias;
    private String pub_unionid;

    public String getPub_unionid() {
        return pub_unionid;
    }

    public void setPub_unionid(String pub_unionid) {
        this.pub_unionid = pub_unionid;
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

    public String getIsmyself() {
        return ismyself;
    }

    public void setIsmyself(String ismyself) {
        this.ismyself = ismyself;
    }

    public String getAttentionstate() {
        return attentionstate;
    }

    public void setAttentionstate(String attentionstate) {
        this.attentionstate = attentionstate;
    }

    public String getTai_topicid() {
        return tai_topicid;
    }

    public void setTai_topicid(String tai_topicid) {
        this.tai_topicid = tai_topicid;
    }

    public String getTopictitle() {
        return topictitle;
    }

    public void setTopictitle(String topictitle) {
        this.topictitle = topictitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getAwardednum() {
        return awardednum;
    }

    public void setAwardednum(String awardednum) {
        this.awardednum = awardednum;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public ArrayList<String> getLabelnamelist() {
        return labelnamelist;
    }

    public void setLabelnamelist(ArrayList<String> labelnamelist) {
        this.labelnamelist = labelnamelist;
    }

    public List<String> getImgvediourllist() {
        return imgvediourllist;
    }

    public void setImgvediourllist(List<String> imgvediourllist) {
        this.imgvediourllist = imgvediourllist;
    }

    public List<Map> getLikelist() {
        return likelist;
    }

    public void setLikelist(List<Map> likelist) {
        this.likelist = likelist;
    }

    /**
     * Static nested, so it can be built without a TopicDetailBean instance; its two fields are
     * independent Strings that stay null until set.
     */
    public static class LikelistBean {

        private String likeunionid;
        private String likewxpic;

        public String getLikewxpic() {
            return likewxpic;
        }

        public void setLikewxpic(String likewxpic) {
            this.likewxpic = likewxpic;
        }

        public String getLikeunionid() {
            return likeunionid;
        }

        public void setLikeunionid(String likeunionid) {
            this.likeunionid = likeunionid;
        }
    }
}
