/*
 * Holds one topic comment as the strings topiccommentname, topiccommenturl, content and addtime,
 * plus a list of label names.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

public class HotTopicCommentBean extends BaseBean {
	private String topiccommentname;
	private String topiccommenturl;
	private String content;
	private String addtime;
	/**
	 * The list is declared as ArrayList rather than List, so callers of the setter must pass an
	 * ArrayList; a List returned by Arrays.asList will not compile here.
	 */
	private ArrayList<String> topiccommentlablenamelist;

	public String getTopiccommentname() {
		return topiccommentname;
	}

	public void setTopiccommentname(String topiccommentname) {
		this.topiccommentname = topiccommentname;
	}

	public String getTopiccommenturl() {
		return topiccommenturl;
	}

	public void setTopiccommenturl(String topiccommenturl) {
		this.topiccommenturl = topiccommenturl;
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

	/**
	 * Returns the stored list itself, so adding or removing names through the returned list
	 * changes this bean.
	 */
	public ArrayList<String> getTopiccommentlablenamelist() {
		return topiccommentlablenamelist;
	}

	public void setTopiccommentlablenamelist(
			ArrayList<String> topiccommentlablenamelist) {
		this.topiccommentlablenamelist = topiccommentlablenamelist;
	}
}
