/*
 * Binds HandyPeopleActivity's views and click handlers from a view source, and clears them again.
 * bind looks up each id with the finder, casts the view to the field's type and stores it on the
 * target. Six service rows also get a debounced listener that forwards to onViewClicked(View), and
 * the ll_wxyy row forwards to both onViewClicked overloads. unbind nulls exactly the ten fields
 * that bind set.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.youth.banner.Banner;

public class HandyPeopleActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each block reassigns it, so the listener set after a lookup
    // attaches to the view just found.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
    target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
    // The same view receives both the field and the listener. DebouncingOnClickListener suppresses
    // a repeat click that arrives before the previous one has been handled, so a double tap does
    // not start two requests or screens.
    view = finder.findRequiredView(source, R.id.ll_dsfw, "field 'llDsfw' and method 'onViewClicked'");
    target.llDsfw = finder.castView(view, R.id.ll_dsfw, "field 'llDsfw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_dnfw, "field 'llDnfw' and method 'onViewClicked'");
    target.llDnfw = finder.castView(view, R.id.ll_dnfw, "field 'llDnfw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jffw, "field 'llJffw' and method 'onViewClicked'");
    target.llJffw = finder.castView(view, R.id.ll_jffw, "field 'llJffw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jzfw, "field 'llJzfw' and method 'onViewClicked'");
    target.llJzfw = finder.castView(view, R.id.ll_jzfw, "field 'llJzfw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xcfw, "field 'llXcfw' and method 'onViewClicked'");
    target.llXcfw = finder.castView(view, R.id.ll_xcfw, "field 'llXcfw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jcfw, "field 'llJcfw' and method 'onViewClicked'");
    target.llJcfw = finder.castView(view, R.id.ll_jcfw, "field 'llJcfw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This row is bound to two methods, so one click runs onViewClicked(View), which opens the
    // repair screen, and then the no-argument onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_wxyy, "field 'llWxyy', method 'onViewClicked', and method 'onViewClicked'");
    target.llWxyy = finder.castView(view, R.id.ll_wxyy, "field 'llWxyy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.llDsfw = null;
    target.llDnfw = null;
    target.llJffw = null;
    target.llJzfw = null;
    target.llXcfw = null;
    target.llJcfw = null;
    target.llWxyy = null;
  }
}
