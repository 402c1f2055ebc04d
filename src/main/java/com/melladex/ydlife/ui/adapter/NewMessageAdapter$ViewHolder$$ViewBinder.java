/*
 * Fills the five fields of NewMessageAdapter.ViewHolder, one image view and four text views, from
 * the item_newmsg layout, and clears them again in unbind. Each lookup calls findRequiredView,
 * which stops with an error naming the quoted field if the ID is absent, and then castView to the
 * field's declared type. ButterKnife.bind in the holder's constructor finds this class by its name
 * and calls bind.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class NewMessageAdapter$ViewHolder$$ViewBinder<T extends NewMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_type, "field 'ivTitleType'");
    target.ivTitleType = finder.castView(view, R.id.iv_title_type, "field 'ivTitleType'");
    view = finder.findRequiredView(source, R.id.item_newmsg_type, "field 'itemNewmsgType'");
    target.itemNewmsgType = finder.castView(view, R.id.item_newmsg_type, "field 'itemNewmsgType'");
    view = finder.findRequiredView(source, R.id.item_newmsg_desc, "field 'itemNewmsgDesc'");
    target.itemNewmsgDesc = finder.castView(view, R.id.item_newmsg_desc, "field 'itemNewmsgDesc'");
    view = finder.findRequiredView(source, R.id.item_newmsg_time, "field 'itemNewmsgTime'");
    target.itemNewmsgTime = finder.castView(view, R.id.item_newmsg_time, "field 'itemNewmsgTime'");
    view = finder.findRequiredView(source, R.id.item_newmsg_num, "field 'itemNewmsgNum'");
    target.itemNewmsgNum = finder.castView(view, R.id.item_newmsg_num, "field 'itemNewmsgNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivTitleType = null;
    target.itemNewmsgType = null;
    target.itemNewmsgDesc = null;
    target.itemNewmsgTime = null;
    target.itemNewmsgNum = null;
  }
}
