/*
 * Binds the parking list screen's title bar and recycler view from the inflated layout into the
 * activity's fields, and clears both references on unbind. Each lookup fails when its view id is
 * missing, and the error message names the field.
 */
package com.melladex.ydlife.ui.serve.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class CarFeeActivity$$ViewBinder<T extends CarFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.rec_order, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.rec_order, "field 'reclyView'");
  }

  /**
   * Nulls both view fields so the activity no longer holds views from the torn-down layout; any
   * later use of them needs a fresh bind.
   */
  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.reclyView = null;
  }
}
