package com.melladex.ydlife.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text for display. Text that is not a number (null, "", "null") counts as 0.
 */
public class NumberUtil {

    private static BigDecimal parse(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Two decimals: "12.5" -> "12.50".
     */
    public static String money(String value) {
        return parse(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Without trailing zeros: "3.0" -> "3", "2.50" -> "2.5".
     */
    public static String moneyNoZero(String value) {
        BigDecimal number = parse(value).stripTrailingZeros();
        if (number.scale() < 0) {
            number = number.setScale(0);
        }
        return number.toPlainString();
    }

    /**
     * Integer part of the two-decimal amount: "12.50" -> "12".
     */
    public static String setMoney(String value) {
        String money = money(value);
        return money.substring(0, money.indexOf('.'));
    }

    /**
     * Decimal part of the two-decimal amount: "12.5" -> "50".
     */
    public static String setMoney_(String value) {
        String money = money(value);
        return money.substring(money.indexOf('.') + 1);
    }

    /**
     * Integer text, the fraction dropped: 12.0 -> "12".
     */
    public static String intNumber(Object value) {
        return parse(value).setScale(0, RoundingMode.DOWN).toPlainString();
    }
}
