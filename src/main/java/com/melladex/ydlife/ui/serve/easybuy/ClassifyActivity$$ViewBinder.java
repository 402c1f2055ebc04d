/*
 * Connects ClassifyActivity's annotated fields to its layout. bind looks up each view by id, casts
 * it into the matching field, and routes clicks on ivSearch and tv_search to onViewClicked; unbind
 * clears the same seven fields. ButterKnife's findRequiredView throws when an id is missing, so
 * the layout must contain all seven views.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listViewLeft, "field 'listViewLeft'");
    target.listViewLeft = finder.castView(view, R.id.listViewLeft, "field 'listViewLeft'");
    view = finder.findRequiredView(source, R.id.listViewRight, "field 'listViewRight'");
    target.listViewRight = finder.castView(view, R.id.listViewRight, "field 'listViewRight'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    // DebouncingOnClickListener drops clicks that arrive before its queued re-enable step runs on
    // the main thread, so a rapid double tap triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.llCateSearch, "field 'llCateSearch'");
    target.llCateSearch = finder.castView(view, R.id.llCateSearch, "field 'llCateSearch'");
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.listViewLeft = null;
    target.listViewRight = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.llCateSearch = null;
    target.mMyTitleView = null;
    target.tvSearch = null;
  }
}
