/*
 * Connects AboutUsActivity's ten view fields to views in the source. Clicks on three containers,
 * the about-us row, the version row and the phone row, are routed to the single onViewClicked
 * method, which tells them apart by view id. Every lookup is required, so a layout lacking any of
 * these views fails during bind. Unbind nulls all ten fields but does not remove the click
 * listeners from the views.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners below can call back into it after bind
   * returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.iv_about_logo, "field 'ivAboutLogo'");
    target.ivAboutLogo = finder.castView(view, R.id.iv_about_logo, "field 'ivAboutLogo'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_app_desc, "field 'tvAppDesc'");
    target.tvAppDesc = finder.castView(view, R.id.tv_app_desc, "field 'tvAppDesc'");
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = finder.findRequiredView(source, R.id.lay_about_us, "field 'layAboutUs' and method 'onViewClicked'");
    target.layAboutUs = finder.castView(view, R.id.lay_about_us, "field 'layAboutUs'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched. A double tap therefore starts one version request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_verson, "field 'layVerson' and method 'onViewClicked'");
    target.layVerson = finder.castView(view, R.id.lay_verson, "field 'layVerson'");
    // Same routing as the about-us row; onViewClicked uses the view id to pick the version-check
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    // Third route into onViewClicked, handled there by the phone branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views and their listeners are left untouched.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.ivAboutLogo = null;
    target.tvVersion = null;
    target.tvAppDesc = null;
    target.layAboutUs = null;
    target.layVerson = null;
    target.ivImg = null;
    target.tvPhone = null;
    target.tvCompanyName = null;
    target.llPhone = null;
  }
}
