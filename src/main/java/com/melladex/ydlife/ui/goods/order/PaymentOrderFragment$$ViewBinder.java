/*
 * Fills the order list fragment's recycler view and empty-state image and text fields from the
 * fragment's root view. unbind clears the same three fields.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PaymentOrderFragment$$ViewBinder<T extends PaymentOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field names follow the ids exactly. Each lookup fails if the inflated layout lacks
        // that id.
        view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
        view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'listNoDataImv'");
        target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
        view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'listNoDataTv'");
        target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
    }

    @Override
    public void unbind(T target) {
        target.reclyView = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
    }
}
