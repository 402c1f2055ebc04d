/*
 * Holds one article's detail as seven text fields with plain getters and setters. The counts and
 * the like flag stay as the text they were given.
 */
package com.melladex.ydlife.model;

/**
 * Detail of one journal article or text page; content is HTML.
 */
public class GoodDataDetailBean extends BaseBean {
	private String ntitle;
	private String addtime;
	/**
	 * clicknum and likenum must be parsed before any arithmetic. Updating likenum when islove
	 * changes is left to the caller.
	 */
	private String clicknum;
	private String likenum;
	private String picurl;
	/**
	 * islove is text, so a check on it compares strings. This bean has no id field, so the article
	 * it belongs to must be tracked elsewhere.
	 */
	private String islove;
	private String content;

	public String getNtitle() {
		return ntitle;
	}

	public void setNtitle(String ntitle) {
		this.ntitle = ntitle;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getClicknum() {
		return clicknum;
	}

	public void setClicknum(String clicknum) {
		this.clicknum = clicknum;
	}

	public String getLikenum() {
		return likenum;
	}

	public void setLikenum(String likenum) {
		this.likenum = likenum;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getIslove() {
		return islove;
	}

	public void setIslove(String islove) {
		this.islove = islove;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
