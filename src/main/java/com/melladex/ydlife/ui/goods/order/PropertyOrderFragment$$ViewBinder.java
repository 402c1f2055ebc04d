/*
 * Fills a PropertyOrderFragment's list view and its three empty-state views from a layout source,
 * and clears them again in unbind. bind looks up each id with findRequiredView, which fails with
 * the quoted field name when the id is missing, and casts the view to the field's type. unbind
 * nulls the same four fields, so the fragment must not touch them afterwards.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class PropertyOrderFragment$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.PropertyOrderFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source,
                R.id.reclyView, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
        view = (View) finder.findRequiredView(source,
                R.id.list_no_data_imv, "field 'listNoDataImv'");
        target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
        view = (View) finder.findRequiredView(source,
                R.id.list_no_data_tv, "field 'listNoDataTv'");
        target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
        view = (View) finder.findRequiredView(source,
                R.id.list_no_data_lay, "field 'list_no_data_lay'");
        // The empty-state layout field is declared as a plain View, so it takes the found view
        // without a cast check.
        target.list_no_data_lay = (View) view;
    }

    @Override
    public void unbind(T target) {
        target.reclyView = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.list_no_data_lay = null;

    }
}
