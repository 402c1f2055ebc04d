/*
 * ButterKnife binder for ConfirmPushProblemAdapter.ViewHolder. bind looks up the amount text, the
 * second text view and the card layout by id and stores them in the holder's fields. unbind clears
 * those fields again.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class ConfirmPushProblemAdapter$ViewHolder$$ViewBinder<T extends ConfirmPushProblemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if the inflated row lacks this id.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_actual, "field 'tvActual'");
    target.tvActual = finder.castView(view, R.id.tv_actual, "field 'tvActual'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
  }

  /**
   * After this the holder holds no view references until it is bound again.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvActual = null;
    target.layItem = null;
  }
}
