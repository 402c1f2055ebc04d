/*
 * Holds a mutable pair of string key and string value.
 */
package com.cyvelia.jform.bean

data class MultivalueBean(
        var key: String,
        var value: String
)
