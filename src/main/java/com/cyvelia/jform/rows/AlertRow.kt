/*
 * Builds a form row with a title on the left and a tappable text on the right, whose string value
 * is picked from a list. Tapping the text calls onValueClicked, which passes a fresh ResultHandler
 * to the datePicker lambda. The default lambda opens a single-choice AlertDialog over alertItem
 * and writes the chosen entry into value. The value setter pushes each change into dateView, and
 * the validator accepts any non-null value.
 */
package com.cyvelia.jform.rows

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyvelia.jform.R
import com.cyvelia.jform.core.DimensionUtils
import com.cyvelia.jform.core.ResultHandler

open class AlertRow(context: Context) : AbstractTextRow<String>(context) {

    /**
     * This is read at each click, so a lambda set through datePicker() takes effect on the next
     * tap, even after the view exists.
     */
    protected var datePicker: (AlertRow, ResultHandler<String>) -> Unit

    fun datePicker(block: (AlertRow, ResultHandler<String>) -> Unit) {
        datePicker = block
    }

    /**
     * The default dialog preselects this index and stores the last pick in it, so the dialog
     * reopens on the previous choice; it starts at 0.
     */
    var potsion:Int=0
    var alertItem: Array<String>? = null
    var value: String? = null
        set(value) {
            field = value
            // dateView is null until onCreateView runs, so the safe call skips it and onCreateView
            // copies the text in later.
            dateView?.text = value
        }

    var dateView: TextView? = null

    /**
     * This is invoked once, from createDateView, so replacing it after the view is built leaves
     * the existing dateView unchanged.
     */
    protected var customizeDateView: (AlertRow, TextView) -> Unit

    var alertTitle: String = "";
    var defaultDate: String? = null

    init {
        datePicker = { dateRow, resultHandler -> openDefaultAlert(dateRow, resultHandler) }
        customizeDateView = { dateRow, textView ->
            val dra = context.resources.getDrawable(R.drawable.you)
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight())
            textView.setCompoundDrawables(null, null, dra, null)
        }
        setValidator { it != null }
        onCreateView {
            val layout = RelativeLayout(context)

            createDateView()

            val params: RelativeLayout.LayoutParams
            // With isEvenly set, the value text gets a fixed height of evenlyWith dp; otherwise it
            // wraps its content.
            if (this@AlertRow.isEvenly) {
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
            dateView?.layoutParams = params
            dateView?.hint = defaultDate
            dateView?.text = value
            dateView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, HINT_DEFAULT)
            dateView?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            layout.addView(dateView)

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

        // The listener is attached only after the view exists, because dateView is created inside
        // onCreateView.
        addOnViewCreatedListener { dateView?.setOnClickListener { onValueClicked() } }
    }

    fun customizeDateView(block: (AlertRow, TextView) -> Unit) {
        customizeDateView = block
    }

    fun openDefaultAlert(row: AlertRow, resultHandler: ResultHandler<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(alertTitle)
        alertItem?.let {
            // For example, alertItem ["A", "B", "C"] with potsion 0 preselects A; tapping the
            // third entry sets potsion to 2 and value to "C", then closes the dialog. A null
            // alertItem shows only the title.
            builder.setSingleChoiceItems(it, potsion, {
                dialog: DialogInterface, which: Int -> potsion=which; value=it.get(which);dialog.cancel()
            })
        }
        builder.show()
    }

    protected fun createDateView(): TextView {
        dateView = AppCompatTextView(context)
        customizeDateView.invoke(this, dateView!!)
        return dateView!!
    }

    override fun onValueClicked() {
        // A new handler is made for each click, and any picker that completes it sets value
        // through this listener.
        val resultHandler = ResultHandler<String>()
        resultHandler.registerListener {
            value = it
        }
        datePicker.invoke(this, resultHandler)
    }

    override fun value(): String? = value

}
