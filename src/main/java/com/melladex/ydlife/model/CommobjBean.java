/*
 * Holds a user's address with the name and id of their community as three strings; each stays null
 * until its setter runs, and the bean does no checking or conversion.
 */
package com.melladex.ydlife.model;

public class CommobjBean extends BaseBean {
	// 用户地址
	private String address;
	// 所在小区名称
	private String communityname;
	// 小区id
	private String communityid;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCommunityname() {
		return communityname;
	}
	public void setCommunityname(String communityname) {
		this.communityname = communityname;
	}
	public String getCommunityid() {
		return communityid;
	}
	public void setCommunityid(String communityid) {
		this.communityid = communityid;
	}
}
