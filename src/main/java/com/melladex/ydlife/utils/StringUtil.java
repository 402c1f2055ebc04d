/*
 * Static text checks: emptiness that also treats the text "null" as empty, an 11-digit mobile
 * number format, and the first entry of a comma-separated list. An 18-character ID number is
 * checked by format, by its birth date fields and by a weighted check character.
 */
package com.melladex.ydlife.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * String checks. The text "null" (what a missing value becomes after +"") counts as empty.
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNullOrEmpty(String str) {
        // Unlike isEmpty, it trims first, so "  " and " null " count as empty too.
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * Checks an 18-digit ID card number: format, birth date and the check digit.
     */
    public static boolean IDCardValidate(Context context, String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (year < 1900 || month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 indexes ID_CHECK_CODES: a sum of 23
        // gives index 1, so the last character must be '0'.
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    /**
     * First url of a comma separated list.
     */
    public static String getImageFirst(String urls) {
        if (isEmpty(urls)) {
            return "";
        }
        // Only the first piece is returned: "a,b" gives "a", and ",b" gives an empty string.
        return urls.split(",")[0];
    }
}
