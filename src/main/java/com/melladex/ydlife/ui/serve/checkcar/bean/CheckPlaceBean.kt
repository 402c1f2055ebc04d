/*
 * Holds one nullable string, st, as a row of CheckPlaceAdapter.
 */
package com.melladex.ydlife.ui.serve.checkcar.bean

data class CheckPlaceBean (val st:String?)
