/*
 * Screen width in pixels and dp-to-pixel conversion, both using the context's display metrics.
 */
package com.android.core.control;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 1 dp at density 2.75 gives 3.25, which
        // casts to 3.
        return (int) (dp * density + 0.5f);
    }
}
