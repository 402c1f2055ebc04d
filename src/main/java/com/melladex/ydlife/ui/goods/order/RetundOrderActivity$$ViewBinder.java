/*
 * Fills a RetundOrderActivity's title, list, empty-state and divider fields from a layout source,
 * and clears them in unbind. bind looks up each id with findRequiredView, which fails with the
 * quoted field name when the id is missing, and casts the view to the field's type. The list field
 * is bound from the xrecyclerview id. unbind nulls all six fields, so the activity must not touch
 * them afterwards.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class RetundOrderActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.RetundOrderActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source,
                R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = (View) finder.findRequiredView(source,
                R.id.xrecyclerview, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.xrecyclerview, "field 'reclyView'");
        view = (View) finder.findRequiredView(source,
                R.id.list_no_data_imv, "field 'list_no_data_imv'");
        target.list_no_data_imv = finder.castView(view, R.id.list_no_data_imv, "field 'list_no_data_imv'");
        view = (View) finder.findRequiredView(source,
                R.id.list_no_data_tv, "field 'list_no_data_tv'");
        target.list_no_data_tv = finder.castView(view, R.id.list_no_data_tv, "field 'list_no_data_tv'");
        view = (View) finder.findRequiredView(source,
                R.id.list_no_data_lay, "field 'list_no_data_lay'");
        // The empty-state layout and the divider are declared as plain View, so these two take the
        // found view without a cast check.
        target.list_no_data_lay = (View) view;

        view = (View) finder.findRequiredView(source,
                R.id.lay_line, "field 'layLine'");
        target.layLine = (View) view;

    }

    @Override
    public void unbind(T target) {
        target.topTitle = null;
        target.reclyView = null;
        target.list_no_data_imv = null;
        target.list_no_data_tv = null;
        target.list_no_data_lay = null;
        target.layLine = null;

    }
}
