/*
 * Binds the reservation detail screen's views into the activity's fields by id, and routes taps on
 * the cancel button to the activity's click handler. bind looks up each required view in source,
 * casts it to the field's type and stores it on the target. unbind later nulls the same ten
 * fields.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class MyReservationDetailActivity$$ViewBinder<T extends MyReservationDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each description string names the field, and ButterKnife uses it in the error it raises when
     * that view id is absent from source.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
        target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tvBeiZhu'");
        target.tvBeiZhu = finder.castView(view, R.id.tv_bei_zhu, "field 'tvBeiZhu'");
        // One lookup serves two purposes here: the view is stored in btnCancel and also gets the
        // click listener, which is why the description names both the field and the method.
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        // The debouncing listener filters rapid repeated taps, so a quick double tap passes a
        // single click to onViewClicked and opens only one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity no longer holds the views; the click
     * listener stays attached to the button view itself.
     */
    @Override public void unbind(T target) {
        target.mMyTitleView = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvBeiZhu = null;
        target.btnCancel = null;
    }
}
