/*
 * Section of a form built through FormCreator.section. Each row helper creates a row of one type,
 * runs the caller's block on it and appends it to rows. onCreateView turns the section into a
 * vertical LinearLayout, with an optional title text and then each row's view in order, optionally
 * separated by 1-pixel lines. Row views are created only there, so calling it again builds new
 * views for the same rows.
 */
package com.cyvelia.jform.section

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cyvelia.jform.core.DimensionUtils
import com.cyvelia.jform.rows.AbstractTextRow
import com.cyvelia.jform.rows.AddMultivaluedRow
import com.cyvelia.jform.rows.AlertRow
import com.cyvelia.jform.rows.CheckRow
import com.cyvelia.jform.rows.PhoneRow
import com.cyvelia.jform.rows.ProtocolRow
import com.cyvelia.jform.rows.RightRow
import com.cyvelia.jform.rows.Row
import com.cyvelia.jform.rows.TextRow

/**
 * The section built by FormCreator.section(title) {}: a title line, then its rows top to bottom,
 * with a divider line between rows when islines is set.
 */
class Section(context: Context, private val title: String) : ABstractSection(context) {

    private var mId: Int = 0
    /**
     * Off by default, so rows are stacked with no separator lines.
     */
    private var islines: Boolean = false
    private var titleTextColor: Int = Color.parseColor("#999999")

    val id: Int
        get() = mId

    fun setId(id: Int) {
        mId = id
    }

    fun setIslines(islines: Boolean) {
        this.islines = islines
    }

    fun setTitleTextColor(color: Int) {
        titleTextColor = color
    }

    fun textRow(block: TextRow.() -> Unit) {
        addRow(TextRow(context), block)
    }

    fun phoneRow(block: PhoneRow.() -> Unit) {
        addRow(PhoneRow(context), block)
    }

    fun alertRow(block: AlertRow.() -> Unit) {
        addRow(AlertRow(context), block)
    }

    fun protocolRow(block: ProtocolRow.() -> Unit) {
        addRow(ProtocolRow(context), block)
    }

    fun checkRow(block: CheckRow.() -> Unit) {
        addRow(CheckRow(context), block)
    }

    fun rightRow(block: RightRow.() -> Unit) {
        addRow(RightRow(context), block)
    }

    fun addMultivaluedRow(block: AddMultivaluedRow.() -> Unit) {
        addRow(AddMultivaluedRow(context), block)
    }

    /**
     * The block runs before the row is added, so rows keep the order in which their helpers are
     * called.
     */
    private fun <R : Row<*>> addRow(row: R, block: R.() -> Unit) {
        row.block()
        rows.add(row)
    }

    override fun onCreateView(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // An empty title adds no title view at all.
        if (title.isNotEmpty()) {
            val titleView = AppCompatTextView(context)
            titleView.text = title
            titleView.setTextColor(titleTextColor)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            titleView.setPadding(DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_LEFT), DimensionUtils.dpToPx(10),
                    DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_RIGHT), DimensionUtils.dpToPx(10))
            layout.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        for (i in rows.indices) {
            // A line goes above every row except the first when there is no title. With a title
            // and three rows this gives three lines; without a title it gives two.
            if (islines && (i > 0 || title.isNotEmpty())) {
                val line = View(context)
                line.setBackgroundColor(Color.parseColor("#e5e5e5"))
                // One pixel high whatever the density, inset on the left by the rows' 15 dp margin
                // and running to the right edge.
                val lineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                lineParams.leftMargin = DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_LEFT)
                layout.addView(line, lineParams)
            }
            // Each row's createView runs its factory, stores the view on the row and tells its
            // view-created listeners.
            layout.addView(rows[i].createView(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return layout
    }
}
