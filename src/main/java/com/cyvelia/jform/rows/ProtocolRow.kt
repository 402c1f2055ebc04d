/*
 * Builds a form row with a checkbox on the left and, to its right, a title with the protocol name
 * in brackets, where the name is clickable and tinted. The row's Boolean value starts from value.
 * It is copied into the checkbox when the view is built, and after that the checkbox's change
 * listener writes every toggle back into it. protocolName and any customizeCheckBox block are read
 * only inside the onCreateView block, so both must be set before the view is built.
 */
package com.cyvelia.jform.rows

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatCheckBox
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Toast

import com.cyvelia.jform.core.DimensionUtils

class ProtocolRow(context: Context): AbstractTextRow<Boolean>(context) {
    var value: Boolean = false
    var checkbox:CheckBox? = null
    var protocolName:String = ""

    /**
     * Click handler for the protocol name span. It shows a short toast using the row's context.
     */
    inner  class xieyi: ClickableSpan() {
        override fun onClick(widget: View) {
            Toast.makeText(context,"dsf",Toast.LENGTH_SHORT).show()
        }
    }

    override fun value(): Boolean? {
        return value
    }

    /**
     * The default customization clears the checkbox's own label, so only the title view carries
     * text. The block runs as an extension on this row.
     */
    protected var customizeCheckBox: ProtocolRow.(CheckBox) -> Unit = { editText ->
        editText.setText("")
    }

    /**
     * Replaces the customization. It affects only checkboxes built after this call, since
     * onCreateCheckView reads it at creation.
     */
    fun customizeCheckBox(block: ProtocolRow.(CheckBox) -> Unit) {
        customizeCheckBox = block
    }


    init {
        onCreateView {
            val layout = RelativeLayout(context)

            onCreateCheckView()
            var params: RelativeLayout.LayoutParams
            // With isEvenly the checkbox gets a fixed height of evenlyWith dp. Otherwise it wraps
            // its content.
            if (isEvenly) {
                params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DimensionUtils.dpToPx(evenlyWith)
                )
            } else {
                params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            params.leftMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_LEFT)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            checkbox?.layoutParams = params
            // Fixed id so the title can be placed to the right of the checkbox
            checkbox?.id = 9438498
            layout.addView(checkbox)


            createTitleView()
            var titleLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            titleLayoutParams.topMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_TOP)
            titleLayoutParams.bottomMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_BOTTOM)
            titleLayoutParams.rightMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_RIGHT)
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)

            // Places the title to the right of the checkbox through the id set above, so the
            // checkbox must already exist here.
            titleLayoutParams.addRule(RelativeLayout.RIGHT_OF,checkbox?.id!!)


            val text = SpannableString("我已阅读《${protocolName}》")

            // The clickable span covers the protocol name, the color also covers the brackets
            val ss = ForegroundColorSpan(Color.parseColor("#F23232"))
            val xieyi = xieyi()
            // The offsets assume a five-character prefix before the name. For a protocolName of
            // length 2, the clickable span covers 5..7 and the color span covers 4..8, which takes
            // in both brackets.
            text.setSpan(xieyi,5,protocolName.length+5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(ss, 4, protocolName.length+6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // and onClick would never fire.
            titleView?.movementMethod= LinkMovementMethod.getInstance()

            titleView?.text = text

            titleView?.layoutParams = titleLayoutParams
            layout.addView(titleView)

            layout
        }

    }
    fun onCreateCheckView(): CheckBox {
        checkbox = AppCompatCheckBox(context)
        // The checkbox starts from the current value. The listener then writes each toggle back,
        // so value() returns the user's latest choice.
        checkbox!!.isChecked = value
        checkbox!!.setOnCheckedChangeListener{ compoundButton, b ->
            this.value = b
        }
        // The customization runs after the listener is attached, so a block can adjust or replace
        // it.
        customizeCheckBox(this, checkbox as CheckBox)
        return checkbox as CheckBox
    }
}
