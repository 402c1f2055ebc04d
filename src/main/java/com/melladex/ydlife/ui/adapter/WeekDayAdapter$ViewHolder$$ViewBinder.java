/*
 * Finds the three views of a WeekDayAdapter row by resource id, casts them and stores them in the
 * holder's tvWeek, tvShortDate and llItem fields. findRequiredView fails with the quoted field
 * name when an id is absent from the row. unbind clears the same three fields so the holder stops
 * referring to the views.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class WeekDayAdapter$ViewHolder$$ViewBinder<T extends WeekDayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_short_date, "field 'tvShortDate'");
    target.tvShortDate = finder.castView(view, R.id.tv_short_date, "field 'tvShortDate'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.tvWeek = null;
    target.tvShortDate = null;
    target.llItem = null;
  }
}
