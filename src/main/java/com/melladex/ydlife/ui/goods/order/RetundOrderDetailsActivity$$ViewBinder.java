/*
 * Looks up each view that the RetundOrderDetailsActivity fields refer to in the given source and
 * stores it on the target, then clears those same fields again on unbind. Every lookup is
 * required, so a layout that lacks any of the eleven ids makes bind fail rather than leave a field
 * null.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class RetundOrderDetailsActivity$$ViewBinder<T extends RetundOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view by id in source, then casts it to the field's declared
     * type. The quoted description is what the error message names if the view is absent or of the
     * wrong type. Only fields are set here; no click listeners are attached.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title view is looked up by a literal id rather than an R.id constant, and the same
        // literal is used for both the lookup and the cast.
        view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
        target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.iv_good_img, "field 'ivGoodImg'");
        target.ivGoodImg = finder.castView(view, R.id.iv_good_img, "field 'ivGoodImg'");
        view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
        target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.lay_goods_one, "field 'layGoodsOne'");
        target.layGoodsOne = finder.castView(view, R.id.lay_goods_one, "field 'layGoodsOne'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
        target.tvReturnMoney = finder.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    }

    /**
     * Sets every field bound above back to null, so the activity holds no references to the views
     * after unbinding. This list must stay in step with the one in bind.
     */
    @Override public void unbind(T target) {
        target.topTitle = null;
        target.ivGoodImg = null;
        target.tvGoodName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNum = null;
        target.layGoodsOne = null;
        target.tvReason = null;
        target.textView3 = null;
        target.tvReturnMoney = null;
        target.tvTime = null;
        target.tvCode = null;
    }
}
