/*
 * Binds the shop cart screen's views to the activity's fields when bind runs, and clears those
 * fields when unbind runs. bind looks up each view by id in the source through the finder and
 * casts it into the matching field. For seven of the twelve views it also installs a click
 * listener that forwards to the activity's single onViewClicked, which branches on the view id.
 * unbind nulls the same twelve fields, so the activity keeps no view references once the layout is
 * gone.
 */
package com.melladex.ydlife.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be set right after its own
    // lookup and before the next lookup overwrites it.
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so every
    // id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores a repeat click until the first one has been dispatched, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.pur_btn, "field 'purBtn' and method 'onViewClicked'");
    target.purBtn = finder.castView(view, R.id.pur_btn, "field 'purBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
    // go_goods is bound as a field only, with no click listener from this binder.
    view = finder.findRequiredView(source, R.id.go_goods, "field 'goGoods'");
    target.goGoods = finder.castView(view, R.id.go_goods, "field 'goGoods'");
    view = finder.findRequiredView(source, R.id.cart_no_data, "field 'cartNoData'");
    target.cartNoData = finder.castView(view, R.id.cart_no_data, "field 'cartNoData'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_all_select, "field 'layoutAllSelect' and method 'onViewClicked'");
    target.layoutAllSelect = finder.castView(view, R.id.layout_all_select, "field 'layoutAllSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pur_sum, "field 'tvPurSum'");
    target.tvPurSum = finder.castView(view, R.id.tv_pur_sum, "field 'tvPurSum'");
    view = finder.findRequiredView(source, R.id.pur_order_btn, "field 'purOrderBtn' and method 'onViewClicked'");
    target.purOrderBtn = finder.castView(view, R.id.pur_order_btn, "field 'purOrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.del_order_btn, "field 'delOrderBtn' and method 'onViewClicked'");
    target.delOrderBtn = finder.castView(view, R.id.del_order_btn, "field 'delOrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_select also forwards to onViewClicked, but that method's switch has no case for this id,
    // so the click changes nothing there.
    view = finder.findRequiredView(source, R.id.lay_select, "field 'laySelect' and method 'onViewClicked'");
    target.laySelect = finder.castView(view, R.id.lay_select, "field 'laySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textView12 = null;
    target.purBtn = null;
    target.reclyView = null;
    target.goGoods = null;
    target.cartNoData = null;
    target.btnSelect = null;
    target.layoutAllSelect = null;
    target.tvPurSum = null;
    target.purOrderBtn = null;
    target.delOrderBtn = null;
    target.laySelect = null;
  }
}
