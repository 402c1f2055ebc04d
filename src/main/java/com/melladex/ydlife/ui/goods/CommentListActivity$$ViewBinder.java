/*
 * Connects a CommentListActivity to its layout. bind looks up each required view in source by id,
 * casts it to the type of the matching target field and stores it. It also registers the
 * activity's onViewClicked handler on the four filter tabs. unbind clears every field that bind
 * set, so bind must run before the activity reads those fields.
 */
package com.melladex.ydlife.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class CommentListActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every field
    // assigned in bind is non-null once it returns.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = finder.castView(view, R.id.tv_all_comment, "field 'tvAllComment'");
    // The click is forwarded with the clicked view, and onViewClicked uses that view's id to pick
    // the filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_comment, "field 'tvGoodComment' and method 'onViewClicked'");
    target.tvGoodComment = finder.castView(view, R.id.tv_good_comment, "field 'tvGoodComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid_comment, "field 'tvMidComment' and method 'onViewClicked'");
    target.tvMidComment = finder.castView(view, R.id.tv_mid_comment, "field 'tvMidComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bad_comment, "field 'tvBadComment' and method 'onViewClicked'");
    target.tvBadComment = finder.castView(view, R.id.tv_bad_comment, "field 'tvBadComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_Comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    // list_no_data_lay is declared as a plain View, so it is stored without a cast.
    target.list_no_data_lay = view;
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.topTitle = null;
    target.reclyView = null;
    target.tvAllComment = null;
    target.tvGoodComment = null;
    target.tvMidComment = null;
    target.tvBadComment = null;
    target.llComment = null;
    target.list_no_data_lay = null;
  }
}
