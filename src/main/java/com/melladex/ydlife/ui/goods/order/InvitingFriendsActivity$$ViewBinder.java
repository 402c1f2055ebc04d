/*
 * Wires the invite screen's views: bind looks up and casts each of the five views and attaches
 * click handlers to the back and share icons, and unbind nulls the fields.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class InvitingFriendsActivity$$ViewBinder<T extends InvitingFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id in the layout makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onViewClicked'");
    target.ivWhiteBack = finder.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'");
    // Both clickable icons route into onViewClicked, which tells them apart by view id; the
    // debouncing listener ignores a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_dian, "field 'ivDian' and method 'onViewClicked'");
    target.ivDian = finder.castView(view, R.id.iv_dian, "field 'ivDian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivWhiteBack = null;
    target.tvTitle = null;
    target.ivDian = null;
    target.topTitle = null;
    target.tvNum = null;
  }
}
