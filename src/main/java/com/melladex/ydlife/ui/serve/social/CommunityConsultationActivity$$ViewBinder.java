/*
 * Connects CommunityConsultationActivity to its layout. bind looks up the title bar, the two
 * action rows and the list by id, and sends clicks on both rows to target.onViewClicked. unbind
 * sets those four fields back to null.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class CommunityConsultationActivity$$ViewBinder<T extends CommunityConsultationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
    // If this id is missing from the source, the lookup stops with an error that names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.ll_to_push, "field 'llToPush' and method 'onViewClicked'");
    target.llToPush = finder.castView(view, R.id.ll_to_push, "field 'llToPush'");
    // The debouncing listener passes on only the first of two taps made in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_push, "field 'llMyPush' and method 'onViewClicked'");
    target.llMyPush = finder.castView(view, R.id.ll_my_push, "field 'llMyPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrecly_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.xrecly_view, "field 'mRecyclerView'");
  }

  /**
   * The click listeners stay attached to the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.llToPush = null;
    target.llMyPush = null;
    target.mRecyclerView = null;
  }
}
