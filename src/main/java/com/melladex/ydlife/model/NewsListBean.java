/*
 * Holds one news row with its id, title, brief, full content, picture URL, add time and review
 * status text, each stored and returned as given.
 */
package com.melladex.ydlife.model;

/**
 * One row of a community news list; picurl is a single picture URL and checkname the review status text.
 */
public class NewsListBean extends BaseBean {
	private String newsid;
	private String ntitle;
	/**
	 * Brief and content are separate fields; setting one does not fill the other.
	 */
	private String brief;
	private String content;
	private String picurl;
	/**
	 * Time kept as unparsed text.
	 */
	private String addtime;
	/**
	 * Status is a display name, not a code, so logic that branches on it compares text.
	 */
	private String checkname;

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getNtitle() {
		return ntitle;
	}

	public void setNtitle(String ntitle) {
		this.ntitle = ntitle;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getCheckname() {
		return checkname;
	}

	public void setCheckname(String checkname) {
		this.checkname = checkname;
	}
}
