/*
 * Form row that builds a RelativeLayout with the title on the left and a single-line EditText
 * filling the rest, using the placeholder as the hint. The factory is stored at construction and
 * runs only when the section calls createView, so placeholder, isEvenly and the customizer must be
 * set before then. value reads the EditText and returns null until the view exists. Every text
 * change is passed to the value-change listeners.
 */
package com.cyvelia.jform.rows

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import com.cyvelia.jform.core.DimensionUtils

/**
 * Row with the title on the left and an EditText on the right (placeholder as hint). Its value
 * is the current text; each edit goes to the value-change listeners.
 */
open class TextRow(context: Context) : AbstractTextRow<String>(context) {

    /**
     * Null until the view is created.
     */
    var editText: EditText? = null

    /**
     * Runs on the new EditText after the row's defaults, so it can override them.
     */
    protected var customizeEditText: (TextRow, EditText) -> Unit = { row, et -> }

    /**
     * Replaces any earlier customizer, so only the last one set runs.
     */
    fun customizeEditText(block: (TextRow, EditText) -> Unit) {
        customizeEditText = block
    }

    protected open fun inputType(): Int = InputType.TYPE_CLASS_TEXT

    override fun value(): String? = editText?.text?.toString()

    init {
        // The lambda is stored, not run. It executes in createView, after subclasses are built, so
        // an overridden inputType such as PhoneRow's is used.
        onCreateView {
            val layout = RelativeLayout(context)

            createTitleView()
            // The title needs an id so the EditText can be placed RIGHT_OF it.
            titleView!!.id = View.generateViewId()
            val titleLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            titleLayoutParams.leftMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_LEFT)
            titleLayoutParams.topMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_TOP)
            titleLayoutParams.bottomMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_BOTTOM)
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            titleView?.layoutParams = titleLayoutParams
            layout.addView(titleView)

            val et = AppCompatEditText(context)
            editText = et
            // Read when the view is built, so calling setPlaceholder later does not change the
            // hint.
            et.hint = placeholder
            et.inputType = inputType()
            et.setSingleLine()
            et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, HINT_DEFAULT)
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Fires on every change, including text set by code, and passes the whole
                    // current text.
                    notifyValueChanged(s?.toString())
                }
            })
            // Runs after the defaults above, so it can change the hint, input type or text size.
            // Any layoutParams it sets are replaced just below.
            customizeEditText.invoke(this, et)

            // With isEvenly, the EditText is fixed at evenlyWith dp; the default 48 dp at density
            // 2 is 96 pixels. Otherwise it wraps its content.
            val params = if (isEvenly) {
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(evenlyWith))
            } else {
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            params.leftMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_LEFT)
            params.rightMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_RIGHT)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            // MATCH_PARENT with RIGHT_OF and ALIGN_PARENT_RIGHT makes the EditText span from the
            // title to the right edge.
            params.addRule(RelativeLayout.RIGHT_OF, titleView!!.id)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            et.layoutParams = params
            layout.addView(et)

            layout
        }
    }
}
