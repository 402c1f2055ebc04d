/*
 * Binds PushTopicActivity's annotated view fields to views in its layout and sends clicks on the
 * area row, the label row and the commit button to its onViewClicked. bind finds each id with
 * findRequiredView, which throws when the view is absent, so a layout missing any of these ids
 * fails at bind time rather than later. The field text passed with each lookup is used only in
 * that error message. unbind then clears the same nine fields bind set.
 */
package com.melladex.ydlife.ui.serve.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

/**
 * Typed on T so the same binder also serves subclasses of PushTopicActivity, since it writes the
 * package-visible fields directly.
 */
public class PushTopicActivity$$ViewBinder<T extends PushTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'llSelectArea' and method 'onViewClicked'");
    target.llSelectArea = finder.castView(view, R.id.ll_select_area, "field 'llSelectArea'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run the request in onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_label, "field 'llSelectLabel' and method 'onViewClicked'");
    target.llSelectLabel = finder.castView(view, R.id.ll_select_label, "field 'llSelectLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
    // The commit button shares onViewClicked with the two rows; that method tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'");
    target.tvSelectArea = finder.castView(view, R.id.tv_select_area, "field 'tvSelectArea'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
  }

  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.llSelectArea = null;
    target.llSelectLabel = null;
    target.editTitle = null;
    target.editContent = null;
    target.reclyView = null;
    target.btnCommit = null;
    target.tvSelectArea = null;
    target.tvLabel = null;
  }
}
