package com.melladex.ydlife.utils;

import android.content.Context;

/**
 * Size conversion.
 */
public class UIUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which gives 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
