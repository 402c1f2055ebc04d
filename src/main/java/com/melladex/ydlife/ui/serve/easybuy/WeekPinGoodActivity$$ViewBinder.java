/*
 * Connects WeekPinGoodActivity's view fields to its layout. bind looks up each id, casts it to the
 * field's type and stores it on the activity; list_no_data_lay is stored as a plain View with no
 * cast. bind also gives the back button its click handling, and unbind sets the same five fields
 * back to null.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WeekPinGoodActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.easybuy.WeekPinGoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so every bound id must exist in
    // activity_week_pin_good.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = (ImageView) finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.recycler_goods, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recycler_goods, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_lay = view;
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivWhiteBack = (ImageView) finder.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'");
    // Each accepted click calls both onViewClicked overloads in order, the View overload first, so
    // the activity's View overload can finish the screen for the back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity's handlers must check for null before touching these views, as
    // handleMsg does with mRecyclerView.
    target.tvTitle = null;
    target.ivArea = null;
    target.mRecyclerView = null;
    target.list_no_data_lay = null;
    target.ivWhiteBack = null;
  }
}
