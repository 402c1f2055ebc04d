package com.cyvelia.jform.core

import android.content.res.Resources

/**
 * Converts dp to pixels with the device's display density (no Context needed).
 */
object DimensionUtils {

    fun dpToPx(dp: Int): Int {
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }
}
