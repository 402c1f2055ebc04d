/*
 * Defines a row that places a title on the left and a RecyclerView on the right inside a
 * RelativeLayout, and reports a Boolean flag as its value. The layout is produced by the block
 * passed to onCreateView in init. Each time that block runs, it builds a new RecyclerView and
 * stores it in recy.
 */
package com.cyvelia.jform.rows

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import com.cyvelia.jform.core.DimensionUtils

class AddMultivaluedRow(context: Context): AbstractTextRow<Boolean>(context){
    /**
     * Reports the public value flag, which starts false and is not changed by the code shown here.
     */
    override fun value(): Boolean{
        return value
    }

    protected var customizeCheckBox: AddMultivaluedRow.(CheckBox) -> Unit = { editText ->
        editText.text = ""
    }

    var value = false

    var recy : RecyclerView? = null

    fun customizeCheckBox(block: AddMultivaluedRow.(CheckBox) -> Unit) {
        customizeCheckBox = block
    }

    /**
     * Replaces recy on every call, so it always refers to the most recently built list.
     */
    fun onCreateCheckView(): RecyclerView {
        recy = RecyclerView(context)
        return recy as RecyclerView
    }

    init {
        onCreateView {

            val mainLayout = RelativeLayout(context)

            val editTextView = onCreateCheckView()

            // With isEvenly set, the list height is fixed at evenlyWith dp converted to pixels;
            // otherwise the list wraps its content.
            val editTextLayout = if (isEvenly) {
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(evenlyWith))
            } else {
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            editTextLayout.topMargin = DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_TOP)

            // The list is centred vertically and pinned to the right edge, opposite the
            // left-aligned title.
            editTextLayout.addRule(RelativeLayout.CENTER_VERTICAL)
            editTextLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            editTextView.layoutParams = editTextLayout

            mainLayout.addView(editTextView)

            createTitleView()

            val titleLayout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // The title gets all four default margins, while the list gets only the top one.
            titleLayout.leftMargin = DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_LEFT)
            titleLayout.topMargin = DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_TOP)
            titleLayout.bottomMargin = DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_BOTTOM)
            titleLayout.rightMargin = DimensionUtils.dpToPx(AbstractTextRow.DEFAULT_MARGIN_RIGHT)
            titleLayout.addRule(RelativeLayout.CENTER_VERTICAL)
            titleLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            titleView?.layoutParams = titleLayout
            mainLayout.addView(titleView)

            // The RelativeLayout, as the last expression, is the view this block returns.
            mainLayout
        }
    }
}
