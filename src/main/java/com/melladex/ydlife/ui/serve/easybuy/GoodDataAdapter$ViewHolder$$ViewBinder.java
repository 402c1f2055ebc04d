/*
 * Looks up each view of one list row by its resource id and stores it in the matching field of the
 * row holder, failing with the quoted field description if a required view is absent; unbind later
 * clears those same six fields.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class GoodDataAdapter$ViewHolder$$ViewBinder<T extends GoodDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is first found as a plain View and then cast to the field's declared type, so a
    // layout whose id points at a different widget class fails here rather than at first use.
    View view;
    view = finder.findRequiredView(source, R.id.iv_content_img, "field 'ivContentImg'");
    target.ivContentImg = finder.castView(view, R.id.iv_content_img, "field 'ivContentImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.tv_view_num, "field 'tvViewNum'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'");
    target.tvZanNum = finder.castView(view, R.id.tv_zan_num, "field 'tvZanNum'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
  }

  @Override
  public void unbind(T target) {
    target.ivContentImg = null;
    target.tvTitle = null;
    target.tvViewNum = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.llZan = null;
  }
}
