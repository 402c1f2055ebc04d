/*
 * Binds the fragment's recycler view and its empty-state view from the source view, and nulls both
 * on unbind. Either lookup throws if its id is missing.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melladex.ydlife.R;

public class OneCardOrderFragment$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.OneCardOrderFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    // No cast is needed because the field is declared as a plain View.
    target.list_no_data_lay = view;
  }

  @Override public void unbind(T target) {
    target.reclyView = null;
    target.list_no_data_lay = null;
  }
}
