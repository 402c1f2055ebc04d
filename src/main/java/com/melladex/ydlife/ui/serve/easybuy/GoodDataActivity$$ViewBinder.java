/*
 * Binds the title bar and the XRecyclerView of GoodDataActivity by id, and nulls both fields on
 * unbind. findRequiredView fails when either id is absent from the content view, and castView
 * checks each view against its field's type.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodDataActivity$$ViewBinder<T extends GoodDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = (MyTitleView) finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.mRecyclerView = null;
  }
}
