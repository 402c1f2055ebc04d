/*
 * Attaches the order list fragment to its layout: bind finds the list view and the no-data layout
 * in the given source and stores them on the fragment, and unbind clears both fields again.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ExpressDaiFaOrderFragment$$ViewBinder<T extends ExpressDaiFaOrderFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
            final T target,
            Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
        target.reclyView = finder.<XRecyclerView>castView(view, R.id.reclyView, "field 'reclyView'");
        
        //没有数据
        view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
        target.list_no_data_lay = view;
    }

    @Override
    public void unbind(T target) {
        // Nulled so the fragment holds no views once they are torn down.
        target.reclyView = null;
        target.list_no_data_lay = null;
    }

}
