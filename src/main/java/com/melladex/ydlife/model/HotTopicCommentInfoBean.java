/*
 * Pairs a topiccommentlist of raw Map entries with a totalpagenum string. Unlike
 * HotTopicCommentBean, it holds untyped maps, so readers fetch each value by key and cast it.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class HotTopicCommentInfoBean extends BaseBean {
	private List<Map> topiccommentlist;
	private String totalpagenum;

	public String getTotalpagenum() {
		return totalpagenum;
	}

	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}

	public List<Map> getTopiccommentlist() {
		return topiccommentlist;
	}

	public void setTopiccommentlist(List<Map> topiccommentlist) {
		this.topiccommentlist = topiccommentlist;
	}
}
