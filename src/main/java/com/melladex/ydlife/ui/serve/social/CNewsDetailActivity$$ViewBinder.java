/*
 * Fills the seven view fields of a CNewsDetailActivity. bind finds each id as a required view in
 * source, casts it to that field's type and assigns it, and unbind sets all seven back to null.
 * Two lookups use raw ids that equal the @Bind values on topTitle and reclyView, and the others
 * use R.id constants.
 */
package com.melladex.ydlife.ui.serve.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class CNewsDetailActivity$$ViewBinder<T extends CNewsDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when a view is missing, so a layout
    // that lacks any of these ids stops the binding.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = (MyTitleView) finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.goods_web, "field 'goodsWeb'");
    target.goodsWeb = (WebView) finder.castView(view, R.id.goods_web, "field 'goodsWeb'");
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = (RecyclerView) finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
    target.ivUserhead = (ImageView) finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.goodsWeb = null;
    target.reclyView = null;
    target.tvTitleName = null;
    target.ivUserhead = null;
  }
}
