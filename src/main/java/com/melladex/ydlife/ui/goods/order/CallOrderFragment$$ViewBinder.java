/*
 * Connects the four view fields of CallOrderFragment to views in the fragment's root, and releases
 * them. Three lookups are cast to the field types, while list_no_data_lay is stored as a plain
 * View. unbind nulls all four. The fragment's reply handling relies on this by checking reclyView
 * for null before touching views.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class CallOrderFragment$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.CallOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
        view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'listNoDataImv'");
        target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
        view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'listNoDataTv'");
        target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
        view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
        // No cast is needed here because the field is declared as View.
        target.list_no_data_lay = view;
    }

    @Override
    public void unbind(T target) {
        // After this, reclyView is null, and CallOrderFragment ignores list replies that arrive
        // later.
        target.reclyView = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.list_no_data_lay = null;
    }
}
