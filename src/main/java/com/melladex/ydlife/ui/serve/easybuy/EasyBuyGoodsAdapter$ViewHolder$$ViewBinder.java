/*
 * Looks up the image, the nested RecyclerView and the container of an easy-buy floor row by id and
 * stores them in the matching ViewHolder fields. findRequiredView makes binding fail when an id is
 * missing from the inflated row, and castView checks the view against the field's type. unbind
 * nulls the same three fields so the holder no longer refers to the views.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class EasyBuyGoodsAdapter$ViewHolder$$ViewBinder<T extends EasyBuyGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_floor, "field 'ivFloor'");
    target.ivFloor = (ImageView) finder.castView(view, R.id.iv_floor, "field 'ivFloor'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'reclyView'");
    target.reclyView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'reclyView'");
    view = (View) finder.findRequiredView(source, R.id.ll_easy_floor, "field 'llEasyFloor'");
    target.llEasyFloor = (LinearLayout) finder.castView(view, R.id.ll_easy_floor, "field 'llEasyFloor'");
  }

  @Override
  public void unbind(T target) {
    target.ivFloor = null;
    target.reclyView = null;
    target.llEasyFloor = null;
  }
}
