/*
 * Wires the order list fragment's views from its layout: bind looks up each id, casts it to the
 * field's type and stores it, and unbind nulls the same four fields so the fragment holds no views
 * after teardown.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsOrderFragment$$ViewBinder<T extends GoodsOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so the layout must contain
    // all four views.
    view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'list_no_data_imv'");
    target.list_no_data_imv = finder.castView(view, R.id.list_no_data_imv, "field 'list_no_data_imv'");
    view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'list_no_data_tv'");
    target.list_no_data_tv = finder.castView(view, R.id.list_no_data_tv, "field 'list_no_data_tv'");
    // The empty-state layout is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_lay = view;
  }

  @Override public void unbind(T target) {
    target.reclyView = null;
    target.list_no_data_imv = null;
    target.list_no_data_tv = null;
    target.list_no_data_lay = null;
  }
}
