/*
 * Connects CNewsListActivity to its layout. bind looks up eight views by id and stores each one in
 * the matching field of the target. It also sets click listeners on the search icon and the search
 * text, and both send the click to target.onViewClicked. unbind sets the same eight fields back to
 * null, so the target no longer holds the views.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class CNewsListActivity$$ViewBinder<T extends CNewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error that names the quoted field when the id is not in the
    // source, so each id here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.topTitle, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.topTitle, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    // The debouncing listener passes on only the first of two taps made in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCateSearch, "field 'llCateSearch'");
    target.llCateSearch = finder.castView(view, R.id.llCateSearch, "field 'llCateSearch'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'listNoDataImv'");
    target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
    view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'listNoDataTv'");
    target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
  }

  /**
   * Clears exactly the fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llCateSearch = null;
    target.mRecyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
  }
}
