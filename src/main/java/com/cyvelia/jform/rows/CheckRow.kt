/*
 * Builds a form row with a title on the left and a check box on the right, whose checked state is
 * the row's Boolean value. onCreateCheckView seeds the box from value, installs a listener that
 * copies every toggle back into value, and then runs the customizeCheckBox lambda. onCreateView
 * places the box and the title in a RelativeLayout.
 */
package com.cyvelia.jform.rows

import android.content.Context
import android.support.v7.widget.AppCompatCheckBox
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import com.cyvelia.jform.core.DimensionUtils

/**
 * Row with a title and a check box.
 */
class CheckRow(context: Context) : AbstractTextRow< Boolean>(context) {

    var checkbox: CheckBox? = null

    /**
     * The box reads this only once, at creation; after that the check listener writes it, so
     * value() never returns null.
     */
    var value: Boolean = false

    override fun value(): Boolean?{
      return  value
   }

    /**
     * The default clears the box's own label, since the title view supplies the text.
     */
    protected var customizeCheckBox: (CheckRow, CheckBox) -> Unit = {
        row, editText -> editText.setText("")
    }



    init {
        onCreateView {
            val layout = RelativeLayout(context)

            onCreateCheckView()

            val params: RelativeLayout.LayoutParams
            // With isEvenly set, the box gets a fixed height of evenlyWith dp; otherwise it wraps
            // its content.
            if (this@CheckRow.isEvenly) {
                params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(evenlyWith))
            } else {
                params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            params.leftMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_LEFT)
            params.topMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_TOP)
            params.bottomMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_BOTTOM)
            params.rightMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_RIGHT)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            checkbox?.layoutParams = params
            layout.addView(checkbox)

            createTitleView()
            val titleLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            titleLayoutParams.leftMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_LEFT)
            titleLayoutParams.topMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_TOP)
            titleLayoutParams.bottomMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_BOTTOM)
            titleLayoutParams.rightMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_RIGHT)
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            titleView?.layoutParams = titleLayoutParams
            layout.addView(titleView)

            layout
        }
    }

    fun customizeCheckBox(block: (CheckRow, CheckBox) -> Unit) {
        customizeCheckBox = block
    }

    fun onCreateCheckView(): CheckBox {
        checkbox = AppCompatCheckBox(context)
        checkbox!!.isChecked = value
        checkbox!!.setOnCheckedChangeListener { buttonView, isChecked ->
            value = isChecked
        }
        // This runs after the listener is set, so a custom block can replace that listener and
        // stop value from tracking the box.
        customizeCheckBox.invoke(this, checkbox!!)
        return checkbox!!
    }

}
