/*
 * Shows three CheckPlaceBean rows under a styled title bar and opens CheckCarActivity when a row's
 * R.id.textchoose view is tapped. It follows the same sequence as CheckCarServeActivity but has no
 * header: set the layout first, then style top_title, fill CheckPlaceAdapter and attach the
 * child-click listener. That listener relies on the adapter registering the view in convert.
 */
package com.melladex.ydlife.ui.serve.checkcar

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.content.Intent
import android.view.View
import com.android.core.control.ScreenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melladex.ydlife.R
import com.melladex.ydlife.ui.serve.checkcar.adapter.CheckPlaceAdapter
import com.melladex.ydlife.ui.serve.checkcar.bean.CheckPlaceBean
import com.melladex.ydlife.widget.MyTitleView
import kotlinx.android.synthetic.main.activity_check_place.*

class CheckPlaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_place)
        top_title.setBackgroundResource(R.color.txt_ffb32c)
        top_title.setTitle("请选择监测站")
        top_title.setTitleTextColor(Color.WHITE)
        top_title.setLeftBackGround(R.drawable.back_white)
        // The back control only finishes this activity, returning to the previous screen.
        top_title.setLeftBtnListener(object :MyTitleView.LeftBtnListener{
            override fun onLeftBtnClick() {
                finish()
            }

        })
        val screenWidth = ScreenUtil.getScreenWidth(this@CheckPlaceActivity)

        val data= mutableListOf<CheckPlaceBean> ()

        data.add(CheckPlaceBean("dd"))
        data.add(CheckPlaceBean("dsd"))
        data.add(CheckPlaceBean("dfd"))
        val serverAdapter = CheckPlaceAdapter(data)

        // The RecyclerView needs a layout manager before it lays out any rows; LinearLayoutManager
        // stacks them vertically.
        recly_view.setLayoutManager(LinearLayoutManager(this));
        recly_view.adapter = serverAdapter
        serverAdapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // The same screen opens for every row; position is ignored, so no row data travels
                // with the Intent.
                startActivity(Intent(this@CheckPlaceActivity,CheckCarActivity::class.java))
            }
        })
    }
}
