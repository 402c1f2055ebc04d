package com.cyvelia.jform

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cyvelia.jform.core.DimensionUtils
import com.cyvelia.jform.section.Section

/**
 * Receiver of Form.create {}: declares the form's sections in order.
 */
class FormCreator(private val form: Form) {

    /**
     * Builds a section titled [title], lets [block] add its rows, and appends it to the form.
     */
    fun section(title: String, block: Section.() -> Unit) {
        val section = Section(form.context, title)
        section.block()
        form.sections.add(section)
    }

    /**
     * The gap drawn between two sections; [index] is the index of the section that follows it.
     */
    fun onCreateSectionDivider(index: Int): View {
        val divider = View(form.context)
        divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(10))
        divider.setBackgroundColor(Color.parseColor("#f2f2f2"))
        return divider
    }
}
