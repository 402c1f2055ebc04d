/*
 * Binds the fee detail screen's title bar, six text views and pay button to the activity's fields,
 * and routes pay button clicks to onViewClicked. Each lookup fails with a message naming the field
 * when its id is missing from the layout. unbind nulls all eight field references.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class CarFeeDetailActivity$$ViewBinder<T extends CarFeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.tv_serve_type, "field 'tvServeType'");
    target.tvServeType = finder.castView(view, R.id.tv_serve_type, "field 'tvServeType'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_spend_time, "field 'tvSpendTime'");
    target.tvSpendTime = finder.castView(view, R.id.tv_spend_time, "field 'tvSpendTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The description names both the field and the click method, because this one view serves
    // both, and a missing id is reported against both.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so a quick double tap on pay sends only one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * button view itself.
   */
  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.tvServeType = null;
    target.tvCarType = null;
    target.tvNum = null;
    target.tvEndTime = null;
    target.tvSpendTime = null;
    target.tvMoney = null;
    target.btnPay = null;
  }
}
