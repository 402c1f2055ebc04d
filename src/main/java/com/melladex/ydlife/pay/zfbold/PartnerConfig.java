/*
 * Alipay partner settings; RSA_PRIVATE is the key that PayZFBOLDActivity.sign passes to SignUtils.
 */
package com.melladex.ydlife.pay.zfbold;

public class PartnerConfig {
    //合作身份者id
    public static final String PARTNER = "";

    //收款支付宝账号
    public static final String SELLER = "";

    // 商户私钥
    public static final String RSA_PRIVATE = "";

}
