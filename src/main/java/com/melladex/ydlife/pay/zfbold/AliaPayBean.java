/*
 * Serializable payment request that the caller hands to PayZFBOLDActivity as the intent extra
 * "aliaPayBean"; its map supplies the product fields and its trade number becomes out_trade_no.
 */
package com.melladex.ydlife.pay.zfbold;

import com.melladex.ydlife.model.BaseBean;

import java.util.Map;

public class AliaPayBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String type;
	/**
	 * Products.retrieveProductInfo reads the keys "sub" and "price" from this map; any other keys
	 * are ignored.
	 */
	private Map<String, String> alipayData_;

	/**
	 * PayZFBOLDActivity appends "_" plus a server random value to this before signing, e.g. "A1"
	 * becomes "A1_57".
	 */
	private String out_tra_no;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<String, String> getAlipayData_() {
		return alipayData_;
	}

	public void setAlipayData_(Map<String, String> alipayData_) {
		this.alipayData_ = alipayData_;
	}

	public String getOut_tra_no() {
		return out_tra_no;
	}

	public void setOut_tra_no(String out_tra_no) {
		this.out_tra_no = out_tra_no;
	}

}
