/*
 * Wires TalentShowActivity's layout views into the activity's fields and click handler, and clears
 * them again. bind looks up each id on source through the Finder, casts the view into the matching
 * field, and for the seven clickable views attaches a debouncing listener that forwards to
 * onViewClicked. unbind nulls all fourteen fields. bind must run before the activity touches these
 * fields, and after unbind the fields hold nothing usable.
 */
package com.melladex.ydlife.ui.serve.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.youth.banner.Banner;

/**
 * Typed on T, so the same binder also serves subclasses of TalentShowActivity. The Finder decides
 * how views are looked up, and source is the object searched.
 */
public class TalentShowActivity$$ViewBinder<T extends TalentShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each cast result goes into a target field, while
        // the uncast view is the one that gets the listener.
        View view;
        // findRequiredView fails at bind time if the id is absent from the layout. The description
        // string names the field and the method for that error, which is why it mentions both.
        view = finder.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onViewClicked'");
        target.ivWhiteBack = finder.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // ButterKnife's debouncing listener drops a second click that arrives before the first
            // has been handled, so a quick double tap does not open two screens.
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler, and the handler tells them apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are only looked up and cast.
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead' and method 'onViewClicked'");
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast assigns into a field of the banner library's Banner type, so a view of any
        // other type under this id fails the cast during bind.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.iv_banner_bg, "field 'ivBannerBg'");
        target.ivBannerBg = finder.castView(view, R.id.iv_banner_bg, "field 'ivBannerBg'");
        view = finder.findRequiredView(source, R.id.recycler_hot, "field 'recyclerHot'");
        target.recyclerHot = finder.castView(view, R.id.recycler_hot, "field 'recyclerHot'");
        view = finder.findRequiredView(source, R.id.ll_more_daren, "field 'llMoreDaren' and method 'onViewClicked'");
        target.llMoreDaren = finder.castView(view, R.id.ll_more_daren, "field 'llMoreDaren'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_daren, "field 'recyclerDaren'");
        target.recyclerDaren = finder.castView(view, R.id.recycler_daren, "field 'recyclerDaren'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_all, "field 'recyclerAll'");
        target.recyclerAll = finder.castView(view, R.id.recycler_all, "field 'recyclerAll'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pick, "field 'tvPick' and method 'onViewClicked'");
        target.tvPick = finder.castView(view, R.id.tv_pick, "field 'tvPick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_care_topic, "field 'llMyCareTopic' and method 'onViewClicked'");
        target.llMyCareTopic = finder.castView(view, R.id.ll_my_care_topic, "field 'llMyCareTopic'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_my_care_topic, "field 'recyclerMyCareTopic'");
        target.recyclerMyCareTopic = finder.castView(view, R.id.recycler_my_care_topic, "field 'recyclerMyCareTopic'");
    }

    /**
     * Nulls each of the fourteen fields that bind set, which drops the activity's references to
     * the layout views.
     */
    @Override
    public void unbind(T target) {
        target.ivWhiteBack = null;
        target.topTitle = null;
        target.ivUserhead = null;
        target.banner = null;
        target.ivBannerBg = null;
        target.recyclerHot = null;
        target.llMoreDaren = null;
        target.recyclerDaren = null;
        target.llAll = null;
        target.recyclerAll = null;
        target.tvPublish = null;
        target.tvPick = null;
        target.llMyCareTopic = null;
        target.recyclerMyCareTopic = null;
    }
}
