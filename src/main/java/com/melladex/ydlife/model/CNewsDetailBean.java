/*
 * Holds one news item as plain fields with paired getters and setters. content is stored exactly
 * as given, so rendering the HTML is left to the caller.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

/**
 * One community news item: author, time, title, HTML content and picture URLs.
 */
public class CNewsDetailBean extends BaseBean {
	private String alias;
	private String addtime;
	private String ntitle;
	private String wxpic;
	private String content;
	/**
	 * Several picture URLs are kept in one list. The setter stores the given list object itself,
	 * so an unset list stays null rather than empty.
	 */
	private ArrayList<String> picurl;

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

	public String getNtitle() {
		return ntitle;
	}

	public void setNtitle(String ntitle) {
		this.ntitle = ntitle;
	}

	public String getWxpic() {
		return wxpic;
	}

	public void setWxpic(String wxpic) {
		this.wxpic = wxpic;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public ArrayList<String> getPicurl() {
		return picurl;
	}

	public void setPicurl(ArrayList<String> picurl) {
		this.picurl = picurl;
	}
}
