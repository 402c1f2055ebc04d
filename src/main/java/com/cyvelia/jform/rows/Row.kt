package com.cyvelia.jform.rows

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Base of every form row (not a View itself): an id, a title, a value of type T, an optional
 * validator and the factory that builds the row's view when its section is laid out.
 */
abstract class Row<T>(val context: Context) {

    private var mId: Int = 0
    private var mTitle: String = ""
    private var viewFactory: (() -> View)? = null
    private var validator: ((T?) -> Boolean)? = null
    private val viewCreatedListeners = mutableListOf<(Row<T>) -> Unit>()
    private val valueChangeListeners = mutableListOf<(Row<T>, T?) -> Unit>()

    val id: Int
        get() = mId

    fun setId(id: Int) {
        mId = id
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    /**
     * The title label, null until createTitleView runs.
     */
    var titleView: TextView? = null

    /**
     * When set, the row's value view gets a fixed height of evenlyWith dp.
     */
    var isEvenly: Boolean = false
    var evenlyWith: Int = 48

    /**
     * The row's view, null until its section builds it.
     */
    var view: View? = null
        private set

    fun createTitleView(): TextView {
        val textView = AppCompatTextView(context)
        textView.text = mTitle
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        titleView = textView
        return textView
    }

    /**
     * Stores the factory that builds the row's view; subclasses call it from their init.
     */
    fun onCreateView(factory: () -> View) {
        viewFactory = factory
    }

    /**
     * Builds the row's view with the stored factory, then tells the view-created listeners.
     */
    fun createView(): View {
        val created = viewFactory!!.invoke()
        view = created
        viewCreatedListeners.forEach { it(this) }
        return created
    }

    fun addOnViewCreatedListener(listener: (Row<T>) -> Unit) {
        viewCreatedListeners.add(listener)
    }

    fun addValueChangeListener(listener: (Row<T>, T?) -> Unit) {
        valueChangeListeners.add(listener)
    }

    protected fun notifyValueChanged(value: T?) {
        valueChangeListeners.forEach { it(this, value) }
    }

    fun setValidator(validator: (T?) -> Boolean) {
        this.validator = validator
    }

    /**
     * True when no validator is set or the validator accepts the current value.
     */
    fun isValid(): Boolean {
        return validator?.invoke(value()) ?: true
    }

    abstract fun value(): T?

    open fun onValueClicked() {
    }
}
