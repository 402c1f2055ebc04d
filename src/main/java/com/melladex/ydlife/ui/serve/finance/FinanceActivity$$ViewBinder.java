/*
 * Connects FinanceActivity's annotated fields and its click handler to the views of an inflated
 * layout, and clears those fields again. bind looks up each view by id, fails if the view is
 * absent, and casts it into the target's field. For the four list rows it also installs a click
 * listener that forwards to onViewClicked. unbind only nulls the seven fields.
 */
package com.melladex.ydlife.ui.serve.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.youth.banner.Banner;

public class FinanceActivity$$ViewBinder<T extends FinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is looked up by a literal resource id rather than an R constant. The string
    // is only the description used in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
    target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
    view = finder.findRequiredView(source, R.id.ll_yctsl, "field 'llYctsl' and method 'onViewClicked'");
    target.llYctsl = finder.castView(view, R.id.ll_yctsl, "field 'llYctsl'");
    // The debouncing listener ignores further clicks that arrive before the current one has
    // finished dispatching, so a quick double tap does not open two screens. All four rows share
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yctcx, "field 'llYctcx' and method 'onViewClicked'");
    target.llYctcx = finder.castView(view, R.id.ll_yctcx, "field 'llYctcx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yktzz, "field 'llYktzz' and method 'onViewClicked'");
    target.llYktzz = finder.castView(view, R.id.ll_yktzz, "field 'llYktzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lccp, "field 'llLccp' and method 'onViewClicked'");
    target.llLccp = finder.castView(view, R.id.ll_lccp, "field 'llLccp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay on the views.
    target.topTitle = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.llYctsl = null;
    target.llYctcx = null;
    target.llYktzz = null;
    target.llLccp = null;
  }
}
