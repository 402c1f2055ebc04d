/*
 * Connects the four view fields of MyNoticeAdapter.ViewHolder to their views by id and clears them
 * on unbind. bind finds each view as required, so a layout missing any of these ids fails at bind
 * time. It then casts each view to the field's type. unbind nulls the same four fields.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class MyNoticeAdapter$ViewHolder$$ViewBinder<T extends MyNoticeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        // Matches bind field for field, so no view is still held after unbind.
        target.tvTitle = null;
        target.tvTime = null;
        target.ivImage = null;
        target.tvContent = null;
    }
}
