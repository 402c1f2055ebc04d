/*
 * Binds PayResultActivity's title view and list to the topTitle and mRecyclerView layout ids as a
 * ButterKnife.ViewBinder; bind must run before either field is read, and unbind sets both back to
 * null.
 */
package com.melladex.ydlife.ui.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.mRecyclerView = null;
  }
}
