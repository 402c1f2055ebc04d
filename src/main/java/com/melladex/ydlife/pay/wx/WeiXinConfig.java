/*
 * Static WeChat Pay merchant settings: merchant id, API key and app id, all compile-time
 * constants.
 */
package com.melladex.ydlife.pay.wx;

public class WeiXinConfig {
	/** 商家向财付通申请的商家id */
	public static final String MCH_ID = "";
	/** 商家向财付通申请的密钥key，API密钥，在商户平台设置 */
	public static final String API_KEY = "";
	/** 应用ID */
	public static final String APP_ID = "";

}
