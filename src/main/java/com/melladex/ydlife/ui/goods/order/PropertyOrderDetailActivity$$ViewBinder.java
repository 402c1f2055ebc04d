/*
 * Fills the property payment detail screen's title bar, status image and text fields from its
 * layout, and clears them again in unbind. bind fails on the first id missing from the layout. No
 * click handlers are attached here, so the back button is wired by the activity itself.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class PropertyOrderDetailActivity$$ViewBinder<T extends PropertyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field is named mMyTitleView while the id is top_title. The quoted text is what
        // appears in the error if this lookup fails.
        view = finder.findRequiredView(source, R.id.top_title, "field 'mMyTitleView'");
        target.mMyTitleView = finder.castView(view, R.id.top_title, "field 'mMyTitleView'");
        view = finder.findRequiredView(source, R.id.tv_serve_type, "field 'tvServeType'");
        target.tvServeType = finder.castView(view, R.id.tv_serve_type, "field 'tvServeType'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // Only this view is an ImageView. The activity swaps its drawable according to the payment
        // state.
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
        target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
        target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
        view = finder.findRequiredView(source, R.id.tv_oder_num, "field 'tvOderNum'");
        target.tvOderNum = finder.castView(view, R.id.tv_oder_num, "field 'tvOderNum'");
    }

    @Override
    public void unbind(T target) {
        // Each of the ten fields bind assigns is cleared here, so the activity must not touch
        // these views after unbinding.
        target.mMyTitleView = null;
        target.tvServeType = null;
        target.tvAddress = null;
        target.tvName = null;
        target.ivStatus = null;
        target.tvStartTime = null;
        target.tvWeek = null;
        target.tvMoney = null;
        target.tvCreatTime = null;
        target.tvOderNum = null;
    }
}
