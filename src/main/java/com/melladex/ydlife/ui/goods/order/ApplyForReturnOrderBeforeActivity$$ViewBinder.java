/*
 * Wires the pre-request screen's views into the activity's fields. bind finds and casts each
 * required view, and it gives the return-money row a debounced click handler that calls
 * onViewClicked. unbind clears the same seven fields, so nothing may use them after it runs.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class ApplyForReturnOrderBeforeActivity$$ViewBinder<T extends ApplyForReturnOrderBeforeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrongly typed view throws at its findRequiredView/castView step, leaving the
   * fields after it unbound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // This row is the only view here that takes a click handler, which is why its description also
    // names onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_return_money, "field 'llReturnMoney' and method 'onViewClicked'");
    target.llReturnMoney = finder.castView(view, R.id.ll_return_money, "field 'llReturnMoney'");
    // The debouncing listener drops a tap that arrives right after another one, so a double tap
    // opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field, the row with the click listener included.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.layGoodsOne = null;
    target.llReturnMoney = null;
  }
}
