/*
 * Converts between Date and text with a caller-given pattern in the default locale. It adds
 * minutes to a "yyyy-MM-dd HH:mm:ss" time by parsing it, shifting it with Calendar and formatting
 * it again.
 */
package com.melladex.ydlife.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversion.
 */
public class DateUtil {

    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String parseDate2Str(Date date, String pattern) {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Text that does not fit the pattern throws IllegalArgumentException.
     */
    public static Date parseStr2Date(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Adds minutes to a "yyyy-MM-dd HH:mm:ss" time.
     */
    public static String addDateMinute(String dateTime, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseStr2Date(dateTime, DATE_TIME));
        // Calendar carries over into hours and days: 23:50:00 plus 15 gives 00:05:00 of the next
        // day, and negative minutes go back.
        calendar.add(Calendar.MINUTE, minutes);
        return parseDate2Str(calendar.getTime(), DATE_TIME);
    }
}
