/*
 * Binds CheckPlaceServeBean rows to the item_check_car layout. convert only registers each row's
 * R.id.textchoose view, so that taps on it are forwarded to the OnItemChildClickListener set in
 * CheckCarServeActivity.
 */
package com.melladex.ydlife.ui.serve.checkcar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melladex.ydlife.R
import com.melladex.ydlife.ui.serve.checkcar.bean.CheckPlaceServeBean

class CheckCarServerAdapter(data: MutableList<CheckPlaceServeBean>) :
    BaseQuickAdapter<CheckPlaceServeBean, BaseViewHolder>(
        R.layout.item_check_car, data) {
    override fun convert(helper: BaseViewHolder?, item: CheckPlaceServeBean?) {
        helper?.let { it.addOnClickListener(R.id.textchoose) }
    }


}
