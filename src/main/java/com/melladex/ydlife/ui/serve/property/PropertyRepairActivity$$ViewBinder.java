/*
 * Binds PropertyRepairActivity's annotated fields to views found by id in source, and routes
 * clicks on the my-repair tab, the finished tab and the commit button to its onViewClicked. bind
 * must run before the activity reads any of these fields; unbind clears them again but leaves the
 * click listeners on the views.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PropertyRepairActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.PropertyRepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with that id,
    // so every id bound here has to exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.<MyTitleView>castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.line_my_repair, "field 'lineMyRepair'");
    // lineMyRepair is declared as a plain View, so it is assigned without castView.
    target.lineMyRepair = view;
    view = finder.findRequiredView(source, R.id.ll_my_repair, "field 'llMyRepair' and method 'onViewClicked'");
    target.llMyRepair = finder.<LinearLayout>castView(view, R.id.ll_my_repair, "field 'llMyRepair'");
    // All three click listeners call the same onViewClicked, which tells the source apart by view
    // id; the debouncing base class drops a repeated click that comes in too quickly after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_finish, "field 'lineFinish'");
    target.lineFinish = view;
    view = finder.findRequiredView(source, R.id.ll_repair_finish, "field 'llRepairFinish' and method 'onViewClicked'");
    target.llRepairFinish = finder.<LinearLayout>castView(view, R.id.ll_repair_finish, "field 'llRepairFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<XRecyclerView>castView(view, R.id.m_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.<Button>castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = finder.<LinearLayout>castView(view, R.id.ll_type, "field 'llType'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; a reply handled after this sees a null mRecyclerView, which
    // handleMsg checks before touching any view.
    target.topTitle = null;
    target.lineMyRepair = null;
    target.llMyRepair = null;
    target.lineFinish = null;
    target.llRepairFinish = null;
    target.mRecyclerView = null;
    target.btnCommit = null;
    target.llType = null;
  }
}
