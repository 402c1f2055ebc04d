/*
 * Binds HomeFragment's recycler view, title text and area icon from its layout, and sends clicks
 * on the area icon to onViewClicked. unbind clears the same three fields when the fragment's view
 * is destroyed.
 */
package com.melladex.ydlife.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea' and method 'onViewClicked'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.ivArea = null;
  }
}
