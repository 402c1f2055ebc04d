/*
 * Connects PayPropertyActivity's annotated view fields to the views in its layout, and sends
 * clicks on the period selector and the pay button to its onViewClicked method. bind looks up each
 * view by id through the Finder, casts it to the field's type and assigns it. unbind clears the
 * same ten fields, so the activity no longer holds the views. bind has to run before the activity
 * reads any of these fields.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class PayPropertyActivity$$ViewBinder<T extends PayPropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the description string when the id is absent, so a
    // layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_stand, "field 'tvStand'");
    target.tvStand = finder.castView(view, R.id.tv_stand, "field 'tvStand'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    // llSelect and btnPay share one handler method, and onViewClicked tells them apart by view id.
    // The debouncing listener ignores a further tap that arrives before the main thread has run
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay attached to the views
    // themselves.
    target.topTitle = null;
    target.tvHouseName = null;
    target.tvCompanyName = null;
    target.tvArea = null;
    target.tvStand = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.llSelect = null;
    target.tvMoney = null;
    target.btnPay = null;
  }
}
