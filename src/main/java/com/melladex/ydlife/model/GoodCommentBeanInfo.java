/*
 * Holds a page of comment entries as raw Maps, a string page total, and four counts kept as
 * doubles.
 */
package com.melladex.ydlife.model;

import java.util.List;
import java.util.Map;

public class GoodCommentBeanInfo extends BaseBean {
	private List<Map> list;
	private String totalpagenum;
	/**
	 * The counts are primitive doubles that default to 0.0, and nothing checks that the good,
	 * middle and bad counts add up to commentCounts. With 10 comments and 7 good, goodCounts /
	 * commentCounts gives 0.7. With a total of 0, the same division gives NaN or Infinity instead
	 * of throwing.
	 */
	private double commentCounts;//评论总数
	private double goodCounts;//好评数
	private double middleCounts;//中评数
	private double badCounts;//差评数
	
	public List<Map> getList() {
		return list;
	}
	public void setList(List<Map> list) {
		this.list = list;
	}
	public String getTotalpagenum() {
		return totalpagenum;
	}
	public void setTotalpagenum(String totalpagenum) {
		this.totalpagenum = totalpagenum;
	}
	public double getCommentCounts() {
		return commentCounts;
	}
	public void setCommentCounts(double commentCounts) {
		this.commentCounts = commentCounts;
	}
	public double getGoodCounts() {
		return goodCounts;
	}
	public void setGoodCounts(double goodCounts) {
		this.goodCounts = goodCounts;
	}
	public double getMiddleCounts() {
		return middleCounts;
	}
	public void setMiddleCounts(double middleCounts) {
		this.middleCounts = middleCounts;
	}
	public double getBadCounts() {
		return badCounts;
	}
	public void setBadCounts(double badCounts) {
		this.badCounts = badCounts;
	}
}
