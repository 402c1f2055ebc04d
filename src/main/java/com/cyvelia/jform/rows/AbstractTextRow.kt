package com.cyvelia.jform.rows

import android.content.Context

/**
 * A row laid out as title on the left and its value on the right; Form.values() reads these.
 */
abstract class AbstractTextRow<T>(context: Context) : Row<T>(context) {

    companion object {
        /** Margins around the title and value views, in dp. */
        const val DEFAULT_MARGIN_LEFT = 15
        const val DEFAULT_MARGIN_TOP = 12
        const val DEFAULT_MARGIN_BOTTOM = 12
        const val DEFAULT_MARGIN_RIGHT = 15
        /** Text size of the value and its hint, in dip. */
        const val HINT_DEFAULT = 14f
    }

    private var mPlaceholder: String? = null

    val placeholder: String?
        get() = mPlaceholder

    fun setPlaceholder(placeholder: String) {
        mPlaceholder = placeholder
    }
}
