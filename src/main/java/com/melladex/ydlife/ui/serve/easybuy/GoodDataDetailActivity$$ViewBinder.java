/*
 * Binds the detail screen's ten views to the activity's fields by resource id and routes taps on
 * the heart to onViewClicked; unbind clears the fields again.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class GoodDataDetailActivity$$ViewBinder<T extends GoodDataDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field description when the layout lacks that id, so the
    // layout must contain all ten views.
    view = finder.findRequiredView(source, R.id.tv_titile, "field 'tvTitile'");
    target.tvTitile = finder.castView(view, R.id.tv_titile, "field 'tvTitile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.tv_view_num, "field 'tvViewNum'");
    // The heart is both stored as a field and given a debouncing listener, so a second tap
    // arriving before the debounce resets is ignored instead of reaching onViewClicked again.
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'");
    target.tvZanNum = finder.castView(view, R.id.tv_zan_num, "field 'tvZanNum'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view = finder.findRequiredView(source, R.id.goods_web, "field 'goodsWeb'");
    target.goodsWeb = finder.castView(view, R.id.goods_web, "field 'goodsWeb'");
    // The divider is kept as a plain View, so no cast is made and any widget type is accepted for
    // this id.
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = view;
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the heart view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitile = null;
    target.tvTime = null;
    target.tvViewNum = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.ivPic = null;
    target.mMyTitleView = null;
    target.llZan = null;
    target.goodsWeb = null;
    target.ivLine = null;
  }
}
