/*
 * Connects the eight view fields of CallOrderDetailActivity to views in its layout, and releases
 * them later. bind finds each required view in the source by resource id, casts it to the field's
 * declared type and stores it on the target. The quoted field name goes into the error raised when
 * a view is missing or has the wrong type. unbind sets the same eight fields back to null, so the
 * target keeps no view references after teardown.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class CallOrderDetailActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.CallOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holder is reused for every lookup, and each find-then-cast pair must use the
        // same id.
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mMyTitleView'");
        target.mMyTitleView = finder.castView(view, R.id.titlebar, "field 'mMyTitleView'");
        view = finder.findRequiredView(source, R.id.tv_serve_type, "field 'tvServeType'");
        target.tvServeType = finder.castView(view, R.id.tv_serve_type, "field 'tvServeType'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
        target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
        view = finder.findRequiredView(source, R.id.tv_oder_num, "field 'tvOderNum'");
        target.tvOderNum = finder.castView(view, R.id.tv_oder_num, "field 'tvOderNum'");
        view = finder.findRequiredView(source, R.id.tv_account_money, "field 'tvAccountMoney'");
        target.tvAccountMoney = finder.castView(view, R.id.tv_account_money, "field 'tvAccountMoney'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, so a field added to bind must also be nulled
        // here.
        target.mMyTitleView = null;
        target.tvServeType = null;
        target.tvPhone = null;
        target.tvMoney = null;
        target.ivStatus = null;
        target.tvCreatTime = null;
        target.tvOderNum = null;
        target.tvAccountMoney = null;
    }
}
