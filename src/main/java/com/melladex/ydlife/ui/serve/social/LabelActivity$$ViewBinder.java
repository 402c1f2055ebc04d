/*
 * Finds the title view, commit button and label view by ID, casts each one and stores it in the
 * activity's fields, and hooks the button to onViewClicked through a DebouncingOnClickListener,
 * which ignores a click that arrives too soon after the previous one. unbind clears the three
 * fields and leaves the click listener on the button.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.labels, "field 'labelsView'");
    target.labelsView = finder.castView(view, R.id.labels, "field 'labelsView'");
  }

  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.btnCommit = null;
    target.labelsView = null;
  }
}
