/*
 * Binds the fragment's back icon, title, area icon and recycler view from a source by resource id,
 * then clears them again. ButterKnife uses each description string to name the field in its error
 * when a required view is missing or has the wrong type.
 */
package com.melladex.ydlife.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class YdCardFragment$$ViewBinder<T extends com.melladex.ydlife.ui.fragment.YdCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each required lookup is followed by a cast into the matching field of
    // the target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack'");
    target.ivWhiteBack = finder.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulls the same four fields that bind filled, so the fragment keeps no view references once its
   * view is gone.
   */
  @Override
  public void unbind(T target) {
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.ivArea = null;
    target.mRecyclerView = null;
  }
}
