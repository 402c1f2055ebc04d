/*
 * Fills the view fields of a RepairDetailActivity from a view tree and clears them again. bind
 * looks up each required view by id in source, casts it to the field's declared type and stores it
 * on target. unbind sets each of the same ten fields back to null, so the two methods must always
 * list the same fields.
 */
package com.melladex.ydlife.ui.serve.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class RepairDetailActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.RepairDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when the id is
   * absent, so a layout missing any of these views stops binding at that field. The lookups do not
   * depend on one another, so their order does not matter.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup and the one for reclyView use numeric literals instead of R.id constants. Each
    // literal must equal the id of the matching view in the activity's layout, or the lookup
    // fails.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_status_sec, "field 'tvStatusSec'");
    target.tvStatusSec = finder.castView(view, R.id.tv_status_sec, "field 'tvStatusSec'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time_spec, "field 'tvTimeSpec'");
    target.tvTimeSpec = finder.castView(view, R.id.tv_time_spec, "field 'tvTimeSpec'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content_spec, "field 'tvContentSpec'");
    target.tvContentSpec = finder.castView(view, R.id.tv_content_spec, "field 'tvContentSpec'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.tv_order_num_sp, "field 'tvOrderNumSp'");
    target.tvOrderNumSp = finder.castView(view, R.id.tv_order_num_sp, "field 'tvOrderNumSp'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
  }

  /**
   * Clearing every bound field lets the target drop its references to the view tree. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.tvStatusSec = null;
    target.tvStatus = null;
    target.tvTimeSpec = null;
    target.tvTime = null;
    target.tvContentSpec = null;
    target.tvContent = null;
    target.reclyView = null;
    target.tvOrderNumSp = null;
    target.tvOrderNum = null;
  }
}
