/*
 * Wires the repair time picker's views into its activity. bind finds the title bar, the week and
 * time grids and the confirm button in the source and casts them into the target's fields. It also
 * sends confirm-button clicks through a debouncing listener to onViewClicked. unbind clears the
 * same four fields.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class SelectRepairTimeActivity$$ViewBinder<T extends SelectRepairTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.recly_view_week, "field 'reclyViewWeek'");
    target.reclyViewWeek = finder.castView(view, R.id.recly_view_week, "field 'reclyViewWeek'");
    view = finder.findRequiredView(source, R.id.recly_view_time, "field 'reclyViewTime'");
    target.reclyViewTime = finder.castView(view, R.id.recly_view_time, "field 'reclyViewTime'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The debouncing listener ignores rapid repeat taps, so the confirm handler is not run twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing all four fields releases the views; bind must run again before the activity touches
    // them.
    target.mMyTitleView = null;
    target.reclyViewWeek = null;
    target.reclyViewTime = null;
    target.btnSure = null;
  }
}
