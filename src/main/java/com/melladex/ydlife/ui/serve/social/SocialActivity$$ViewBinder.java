/*
 * Attaches SocialActivity's views to its fields and routes two clicks to it, for ButterKnife. bind
 * looks up each required view in source, casts it into the matching target field, and gives the
 * two LinearLayout rows a click handler; unbind clears the same five fields.
 */
package com.melladex.ydlife.ui.serve.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.youth.banner.Banner;

public class SocialActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.social.SocialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these views stops binding at that point.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
    target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
    view = finder.findRequiredView(source, R.id.ll_sqzx, "field 'llSqzx' and method 'onViewClicked'");
    target.llSqzx = finder.castView(view, R.id.ll_sqzx, "field 'llSqzx'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; both rows share that single handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released once the activity no longer needs them;
    // it must mirror the five assignments in bind.
    target.topTitle = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.llSqzx = null;
    target.llShow = null;
  }
}
