/*
 * Connects the six view fields of MessageAdapter.ViewHolder to the views in a row and clears them
 * again. bind looks up each id in the source through the ButterKnife finder and then casts the
 * view to the field's type. findRequiredView fails when an id is missing from the layout. unbind
 * nulls the same six fields, so the holder no longer keeps its views.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The text passed with each id names the field in
        // the error raised when that view is absent or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_title_type, "field 'ivTitleType'");
        target.ivTitleType = finder.castView(view, R.id.iv_title_type, "field 'ivTitleType'");
        view = finder.findRequiredView(source, R.id.item_msg_type, "field 'itemMsgType'");
        target.itemMsgType = finder.castView(view, R.id.item_msg_type, "field 'itemMsgType'");
        view = finder.findRequiredView(source, R.id.item_msg_time, "field 'itemMsgTime'");
        target.itemMsgTime = finder.castView(view, R.id.item_msg_time, "field 'itemMsgTime'");
        view = finder.findRequiredView(source, R.id.item_msg_title, "field 'itemMsgTitle'");
        target.itemMsgTitle = finder.castView(view, R.id.item_msg_title, "field 'itemMsgTitle'");
        view = finder.findRequiredView(source, R.id.item_msg_desc, "field 'itemMsgDesc'");
        target.itemMsgDesc = finder.castView(view, R.id.item_msg_desc, "field 'itemMsgDesc'");
        view = finder.findRequiredView(source, R.id.item_msg_ec, "field 'itemMsgEc'");
        target.itemMsgEc = finder.castView(view, R.id.item_msg_ec, "field 'itemMsgEc'");
    }

    @Override
    public void unbind(T target) {
        // This must match bind field for field. A field that is set in bind but left out here
        // keeps its view after unbind.
        target.ivTitleType = null;
        target.itemMsgType = null;
        target.itemMsgTime = null;
        target.itemMsgTitle = null;
        target.itemMsgDesc = null;
        target.itemMsgEc = null;
    }
}
