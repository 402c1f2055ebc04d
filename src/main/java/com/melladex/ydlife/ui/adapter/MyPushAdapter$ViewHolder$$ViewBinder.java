/*
 * Connects the six view fields of MyPushAdapter.ViewHolder to the views in its inflated item
 * layout, and clears them again in unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name and calls bind once for each holder, so every field is set before
 * onBindViewHolder reads it.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class MyPushAdapter$ViewHolder$$ViewBinder<T extends MyPushAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field if the layout has no view with
    // this ID, and castView then casts the view to the field's declared type, so a layout that
    // drops or retypes a view fails here.
    view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
    target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserhead = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.llDelete = null;
  }
}
