/*
 * An amount option holding money and actualMoney as doubles plus a checked flag; isChecked and
 * setChecked expose the flag as the bean property checked.
 */
package com.melladex.ydlife.model;

public class CategoryBean extends BaseBean {

	private double money;
	private double actualMoney;
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getActualMoney() {
		return actualMoney;
	}

	public void setActualMoney(double actualMoney) {
		this.actualMoney = actualMoney;
	}

}
