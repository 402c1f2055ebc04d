/*
 * Builds a form row with a title on the left and a tappable text view on the right that shows a
 * String value. The row counts as valid once the value is non-null. Tapping the text view calls
 * onValueClicked, which passes a fresh ResultHandler to the datePicker block. When that handler
 * reports a result, its listener assigns value, and the setter pushes the text into dateView.
 * datePicker and customizeDateView are replaceable extension blocks. customizeDateView must be set
 * before the view is built, because createDateView reads it once inside onCreateView.
 */
package com.cyvelia.jform.rows

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.cyvelia.jform.core.DimensionUtils
import com.cyvelia.jform.core.ResultHandler

open class RightRow(context: Context): AbstractTextRow<String>(context) {
    var defaultDate: String? = null
    var dateView: TextView? = null
    var value: String? = null
        set(value) {
            // Keeps the shown text in step; onCreateView copies a value assigned before the view
            // exists into dateView.
            field = value
            dateView?.text = value
        }

    /**
     * The default picker shows a toast and never reports to the handler, so value stays unchanged.
     * Supply a block that reports a String to the handler to set the value.
     */
    protected var datePicker: RightRow.(ResultHandler<String>) -> Unit = { resultHandler ->
        Toast.makeText(context,"弹框",Toast.LENGTH_SHORT).show()
    }

    /**
     * The default styling right-aligns the text and adds an icon at its end. setCompoundDrawables
     * draws nothing without bounds, which is why the bounds are set from the drawable's minimum
     * size.
     */
    protected var customizeDateView: RightRow.(TextView) -> Unit = { textView ->
        textView.gravity=Gravity.RIGHT
        var img = context.getResources().getDrawable(com.cyvelia.jform.R.drawable.you)
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight())
        textView.setCompoundDrawables(null, null, img, null);
    }

    /**
     * Builds a new TextView on each call, replaces dateView with it, then applies the
     * customization.
     */
    protected fun createDateView(): TextView {
        dateView = AppCompatTextView(context)
        customizeDateView(this, dateView as TextView)
        return dateView as TextView
    }

    /**
     * Each click builds a new ResultHandler. Whatever String the picker reports to it is written
     * to value, and the setter then shows it in dateView.
     */
    open override fun onValueClicked() {
        var resultHandler =  ResultHandler<String>()
        resultHandler.registerListener {
            value = it
        }
        datePicker.invoke(this,resultHandler)
    }

    fun datePicker(block: RightRow.(ResultHandler<String>) -> Unit) {
        datePicker = block
    }

    fun customizeDateView(block: RightRow.(TextView) -> Unit) {
        customizeDateView = block
    }

    override fun value(): String? {
        return value
    }

    init {
        // Any non-null String passes, including an empty one. Null fails.
        setValidator {
            it != null
        }
        onCreateView {
            val layout = RelativeLayout(context)
            createDateView()
            var params: RelativeLayout.LayoutParams
            // With isEvenly the value view gets a fixed height of evenlyWith dp. Otherwise it
            // wraps its content.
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
            params.topMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_TOP)
            params.bottomMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_BOTTOM)
            params.rightMargin = DimensionUtils.dpToPx(DEFAULT_MARGIN_RIGHT)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            dateView?.layoutParams = params
            // defaultDate is used only as a hint, shown while the text is empty. It is never
            // stored as value, so it does not satisfy the validator.
            dateView?.hint= defaultDate
            dateView?.text = value
            // This runs after createDateView, so it replaces any gravity the customization block
            // set, including the default RIGHT.
            dateView?.gravity =Gravity.CENTER_VERTICAL
            dateView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, HINT_DEFAULT)

            layout.addView(dateView)

            createTitleView()
            var titleLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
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

        // The click listener is attached only once the view exists, because dateView is created
        // inside onCreateView.
        addOnViewCreatedListener {
            dateView?.setOnClickListener {
                this.onValueClicked()
            }
        }
    }
}
