/*
 * Looks up the name, quantity and money views of a row and stores them in the matching
 * GoodsListAdapterNew.ViewHolder fields; unbind clears all three.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class GoodsListAdapterNew$ViewHolder$$ViewBinder<T extends GoodsListAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class throws, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  @Override public void unbind(T target) {
    target.tvGoodName = null;
    target.tvNum = null;
    target.tvMoney = null;
  }
}
