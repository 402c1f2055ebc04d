/*
 * Binds GovernmentActivity's title bar, banner, banner placeholder image and five entry layouts by
 * id, and gives each of the five layouts a click listener that passes the tapped view to the
 * activity's onViewClicked. unbind clears all eight field references.
 */
package com.melladex.ydlife.ui.serve.government;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.youth.banner.Banner;

public class GovernmentActivity$$ViewBinder<T extends GovernmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
    target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
    // The description names both the field and the method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.ll_wzcx, "field 'llWzcx' and method 'onViewClicked'");
    target.llWzcx = finder.castView(view, R.id.ll_wzcx, "field 'llWzcx'");
    // DebouncingOnClickListener drops a tap that comes too soon after the previous one, so a quick
    // double tap starts only one screen; onViewClicked tells the five layouts apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gjjcx, "field 'llGjjcx' and method 'onViewClicked'");
    target.llGjjcx = finder.castView(view, R.id.ll_gjjcx, "field 'llGjjcx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sbcx, "field 'llSbcx' and method 'onViewClicked'");
    target.llSbcx = finder.castView(view, R.id.ll_sbcx, "field 'llSbcx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bszn, "field 'llBszn' and method 'onViewClicked'");
    target.llBszn = finder.castView(view, R.id.ll_bszn, "field 'llBszn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bmdh, "field 'llBmdh' and method 'onViewClicked'");
    target.llBmdh = finder.castView(view, R.id.ll_bmdh, "field 'llBmdh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.llWzcx = null;
    target.llGjjcx = null;
    target.llSbcx = null;
    target.llBszn = null;
    target.llBmdh = null;
  }
}
