/*
 * Connects a RecommendAdapter row holder to its layout: bind looks up the rounded image, the row
 * container, the name text and the label text by id, casts each to its field type and stores it,
 * and unbind sets all four fields back to null.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.YuanJiaoImageView;

public class RecommendAdapter$ViewHolder$$ViewBinder<T extends RecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the id is missing from the row and names the field in the message,
        // so all four fields are non-null after bind returns.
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
     * After this the holder's fields are null, so the holder cannot be filled with data again
     * until bind runs.
     */
    @Override public void unbind(T target) {
        target.itemRecommendImg = null;
        target.itemRecommendRel = null;
        target.itemRecommendName = null;
        target.itemRecommendLabel = null;
    }
}
