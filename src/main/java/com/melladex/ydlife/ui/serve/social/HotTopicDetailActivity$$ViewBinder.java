/*
 * Looks up the title view and the list view by ID in the given source, casts each one and stores
 * it in the activity's field; unbind sets both fields back to null. Passing a field description to
 * findRequiredView makes a missing view fail at bind time, with that field named.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HotTopicDetailActivity$$ViewBinder<T extends HotTopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.mRecyclerView = null;
  }
}
