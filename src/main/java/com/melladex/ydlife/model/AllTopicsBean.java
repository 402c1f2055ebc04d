/*
 * Carries one topic as plain fields with paired getters and setters. Nothing is computed, so every
 * value arrives as the text it was given, and an unset field stays null.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

/**
 * One topic of the talent show lists: author, time, label, title, text and picture URLs.
 */
public class AllTopicsBean extends BaseBean {
	private String topicid;
	/**
	 * wxpic and alias are separate texts for the author. The bean does not check that both are
	 * present.
	 */
	private String wxpic;
	private String alias;
	private String addtime;
	private String topiclablename;
	private String topictitle;
	private String content;
	/**
	 * The setter stores the caller's list object itself, not a copy, so later changes to that list
	 * show through the getter. An unset list is null rather than empty.
	 */
	private ArrayList<String> imgvediourllist;

	public String getTopicid() {
		return topicid;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	public String getWxpic() {
		return wxpic;
	}

	public void setWxpic(String wxpic) {
		this.wxpic = wxpic;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getTopiclablename() {
		return topiclablename;
	}

	public void setTopiclablename(String topiclablename) {
		this.topiclablename = topiclablename;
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

	public ArrayList<String> getImgvediourllist() {
		return imgvediourllist;
	}

	public void setImgvediourllist(ArrayList<String> imgvediourllist) {
		this.imgvediourllist = imgvediourllist;
	}
}
