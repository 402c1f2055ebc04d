/*
 * Holds one topic entry for a list: its id, title, post time, content, like and comment counts,
 * community name, like flag and a list of image or video URLs. Every scalar is a string, so the
 * counts can be shown as they are, but adding to them needs a parse first.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

public class DaRenHomeListBean extends BaseBean {
	// 话题id
	private String topicid;
	//话题标题
	private String topictile;
	//发布时间
	private String addtime;
	//发布内容
	private String content;
	//获赞次数
	private String awardednum;
	//评论次数
	private String commentnum;
	//小区名称
	private String communityname;
	//是否点赞
	private String islike;
	//话题图片或视频
	private ArrayList<String> imgvediourllist;
	
	public String getTopicid() {
		return topicid;
	}
	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}
	public String getTopictile() {
		return topictile;
	}
	public void setTopictile(String topictile) {
		this.topictile = topictile;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAwardednum() {
		return awardednum;
	}
	public void setAwardednum(String awardednum) {
		this.awardednum = awardednum;
	}
	public String getCommentnum() {
		return commentnum;
	}
	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}
	public String getCommunityname() {
		return communityname;
	}
	public void setCommunityname(String communityname) {
		this.communityname = communityname;
	}
	/**
	 * The like flag is a string, so a check compares text with equals instead of reading a
	 * boolean; null means it was never set.
	 */
	public String getIslike() {
		return islike;
	}
	public void setIslike(String islike) {
		this.islike = islike;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
	 * it is null until set.
	 */
	public ArrayList<String> getImgvediourllist() {
		return imgvediourllist;
	}
	public void setImgvediourllist(ArrayList<String> imgvediourllist) {
		this.imgvediourllist = imgvediourllist;
	}
	
}
