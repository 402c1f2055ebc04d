/*
 * Binds the login screen's views into the activity's fields and connects their clicks. bind looks
 * up each view by id in source, casts it into the matching field on target, and for every view
 * except the Sina icon attaches a DebouncingOnClickListener that forwards to target.onViewClicked.
 * The string passed with each lookup names the field and method, for use in ButterKnife's error
 * when a required view is missing or of the wrong type. unbind only clears the five fields and
 * leaves the listeners on the views.
 */
package com.melladex.ydlife.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class LoginActivity$$ViewBinder<T extends com.melladex.ydlife.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWx' and method 'onViewClicked'");
    target.ivLoginWx = finder.castView(view, R.id.iv_login_wx, "field 'ivLoginWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The Sina icon is only stored as a field and gets no click listener.
    view = finder.findRequiredView(source, R.id.iv_login_sina, "field 'ivLoginSina'");
    target.ivLoginSina = finder.castView(view, R.id.iv_login_sina, "field 'ivLoginSina'");
    view = finder.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone' and method 'onViewClicked'");
    target.ivLoginPhone = finder.castView(view, R.id.iv_login_phone, "field 'ivLoginPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivLoginWx = null;
    target.ivLoginSina = null;
    target.ivLoginPhone = null;
    target.llClose = null;
    target.tvAgreement = null;
  }
}
