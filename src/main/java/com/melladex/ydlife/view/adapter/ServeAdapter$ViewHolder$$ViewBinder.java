/*
 * Fills a ServeAdapter.ViewHolder from its item view: bind looks up the image, container, name and
 * label views by id in the source, casts each one to its field type and stores it on the holder.
 * unbind sets all four fields back to null. Every lookup is required, so the item layout must
 * contain all four ids or binding fails and names the missing field.
 */
package com.melladex.ydlife.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class ServeAdapter$ViewHolder$$ViewBinder<T extends ServeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recommend_img, "field 'itemRecommendImg'");
    target.itemRecommendImg = finder.castView(view, R.id.item_recommend_img, "field 'itemRecommendImg'");
    view = finder.findRequiredView(source, R.id.item_recommend_rel, "field 'itemRecommendRel'");
    target.itemRecommendRel = finder.castView(view, R.id.item_recommend_rel, "field 'itemRecommendRel'");
    view = finder.findRequiredView(source, R.id.item_recommend_name, "field 'itemRecommendName'");
    target.itemRecommendName = finder.castView(view, R.id.item_recommend_name, "field 'itemRecommendName'");
    view = finder.findRequiredView(source, R.id.item_recommend_label, "field 'itemRecommendLabel'");
    target.itemRecommendLabel = finder.castView(view, R.id.item_recommend_label, "field 'itemRecommendLabel'");
  }

  @Override
  public void unbind(T target) {
    target.itemRecommendImg = null;
    target.itemRecommendRel = null;
    target.itemRecommendName = null;
    target.itemRecommendLabel = null;
  }
}
