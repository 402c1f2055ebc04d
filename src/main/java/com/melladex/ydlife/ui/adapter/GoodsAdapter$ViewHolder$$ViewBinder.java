/*
 * Looks up each of the eight views a GoodsAdapter row holds and stores it, cast to its field's
 * type, in the matching ViewHolder field, while unbind sets those same eight fields back to null.
 * ButterKnife.bind, called from the holder's constructor, runs bind, so every field is filled
 * before the adapter uses the holder.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.YuanJiaoImageView;

public class GoodsAdapter$ViewHolder$$ViewBinder<T extends GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView throws, quoting the field text, when the inflated
   * row lacks the id, and castView does likewise when the view's class does not fit the field, so
   * a layout mismatch shows up as soon as a holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_good_img, "field 'ivGoodImg'");
    target.ivGoodImg = finder.castView(view, R.id.iv_good_img, "field 'ivGoodImg'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_new_price, "field 'tvNewPrice'");
    target.tvNewPrice = finder.castView(view, R.id.tv_new_price, "field 'tvNewPrice'");
    view = finder.findRequiredView(source, R.id.goods_item_lay, "field 'goodsItemLay'");
    target.goodsItemLay = finder.castView(view, R.id.goods_item_lay, "field 'goodsItemLay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.good_desc_old_money, "field 'goodDescOldMoney'");
    target.goodDescOldMoney = finder.castView(view, R.id.good_desc_old_money, "field 'goodDescOldMoney'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
  }

  /**
   * Releases the view references so the holder stops keeping those views; any later read of these
   * fields gets null.
   */
  @Override public void unbind(T target) {
    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvNewPrice = null;
    target.goodsItemLay = null;
    target.tvPayMoney = null;
    target.goodDescOldMoney = null;
    target.tvNum = null;
    target.llNum = null;
  }
}
