/*
 * Copies the title view and the recycler view out of the source into the activity's two fields,
 * looking each one up as a required view and casting it, and sets both fields back to null on
 * unbind.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCareTopicActivity$$ViewBinder<T extends MyCareTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, 2131689693, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131689693, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.mRecyclerView = null;
  }
}
