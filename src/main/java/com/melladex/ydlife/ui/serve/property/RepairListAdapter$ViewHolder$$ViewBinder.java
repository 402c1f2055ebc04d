/*
 * Fills the six view fields of a RepairListAdapter.ViewHolder from a row's view tree, and unbind
 * nulls the same six. Each required lookup fails, naming the field, if the row layout lacks that
 * id.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class RepairListAdapter$ViewHolder$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.RepairListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    // viewBg is declared as a plain View, so the found view is stored without castView.
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.ll_area_name, "field 'llAreaName'");
    target.llAreaName = finder.castView(view, R.id.ll_area_name, "field 'llAreaName'");
  }

  /**
   * Must clear exactly the fields bind sets, so that a recycled holder keeps no references into a
   * discarded view tree.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.viewBg = null;
    target.tvAreaName = null;
    target.llAreaName = null;
  }
}
