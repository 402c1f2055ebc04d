/*
 * Wires the repair reservation detail screen's views into its activity. bind finds the title bar,
 * web view and reserve button in the source and casts them into the target's fields. It also
 * routes reserve-button clicks through a debouncing listener to onViewClicked. unbind clears the
 * same three fields.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class RepairReservationDetailActivity$$ViewBinder<T extends RepairReservationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.goods_web, "field 'goodsWeb'");
    target.goodsWeb = finder.castView(view, R.id.goods_web, "field 'goodsWeb'");
    view = finder.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'onViewClicked'");
    target.btnReserve = finder.castView(view, R.id.btn_reserve, "field 'btnReserve'");
    // The debouncing listener ignores rapid repeat taps, so a double tap on reserve does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; bind must run again before
    // any of them is used.
    target.mMyTitleView = null;
    target.goodsWeb = null;
    target.btnReserve = null;
  }
}
