/*
 * Connects the four price-row TextViews of MakeGoodsAdapter.ViewHolder to their layout ids through
 * ButterKnife. Its bind looks up each view and assigns it to the holder, and unbind clears those
 * fields.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class MakeGoodsAdapter$ViewHolder$$ViewBinder<T extends MakeGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name in its message if any id is missing from the
   * row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_make_good_name, "field 'itemMakeGoodName'");
    target.itemMakeGoodName = finder.castView(view, R.id.item_make_good_name, "field 'itemMakeGoodName'");
    view = finder.findRequiredView(source, R.id.item_make_good_num, "field 'itemMakeGoodNum'");
    target.itemMakeGoodNum = finder.castView(view, R.id.item_make_good_num, "field 'itemMakeGoodNum'");
    view = finder.findRequiredView(source, R.id.item_make_good_price, "field 'itemMakeGoodPrice'");
    target.itemMakeGoodPrice = finder.castView(view, R.id.item_make_good_price, "field 'itemMakeGoodPrice'");
    view = finder.findRequiredView(source, R.id.item_make_good_money, "field 'itemMakeGoodMoney'");
    target.itemMakeGoodMoney = finder.castView(view, R.id.item_make_good_money, "field 'itemMakeGoodMoney'");
  }

  /**
   * Clears every reference so the holder no longer keeps the views alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.itemMakeGoodName = null;
    target.itemMakeGoodNum = null;
    target.itemMakeGoodPrice = null;
    target.itemMakeGoodMoney = null;
  }
}
