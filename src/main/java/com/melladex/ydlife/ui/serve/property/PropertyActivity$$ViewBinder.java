/*
 * Looks up the seven views of a PropertyActivity layout by id and stores each, cast to its field
 * type, into the target. It also sends clicks on the four LinearLayout rows to the target's single
 * onViewClicked method. bind must run before any of these fields are read. unbind sets all seven
 * fields back to null, so the activity stops holding references to the views.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class PropertyActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.PropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is not in the source view, and the quoted text
    // names the field in that error. Each view is looked up first and then cast to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
    target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
    view = finder.findRequiredView(source, R.id.ll_wybx, "field 'llWybx' and method 'onViewClicked'");
    target.llWybx = finder.castView(view, R.id.ll_wybx, "field 'llWybx'");
    // DebouncingOnClickListener ignores a click that comes right after one it has just passed on,
    // so a quick double tap on a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wxjf, "field 'llWxjf' and method 'onViewClicked'");
    target.llWxjf = finder.castView(view, R.id.ll_wxjf, "field 'llWxjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car_fee, "field 'llCarFee' and method 'onViewClicked'");
    target.llCarFee = finder.castView(view, R.id.ll_car_fee, "field 'llCarFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xqgg, "field 'llXqgg' and method 'onViewClicked'");
    target.llXqgg = finder.castView(view, R.id.ll_xqgg, "field 'llXqgg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set. The click listeners stay on the views themselves.
    target.topTitle = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.llWybx = null;
    target.llWxjf = null;
    target.llCarFee = null;
    target.llXqgg = null;
  }
}
