/*
 * ButterKnife binder for DaRenAdapter.ViewHolder. bind finds the rounded avatar image, the
 * container layout, the name text and the label text by id and assigns them to the holder. unbind
 * nulls the same four fields. ViewHolder's constructor calls ButterKnife.bind, which runs this
 * lookup once per created holder.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.YuanJiaoImageView;

public class DaRenAdapter$ViewHolder$$ViewBinder<T extends DaRenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field description if the row layout is missing
    // the id. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.item_recommend_img, "field 'itemRecommendImg'");
    target.itemRecommendImg = finder.castView(view, R.id.item_recommend_img, "field 'itemRecommendImg'");
    view = finder.findRequiredView(source, R.id.item_recommend_rel, "field 'itemRecommendRel'");
    target.itemRecommendRel = finder.castView(view, R.id.item_recommend_rel, "field 'itemRecommendRel'");
    view = finder.findRequiredView(source, R.id.item_recommend_name, "field 'itemRecommendName'");
    target.itemRecommendName = finder.castView(view, R.id.item_recommend_name, "field 'itemRecommendName'");
    view = finder.findRequiredView(source, R.id.item_recommend_label, "field 'itemRecommendLabel'");
    target.itemRecommendLabel = finder.castView(view, R.id.item_recommend_label, "field 'itemRecommendLabel'");
  }

  /**
   * Clearing all four fields releases the holder's references to the inflated row views.
   */
  @Override public void unbind(T target) {
    target.itemRecommendImg = null;
    target.itemRecommendRel = null;
    target.itemRecommendName = null;
    target.itemRecommendLabel = null;
  }
}
