/*
 * Looks up the title bar and list views of AreaNoticeActivity in the given source by id and
 * assigns them to its fields; unbind clears both fields.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AreaNoticeActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.AreaNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so a missing view stops binding instead of leaving the field null.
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
