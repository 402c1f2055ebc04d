/*
 * Connects the eleven view fields of CarFeeOrderDetailActivity to views by resource id, and
 * releases them again. bind finds each required view in the source, casts it to the field's
 * declared type and assigns it. The quoted field name goes into the error raised when a view is
 * missing or has the wrong type. unbind nulls the same eleven fields so no view reference outlives
 * teardown. The ids here must stay in step with the @Bind annotations in the activity.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class CarFeeOrderDetailActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.CarFeeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One holder is reused for all eleven lookups, and each find and its cast must name the
        // same id.
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mMyTitleView'");
        target.mMyTitleView = finder.castView(view, R.id.titlebar, "field 'mMyTitleView'");
        view = finder.findRequiredView(source, R.id.tv_serve_type, "field 'tvServeType'");
        target.tvServeType = finder.castView(view, R.id.tv_serve_type, "field 'tvServeType'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // ivStatus is cast to ImageView; the other fields are cast to their own declared types in
        // the same way.
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
        target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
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
        // Clears every field that bind sets, in the same order, so a new binding needs a matching
        // line here.
        target.mMyTitleView = null;
        target.tvServeType = null;
        target.tvAddress = null;
        target.tvName = null;
        target.ivStatus = null;
        target.tvCarNum = null;
        target.tvTime = null;
        target.tvWeek = null;
        target.tvMoney = null;
        target.tvCreatTime = null;
        target.tvOderNum = null;
    }
}
