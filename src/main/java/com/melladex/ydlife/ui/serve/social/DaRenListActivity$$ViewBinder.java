/*
 * Finds two required views by id in the source, casts each to its field type and assigns it to the
 * target activity; unbind nulls both fields so the views are no longer referenced.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DaRenListActivity$$ViewBinder<T extends DaRenListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text used in the exception raised when the view is absent or of
    // another type.
    view = (View) finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = (MyTitleView) finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = (View) finder.findRequiredView(source, 2131689693, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, 2131689693, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.mRecyclerView = null;
  }
}
