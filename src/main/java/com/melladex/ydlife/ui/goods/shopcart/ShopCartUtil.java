/*
 * Each method parses both strings with new BigDecimal, so null or non-numeric input throws, and
 * returns toPlainString to avoid exponent notation; the scale follows BigDecimal, e.g.
 * multiply("2.50", "3") gives "7.50".
 */
package com.melladex.ydlife.ui.goods.shopcart;

import java.math.BigDecimal;

/**
 * 金额计算：用BigDecimal按字符串精确计算，不做四舍五入
 */
public class ShopCartUtil {

    /**
     * 加法
     */
    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 减法
     */
    public static String subtract(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 乘法
     */
    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
