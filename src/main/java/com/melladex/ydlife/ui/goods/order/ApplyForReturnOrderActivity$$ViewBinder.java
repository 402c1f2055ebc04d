/*
 * Wires the return-request screen's views into the activity's fields and sends taps on three of
 * them to its onClick method. bind finds each required view in source, casts it to the field's
 * type and stores it on target. The quoted description strings name the field, and the method
 * where there is one, in the error raised when a view is missing or has the wrong type. unbind
 * clears the same fields again, so the activity must not touch them after it runs.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class ApplyForReturnOrderActivity$$ViewBinder<T extends ApplyForReturnOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair must succeed before the next line runs, so the first
   * missing view aborts binding and leaves the later fields unset.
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
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");
    // The goods-status row fills a field and also takes a click handler, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.lay_goods_type, "field 'layGoodsType' and method 'onClick'");
    target.layGoodsType = finder.castView(view, R.id.lay_goods_type, "field 'layGoodsType'");
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_reason, "field 'tvReturnReason'");
    target.tvReturnReason = finder.castView(view, R.id.tv_return_reason, "field 'tvReturnReason'");
    // The return-reason row gets the same field-plus-handler wiring as the goods-status row above.
    view = finder.findRequiredView(source, R.id.lay_return_reason, "field 'layReturnReason' and method 'onClick'");
    target.layReturnReason = finder.castView(view, R.id.lay_return_reason, "field 'layReturnReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
    target.tvReturnMoney = finder.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'");
    view = finder.findRequiredView(source, R.id.et_return_remark, "field 'etReturnRemark'");
    target.etReturnRemark = finder.castView(view, R.id.et_return_remark, "field 'etReturnRemark'");
    // The submit button is the third and last view routed to onClick, where the view id decides
    // which action runs.
    view = finder.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onClick'");
    target.btnPost = finder.castView(view, R.id.btn_post, "field 'btnPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_money_resp, "field 'tvReturnMoneyResp'");
    target.tvReturnMoneyResp = finder.castView(view, R.id.tv_return_money_resp, "field 'tvReturnMoneyResp'");
  }

  /**
   * Nulls every field that bind set, so the views can be released and a late access fails fast
   * instead of reaching a dead layout.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.layGoodsOne = null;
    target.tvGoodsType = null;
    target.layGoodsType = null;
    target.tvReturnReason = null;
    target.layReturnReason = null;
    target.tvReturnMoney = null;
    target.etReturnRemark = null;
    target.btnPost = null;
    target.tvReturnMoneyResp = null;
  }
}
