/*
 * Holds a profile summary: alias, picture, topic, follow, fan and comment counters, two 1/0 state
 * flags, a list of label ids and pub_unionid. Every value is a string or a list of strings with no
 * conversion, so the counters must be parsed before any arithmetic and the flags compared as text.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

public class DaRenInfoBean extends BaseBean {
	//别名
	private String alias;
	//微信头像
	private String wxpic;
	//话题数量
	private String topicnum;
	//关注数量
	private String attentionnum;
	//粉丝数量
	private String vermicellinum;
	//评论数
	private String commentnum;
	//是否是网红（1是 0否）
	private String isstate;
	//是否关注网红 （1是 0否）
	private String attentionstate;
	//达人标签数组
	private ArrayList<String> userlableidlist;
	
	//用户的id
	private String pub_unionid;
	
	/**
	 * Stored as given; nothing here checks that the id is present or unique.
	 */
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
	public String getTopicnum() {
		return topicnum;
	}
	public void setTopicnum(String topicnum) {
		this.topicnum = topicnum;
	}
	public String getAttentionnum() {
		return attentionnum;
	}
	public void setAttentionnum(String attentionnum) {
		this.attentionnum = attentionnum;
	}
	public String getVermicellinum() {
		return vermicellinum;
	}
	public void setVermicellinum(String vermicellinum) {
		this.vermicellinum = vermicellinum;
	}
	public String getCommentnum() {
		return commentnum;
	}
	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}
	/**
	 * The "1" or "0" is text, and a null here means the flag was never set, which matches neither
	 * value.
	 */
	public String getIsstate() {
		return isstate;
	}
	public void setIsstate(String isstate) {
		this.isstate = isstate;
	}
	public String getAttentionstate() {
		return attentionstate;
	}
	public void setAttentionstate(String attentionstate) {
		this.attentionstate = attentionstate;
	}
	/**
	 * Returns the same list reference held in the field, so a caller that edits it also edits this
	 * bean.
	 */
	public ArrayList<String> getUserlableidlist() {
		return userlableidlist;
	}
	public void setUserlableidlist(ArrayList<String> userlableidlist) {
		this.userlableidlist = userlableidlist;
	}
	
}
