/*
 * Binds the row views of AreaNoticeAdapter.ViewHolder. The title, time and content text views are
 * looked up by id and cast, while the background and line views are assigned as plain View; unbind
 * sets all five fields to null.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class AreaNoticeAdapter$ViewHolder$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.AreaNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView means every one of these ids must exist in the row layout, or binding
    // fails.
    view = finder.findRequiredView(source, R.id.tc_title, "field 'tcTitle'");
    target.tcTitle = finder.castView(view, R.id.tc_title, "field 'tcTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = view;
  }

  @Override public void unbind(T target) {
    target.tcTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.viewBg = null;
    target.ivLine = null;
  }
}
