/*
 * Binds the views of LogisticsActivity's layout to its fields and sends clicks on the five service
 * rows to its onViewClicked. bind looks up each id in source through the Finder, casts the view
 * into the matching field and attaches a click listener to each row. unbind later nulls the same
 * eight fields, so the target must not use them after unbind.
 */
package com.melladex.ydlife.ui.serve.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.youth.banner.Banner;

/**
 * T is bounded by LogisticsActivity so the binder can write that activity's package-private fields
 * directly.
 */
public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
    target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
    view = finder.findRequiredView(source, R.id.ll_ptdb, "field 'llPtdb' and method 'onViewClicked'");
    target.llPtdb = finder.castView(view, R.id.ll_ptdb, "field 'llPtdb'");
    // ButterKnife's debouncing listener passes one click and ignores further clicks until it
    // re-enables on the main thread, so a double tap reaches onViewClicked once. All five rows
    // share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kdds, "field 'llKdds' and method 'onViewClicked'");
    target.llKdds = finder.castView(view, R.id.ll_kdds, "field 'llKdds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kddf, "field 'llKddf' and method 'onViewClicked'");
    target.llKddf = finder.castView(view, R.id.ll_kddf, "field 'llKddf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kdcx, "field 'llKdcx' and method 'onViewClicked'");
    target.llKdcx = finder.castView(view, R.id.ll_kdcx, "field 'llKdcx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_znkdg, "field 'llZnkdg' and method 'onViewClicked'");
    target.llZnkdg = finder.castView(view, R.id.ll_znkdg, "field 'llZnkdg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.topTitle = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.llPtdb = null;
    target.llKdds = null;
    target.llKddf = null;
    target.llKdcx = null;
    target.llZnkdg = null;
  }
}
