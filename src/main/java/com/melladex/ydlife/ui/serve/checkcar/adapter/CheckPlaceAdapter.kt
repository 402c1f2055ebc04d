/*
 * Binds CheckPlaceBean rows to the item_check_car_place layout. convert only registers each row's
 * R.id.textchoose view, which is what lets CheckPlaceActivity's child-click listener receive taps.
 */
package com.melladex.ydlife.ui.serve.checkcar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melladex.ydlife.R
import com.melladex.ydlife.ui.serve.checkcar.bean.CheckPlaceBean

class CheckPlaceAdapter(data:MutableList<CheckPlaceBean>) :
BaseQuickAdapter<CheckPlaceBean,BaseViewHolder>(R.layout.item_check_car_place,data) {

    override fun convert(helper: BaseViewHolder?, item: CheckPlaceBean?) {
        helper?.let { it.addOnClickListener(R.id.textchoose) }
    }
}
