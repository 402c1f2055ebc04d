/*
 * Binds the title bar, title and time text views and the web view of AreaNoticeDetailActivity from
 * the source by id, casting each to its field's type; unbind sets all four fields back to null.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class AreaNoticeDetailActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.AreaNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is looked up by the numeric id given here and the others by their R.id names;
    // all are required, so a missing view makes binding fail.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tc_title, "field 'tcTitle'");
    target.tcTitle = finder.castView(view, R.id.tc_title, "field 'tcTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.goods_web, "field 'goodsWeb'");
    target.goodsWeb = finder.castView(view, R.id.goods_web, "field 'goodsWeb'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.tcTitle = null;
    target.tvTime = null;
    target.goodsWeb = null;
  }
}
