/*
 * Writes debug-level logcat lines under a caller tag or the fixed tag "ydlife"; String.valueOf
 * logs a null message as "null".
 */
package com.melladex.ydlife.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    private static final String TAG = "ydlife";

    public static void showLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void showPrint(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
