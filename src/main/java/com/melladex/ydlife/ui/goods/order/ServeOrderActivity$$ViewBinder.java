/*
 * Binds ServeOrderActivity's tab labels, indicators, tab rows and pager to views found in the
 * source, and routes clicks on both tab rows to the activity's onViewClicked. unbind clears the
 * eight fields again.
 */
package com.melladex.ydlife.ui.goods.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class ServeOrderActivity$$ViewBinder<T extends ServeOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title uses a literal id for both the lookup and the cast.
        view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
        target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.tv_kuaidi_df, "field 'tvKuaidiDf'");
        target.tvKuaidiDf = finder.castView(view, R.id.tv_kuaidi_df, "field 'tvKuaidiDf'");
        view = finder.findRequiredView(source, R.id.iv_kuaidi_df, "field 'ivKuaidiDf'");
        target.ivKuaidiDf = finder.castView(view, R.id.iv_kuaidi_df, "field 'ivKuaidiDf'");
        // The same view serves both the field and a click listener, so its description names both.
        // A missing view fails the whole bind.
        view = finder.findRequiredView(source, R.id.ll_kuaidi_df, "field 'llKuaidiDf' and method 'onViewClicked'");
        target.llKuaidiDf = finder.castView(view, R.id.ll_kuaidi_df, "field 'llKuaidiDf'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // pending one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_one_card, "field 'tvOneCard'");
        target.tvOneCard = finder.castView(view, R.id.tv_one_card, "field 'tvOneCard'");
        view = finder.findRequiredView(source, R.id.iv_one_card, "field 'ivOneCard'");
        target.ivOneCard = finder.castView(view, R.id.iv_one_card, "field 'ivOneCard'");
        view = finder.findRequiredView(source, R.id.ll_one_card, "field 'llOneCard' and method 'onViewClicked'");
        target.llOneCard = finder.castView(view, R.id.ll_one_card, "field 'llOneCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager is bound last. Nothing here sets its adapter; onInitView does that.
        view = finder.findRequiredView(source, R.id.viewPagerInner, "field 'viewPagerInner'");
        target.viewPagerInner = finder.castView(view, R.id.viewPagerInner, "field 'viewPagerInner'");
    }

    /**
     * Nulling the fields drops the activity's references to the views. The listeners set in bind
     * stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.topTitle = null;
        target.tvKuaidiDf = null;
        target.ivKuaidiDf = null;
        target.llKuaidiDf = null;
        target.tvOneCard = null;
        target.ivOneCard = null;
        target.llOneCard = null;
        target.viewPagerInner = null;
    }
}
