/*
 * News column type: its id, name, icon and description, all held as strings with plain accessors
 * and no checks, so parsing the id into a number is up to the caller.
 */
package com.melladex.ydlife.model;

public class CNewsTypeBean extends BaseBean {
	/**
	 * 栏目ID
	 */
	private String newstypeid;
	/**
	 * 栏目名称
	 */
	private String typename;
	/**
	 * 栏目图标
	 */
	private String iconpic;
	/**
	 * 栏目介绍
	 */
	private String typedesc;

	public String getNewstypeid() {
		return newstypeid;
	}

	public void setNewstypeid(String newstypeid) {
		this.newstypeid = newstypeid;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getIconpic() {
		return iconpic;
	}

	public void setIconpic(String iconpic) {
		this.iconpic = iconpic;
	}

	public String getTypedesc() {
		return typedesc;
	}

	public void setTypedesc(String typedesc) {
		this.typedesc = typedesc;
	}

}
