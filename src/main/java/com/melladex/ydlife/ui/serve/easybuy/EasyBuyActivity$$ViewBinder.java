/*
 * Binds an EasyBuyActivity's views to its fields: each id is looked up as a required view in the
 * given source, cast to the field's type and stored on the target. The two bottom-bar layouts also
 * get click listeners that forward to the activity's onViewClicked. unbind nulls the same six
 * fields that bind filled.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EasyBuyActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
        target.mMyTitleView = (MyTitleView) finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
        view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn'");
        target.toTopBtn = (ImageView) finder.castView(view, R.id.toTopBtn, "field 'toTopBtn'");
        // This lookup names both the field and the click method because the one view serves both.
        view = (View) finder.findRequiredView(source, R.id.ll_all_goods, "field 'llAllGoods' and method 'onViewClicked'");
        target.llAllGoods = (LinearLayout) finder.castView(view, R.id.ll_all_goods, "field 'llAllGoods'");
        // ButterKnife's debouncing listener drops a click that arrives in the same frame as one
        // already handled, so a fast double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
                view = (View) finder.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'onViewClicked'");
        target.llShopCar = (LinearLayout) finder.castView(view, R.id.ll_shop_car, "field 'llShopCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
                view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    public void unbind(T target) {
        target.mMyTitleView = null;
        target.mRecyclerView = null;
        target.toTopBtn = null;
        target.llAllGoods = null;
        target.llShopCar = null;
        target.llBottom = null;
    }
}
