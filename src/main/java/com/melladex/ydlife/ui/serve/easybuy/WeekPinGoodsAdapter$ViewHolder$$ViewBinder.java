/*
 * Connects WeekPinGoodsAdapter.ViewHolder's fields to the views of one goods row. bind looks up
 * each of the seven ids in the row view, casts it to the field's type and stores it.
 * findRequiredView throws if an id is absent, so the item layout must contain all of them. unbind
 * nulls the same fields.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.IndicatorProgressBar;

public class WeekPinGoodsAdapter$ViewHolder$$ViewBinder<T extends com.melladex.ydlife.ui.serve.easybuy.WeekPinGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, which helps identify a missing or wrongly
    // typed view.
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = (ImageView) finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = (TextView) finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_show_price, "field 'tvShowPrice'");
    target.tvShowPrice = (TextView) finder.castView(view, R.id.tv_show_price, "field 'tvShowPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = (TextView) finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_take_in, "field 'tvTakeIn'");
    target.tvTakeIn = (TextView) finder.castView(view, R.id.tv_take_in, "field 'tvTakeIn'");
    view = finder.findRequiredView(source, R.id.tv_take_persent, "field 'tvTakePersent'");
    target.tvTakePersent = (TextView) finder.castView(view, R.id.tv_take_persent, "field 'tvTakePersent'");
    view = finder.findRequiredView(source, R.id.regularprogressbar, "field 'regularprogressbar'");
    target.regularprogressbar = (IndicatorProgressBar) finder.castView(view, R.id.regularprogressbar, "field 'regularprogressbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, leaving the holder without view references.
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvShowPrice = null;
    target.tvOldPrice = null;
    target.tvTakeIn = null;
    target.tvTakePersent = null;
    target.regularprogressbar = null;
  }
}
