/*
 * Binds MyCollectionActivity's ten view fields from the layout and sends clicks on four of them to
 * the activity's onViewClicked(View). bind looks up each id with findRequiredView and casts it to
 * the field's type with castView. For the clickable views it installs a DebouncingOnClickListener
 * that passes the clicked view on, so onViewClicked can switch on the view's id. unbind clears the
 * same ten fields so the activity stops holding its views.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class MyCollectionActivity$$ViewBinder<T extends com.melladex.ydlife.ui.myinfo.MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the source view hierarchy, so every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one get no listener; only img_back, pur_btn, btn_select and
    // del_order_btn route clicks.
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.pur_btn, "field 'purBtn' and method 'onViewClicked'");
    target.purBtn = finder.castView(view, R.id.pur_btn, "field 'purBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recly_view, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.recly_view, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.cart_no_data, "field 'cartNoData'");
    target.cartNoData = finder.castView(view, R.id.cart_no_data, "field 'cartNoData'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_all_select, "field 'layoutAllSelect'");
    target.layoutAllSelect = finder.castView(view, R.id.layout_all_select, "field 'layoutAllSelect'");
    view = finder.findRequiredView(source, R.id.tv_pur_sum, "field 'tvPurSum'");
    target.tvPurSum = finder.castView(view, R.id.tv_pur_sum, "field 'tvPurSum'");
    view = finder.findRequiredView(source, R.id.del_order_btn, "field 'delOrderBtn' and method 'onViewClicked'");
    target.delOrderBtn = finder.castView(view, R.id.del_order_btn, "field 'delOrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_select, "field 'laySelect'");
    target.laySelect = finder.castView(view, R.id.lay_select, "field 'laySelect'");
  }

  /**
   * Nulls each field that bind set, in the same order, and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textView12 = null;
    target.purBtn = null;
    target.reclyView = null;
    target.cartNoData = null;
    target.btnSelect = null;
    target.layoutAllSelect = null;
    target.tvPurSum = null;
    target.delOrderBtn = null;
    target.laySelect = null;
  }
}
