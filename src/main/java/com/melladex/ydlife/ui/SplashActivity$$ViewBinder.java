/*
 * Binds the splash image from the layout into SplashActivity.splashView and clears that field
 * again on unbind; the lookup fails if the layout has no view with that id.
 */
package com.melladex.ydlife.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class SplashActivity$$ViewBinder<T extends com.melladex.ydlife.ui.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_view, "field 'splashView'");
    target.splashView = finder.castView(view, R.id.splash_view, "field 'splashView'");
  }

  @Override public void unbind(T target) {
    target.splashView = null;
  }
}
