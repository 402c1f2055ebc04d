/*
 * Shows a list under a styled title bar, topped by a banner header sized to the screen, and opens
 * CheckPlaceActivity when a row's choose control is tapped. onCreate sets the layout before
 * touching top_title or recly_view. It then builds three CheckPlaceServeBean rows for
 * CheckCarServerAdapter and wires its child-click callback. That callback only fires for the
 * R.id.textchoose view that the adapter's convert registers.
 */
package com.melladex.ydlife.ui.serve.checkcar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.core.control.ScreenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melladex.ydlife.R
import com.melladex.ydlife.ui.serve.checkcar.adapter.CheckCarServerAdapter
import com.melladex.ydlife.ui.serve.checkcar.bean.CheckPlaceServeBean
import com.melladex.ydlife.widget.MyTitleView
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.activity_check_car_serve.*

class CheckCarServeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_car_serve)
        top_title.setBackgroundResource(R.color.txt_ffb32c)
        top_title.setTitle("检车服务")
        top_title.setTitleTextColor(Color.WHITE)
        top_title.setLeftBackGround(R.drawable.back_white)
        // Back only finishes this activity.
        top_title.setLeftBtnListener(object :MyTitleView.LeftBtnListener{
            override fun onLeftBtnClick() {
                finish()
            }

        })
        val screenWidth = ScreenUtil.getScreenWidth(this@CheckCarServeActivity)
        var view = View.inflate(this, R.layout.week_pin_header, null)
        val banner = view.findViewById<View>(R.id.banner) as Banner
        val iv_banner_bg = view.findViewById<View>(R.id.iv_banner_bg) as ImageView
        // The banner and its background image share one LayoutParams: full screen width, and two
        // fifths of that as height. The math is integer, so a 1080 px width gives 432 px.
        val layoutParams = LinearLayout.LayoutParams(
            screenWidth,
            screenWidth * 2 / 5
        )
        banner.setLayoutParams(layoutParams)
        iv_banner_bg.setLayoutParams(layoutParams)
        banner.visibility = View.GONE
        banner.visibility = View.VISIBLE

        val data= mutableListOf<CheckPlaceServeBean> ()

        data.add(CheckPlaceServeBean("dd"))
        data.add(CheckPlaceServeBean("dsd"))
        data.add(CheckPlaceServeBean("dfd"))
        val serverAdapter = CheckCarServerAdapter(data)

        // The inflated header sits above the three rows inside the same RecyclerView, so it
        // scrolls away with them.
        serverAdapter.setHeaderView(view)
        recly_view.setLayoutManager(LinearLayoutManager(this));
        recly_view.adapter = serverAdapter
        serverAdapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Every row opens the same next screen. Neither position nor the clicked view is
                // read, so nothing about the chosen row is passed on.
                startActivity(Intent(this@CheckCarServeActivity,CheckPlaceActivity::class.java))
            }
        })
    }
}
