/*
 * Binds the order comment screen's views to the activity's fields and routes clicks on four of
 * them to its onViewClicked method. bind looks up each view by resource id in the source, casts it
 * to the field's type and stores it on the target. unbind later sets those same eighteen fields
 * back to null. bind must run before the activity touches any of these fields, and after unbind
 * they can no longer be used.
 */
package com.melladex.ydlife.ui.goods.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

/**
 * T is bounded by OrderCommentActivity so that its package-visible view fields can be assigned
 * directly.
 */
public class OrderCommentActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw,
   * with the quoted description naming the field or handler that needed it; castView then checks
   * the view against the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; the click listeners capture target, not view, so
    // reassigning it later does not affect them.
    View view;
    view = finder.findRequiredView(source, R.id.iv_nogood, "field 'ivNogood'");
    target.ivNogood = finder.castView(view, R.id.iv_nogood, "field 'ivNogood'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.iv_verygood, "field 'ivVerygood'");
    target.ivVerygood = finder.castView(view, R.id.iv_verygood, "field 'ivVerygood'");
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
    target.editComment = finder.castView(view, R.id.edit_comment, "field 'editComment'");
    view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The commit button is both stored in a field and made clickable, so its description names the
    // field and the handler.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All four listeners call the same onViewClicked, which tells the views apart by the id
          // of the view passed in.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_good_img, "field 'ivGoodImg'");
    target.ivGoodImg = finder.castView(view, R.id.iv_good_img, "field 'ivGoodImg'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.lay_goods_one, "field 'layGoodsOne'");
    target.layGoodsOne = finder.castView(view, R.id.lay_goods_one, "field 'layGoodsOne'");
    view = finder.findRequiredView(source, R.id.tv_verygood, "field 'tvVerygood'");
    target.tvVerygood = finder.castView(view, R.id.tv_verygood, "field 'tvVerygood'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    view = finder.findRequiredView(source, R.id.tv_nogood, "field 'tvNogood'");
    target.tvNogood = finder.castView(view, R.id.tv_nogood, "field 'tvNogood'");
    // The three rating rows are bound the same way as the commit button: stored in a field and
    // given a debounced listener.
    view = finder.findRequiredView(source, R.id.ll_verygood, "field 'llVerygood' and method 'onViewClicked'");
    target.llVerygood = finder.castView(view, R.id.ll_verygood, "field 'llVerygood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = finder.castView(view, R.id.ll_good, "field 'llGood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_nogood, "field 'llNogood' and method 'onViewClicked'");
    target.llNogood = finder.castView(view, R.id.ll_nogood, "field 'llNogood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Fields are nulled in the order bind set them, but the listeners set in bind stay on the views
   * and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.ivNogood = null;
    target.ivGood = null;
    target.ivVerygood = null;
    target.editComment = null;
    target.reclyView = null;
    target.topTitle = null;
    target.tvCommit = null;
    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.layGoodsOne = null;
    target.tvVerygood = null;
    target.tvGood = null;
    target.tvNogood = null;
    target.llVerygood = null;
    target.llGood = null;
    target.llNogood = null;
  }
}
