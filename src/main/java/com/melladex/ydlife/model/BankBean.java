/*
 * Pairs a bank id with its display name through plain getters and setters. Neither value is
 * checked or converted.
 */
package com.melladex.ydlife.model;

/**
 * A bank offering the one-card (GetOneCardBankList).
 */
public class BankBean extends BaseBean {
	private String bankid;
	private String bankname;

	public String getBankid() {
		return bankid;
	}

	public void setBankid(String bankid) {
		this.bankid = bankid;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

}
