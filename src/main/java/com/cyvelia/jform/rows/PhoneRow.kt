package com.cyvelia.jform.rows

import android.content.Context
import android.text.InputType

/**
 * A TextRow whose EditText takes a phone number.
 */
class PhoneRow(context: Context) : TextRow(context) {

    override fun inputType(): Int = InputType.TYPE_CLASS_PHONE
}
