/*
 * Connects EasyPhoneActivity's title bar field and list field to views found in the bound source
 * by resource id, and clears both references again on unbind.
 */
package com.melladex.ydlife.ui.serve.government;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EasyPhoneActivity$$ViewBinder<T extends EasyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so a layout lacking either id fails here instead of leaving the
    // field null.
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, 2131689693, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131689693, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.mRecyclerView = null;
  }
}
