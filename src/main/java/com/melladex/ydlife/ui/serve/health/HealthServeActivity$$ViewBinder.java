/*
 * Binds the health service screen's views for ButterKnife. bind looks up each required view in
 * source, casts it into the matching field on target, and gives the two entry layouts a click
 * listener that forwards to target.onViewClicked. unbind nulls the same five fields, so the fields
 * are usable only between the two calls.
 */
package com.melladex.ydlife.ui.serve.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.youth.banner.Banner;

public class HealthServeActivity$$ViewBinder<T extends HealthServeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
        target.topTitle = (MyTitleView) finder.castView(view, 2131689675, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
        target.ivBannerBg = (ImageView) finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
        // The looked-up view is kept in view so that the listener goes on the same object that was
        // just cast into llTjyy. findRequiredView throws if the id is not in the layout, rather
        // than returning null.
        view = finder.findRequiredView(source, R.id.ll_tjyy, "field 'llTjyy' and method 'onViewClicked'");
        target.llTjyy = (LinearLayout) finder.castView(view, R.id.ll_tjyy, "field 'llTjyy'");
        // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jkda, "field 'llJkda' and method 'onViewClicked'");
        target.llJkda = (LinearLayout) finder.castView(view, R.id.ll_jkda, "field 'llJkda'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay on the views.
        target.topTitle = null;
        target.banner = null;
        target.ivBannerBg = null;
        target.llTjyy = null;
        target.llJkda = null;
    }
}
