/*
 * Binds the activity's title view and list view from the layout onto its fields by id. Each view
 * goes through findRequiredView and then castView, so a missing or wrongly typed view fails with
 * the field named in the message.
 */
package com.melladex.ydlife.ui.serve.government;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkGuideActivity$$ViewBinder<T extends WorkGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = (MyTitleView) finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = (View) finder.findRequiredView(source, 2131689693, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, 2131689693, "field 'mRecyclerView'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.mRecyclerView = null;
  }
}
