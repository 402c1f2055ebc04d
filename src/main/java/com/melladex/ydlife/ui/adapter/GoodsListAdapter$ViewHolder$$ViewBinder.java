/*
 * Looks up the six views of an order goods row and stores each, cast to its field's type, in the
 * matching GoodsListAdapter.ViewHolder field; unbind clears the same six fields. The holder's
 * constructor triggers bind through ButterKnife.bind.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.YuanJiaoImageView;

public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: a missing view or one of the wrong class throws, naming the quoted field,
   * when the holder is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cart_item, "field 'imgCartItem'");
    target.imgCartItem = finder.castView(view, R.id.img_cart_item, "field 'imgCartItem'");
    view = finder.findRequiredView(source, R.id.tv_cart_name, "field 'tvCartName'");
    target.tvCartName = finder.castView(view, R.id.tv_cart_name, "field 'tvCartName'");
    view = finder.findRequiredView(source, R.id.tv_cart_spec, "field 'tvCartSpec'");
    target.tvCartSpec = finder.castView(view, R.id.tv_cart_spec, "field 'tvCartSpec'");
    view = finder.findRequiredView(source, R.id.tv_cart_price, "field 'tvCartPrice'");
    target.tvCartPrice = finder.castView(view, R.id.tv_cart_price, "field 'tvCartPrice'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.shop_cart_bg, "field 'ivShopCart'");
    target.ivShopCart = finder.castView(view, R.id.shop_cart_bg, "field 'ivShopCart'");
  }

  /**
   * Sets all six view references back to null.
   */
  @Override public void unbind(T target) {
    target.imgCartItem = null;
    target.tvCartName = null;
    target.tvCartSpec = null;
    target.tvCartPrice = null;
    target.tvCartNum = null;
    target.ivShopCart = null;
  }
}
