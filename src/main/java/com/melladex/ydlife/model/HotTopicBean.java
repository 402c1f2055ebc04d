/*
 * Pairs a topic's id with its title, both kept as text with no check on format or emptiness.
 */
package com.melladex.ydlife.model;

/**
 * One entry of the hot topic ranking.
 */
public class HotTopicBean extends BaseBean {
	/**
	 * Held as a string, so no numeric range or parse applies to the id.
	 */
	private String topicid;
	private String topictitle;

	public String getTopicid() {
		return topicid;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	public String getTopictitle() {
		return topictitle;
	}

	public void setTopictitle(String topictitle) {
		this.topictitle = topictitle;
	}
}
