package com.melladex.ydlife.model;

/**
 * One article of the good-things journal. clicknum and likenum are counts as text; islove is "1"
 * when the user likes it, "0" otherwise.
 */
public class GoodDataBean extends BaseBean {
	private String id;
	private String ntitle;
	private String picurl;
	private String clicknum;
	private String likenum;
	private String islove;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNtitle() {
		return ntitle;
	}

	public void setNtitle(String ntitle) {
		this.ntitle = ntitle;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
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

	public String getIslove() {
		return islove;
	}

	public void setIslove(String islove) {
		this.islove = islove;
	}

}
