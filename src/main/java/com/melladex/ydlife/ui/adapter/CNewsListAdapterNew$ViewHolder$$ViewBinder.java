/*
 * Looks up the four views a CNewsListAdapterNew row needs by id in the source view and assigns
 * them to the holder's fields. The field tvTitile is filled from the tv_title id, not tv_titile.
 * findRequiredView fails at bind time if an id is missing, and castView converts each view to the
 * field's type. unbind clears all four fields so the holder keeps no references to the views.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class CNewsListAdapterNew$ViewHolder$$ViewBinder<T extends CNewsListAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitile'");
    target.tvTitile = finder.castView(view, R.id.tv_title, "field 'tvTitile'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvPic = null;
    target.tvTitile = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
