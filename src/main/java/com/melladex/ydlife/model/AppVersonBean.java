/*
 * App version record: system and app version, file name, update time, release notes and the
 * force-update flag, all held as strings with plain accessors and no checks.
 */
package com.melladex.ydlife.model;

public class AppVersonBean extends BaseBean {
	/**
	 * 系统版本号
	 */
	private String sysversion;
	/**
	 * APP版本号
	 */
	private String appversion;
	/**
	 * 文件名
	 */
	private String appfilename;
	/**
	 * 更新时间
	 */
	private String updatetime;
	/**
	 * 更新说明
	 */
	private String upcontent;
	/**
	 * 是否强制更新
	 */
	private String forceupgrade;

	public String getSysversion() {
		return sysversion;
	}

	public void setSysversion(String sysversion) {
		this.sysversion = sysversion;
	}

	public String getAppversion() {
		return appversion;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public String getAppfilename() {
		return appfilename;
	}

	public void setAppfilename(String appfilename) {
		this.appfilename = appfilename;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getUpcontent() {
		return upcontent;
	}

	public void setUpcontent(String upcontent) {
		this.upcontent = upcontent;
	}

	/**
	 * Returned as the raw string; no value is interpreted here, so any comparison that decides a
	 * forced update is left to the caller.
	 */
	public String getForceupgrade() {
		return forceupgrade;
	}

	public void setForceupgrade(String forceupgrade) {
		this.forceupgrade = forceupgrade;
	}

}
