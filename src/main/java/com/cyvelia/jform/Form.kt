/*
 * Lays out form sections in a vertical LinearLayout. create runs a configuration block on the
 * shared FormCreator and then rebuilds the child views from the sections list. FormCreator also
 * supplies a divider view between neighbouring sections. values and rowById search the rows of
 * every section in list order.
 */
package com.cyvelia.jform

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cyvelia.jform.rows.AbstractTextRow
import com.cyvelia.jform.rows.Row
import com.cyvelia.jform.section.ABstractSection

class Form : LinearLayout{
    val sections = mutableListOf<ABstractSection>()
    /**
     * Represent Form layout configuration
     */
    val formCreator = FormCreator(this)

    constructor(context: Context?) : super(context) { orientation = LinearLayout.VERTICAL }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { orientation = LinearLayout.VERTICAL }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Setup Form configurations
     * @return FormCreator
     */
    fun create(block: FormCreator.() -> Unit): FormCreator {
        formCreator.block()
        build()
        return formCreator
    }

    /**
     * Fetch Section View & its Row View,
     * and build to Form
     */
    private fun build(){
        // Clearing first keeps a repeated create call from stacking a second copy of every section
        // and divider.
        this.removeAllViews()

        val size = sections.size
        for(i in 0 until size){
            // Dividers go only between sections: three sections give two dividers, requested with
            // indices 1 and 2.
            if(i > 0){
                addView(formCreator.onCreateSectionDivider(i))
            }
            val section = sections[i].onCreateView()
            addView(section, section.layoutParams)
        }
    }

    /**
     * Get all text rows value
     */
    fun values(): Map<Int, Any?>{
        // Only text rows are collected; if two rows share an id, toMap keeps the value of the
        // later one.
        return sections.flatMap { it.rows }
                .filterIsInstance<AbstractTextRow<*>>()
                .map { it.id to it.value() }
                .toMap()
    }

    /**
     * Find row by Id
     */
    fun rowById(id: Int) : Row<*>? {
        // Returns the first row with a matching id in section order, or null when none matches.
        return sections.flatMap {
            it.rows
        }.find {
            it.id == id
        }
    }
}
