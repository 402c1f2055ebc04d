/*
 * Copies three views from the inflated layout into a YdServeFragment's fields, and clears those
 * fields again later. bind must run before the fragment touches them, and unbind leaves all three
 * null.
 */
package com.melladex.ydlife.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YdServeFragment$$ViewBinder<T extends YdServeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field text if the id is absent; castView then
    // converts the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment's own null checks keep late network replies from touching
    // released views.
    target.tvTitle = null;
    target.ivArea = null;
    target.mRecyclerView = null;
  }
}
