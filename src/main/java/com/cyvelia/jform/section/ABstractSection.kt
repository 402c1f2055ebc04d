package com.cyvelia.jform.section

import android.content.Context
import android.view.View
import com.cyvelia.jform.rows.Row

/**
 * A group of rows in a Form. onCreateView returns the section's view with its layout params set,
 * since Form adds it with them.
 */
abstract class ABstractSection(val context: Context) {

    val rows: MutableList<Row<*>> = mutableListOf()

    abstract fun onCreateView(): View
}
