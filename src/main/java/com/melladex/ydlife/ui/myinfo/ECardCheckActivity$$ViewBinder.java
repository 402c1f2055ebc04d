/*
 * Connects the views that ECardCheckActivity binds to their fields. bind looks up each view in the
 * given source, casts it to its field's type and assigns it. tvTrans and ivClose also get
 * debouncing click listeners that call onViewClicked, which tells them apart by id. unbind sets
 * all eight fields back to null; after that mRecyclerView is null, the case the activity's 2108
 * reply handling checks for.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ECardCheckActivity$$ViewBinder<T extends ECardCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another type, fails at bind time with an error that names the
    // field. The title view is found under R.id.top_title, the same id BindPhoneActivity uses.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.top_title, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.edit_e_card, "field 'editECard'");
    target.editECard = finder.castView(view, R.id.edit_e_card, "field 'editECard'");
    view = finder.findRequiredView(source, R.id.tv_trans, "field 'tvTrans' and method 'onViewClicked'");
    target.tvTrans = finder.castView(view, R.id.tv_trans, "field 'tvTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo'");
    target.llCardInfo = finder.castView(view, R.id.ll_card_info, "field 'llCardInfo'");
    // The view must be an XRecyclerView, because the activity calls its refresh-complete,
    // load-more and loading-listener methods.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.editECard = null;
    target.tvTrans = null;
    target.tvCardNum = null;
    target.tvAccount = null;
    target.llCardInfo = null;
    target.mRecyclerView = null;
    target.ivClose = null;
  }
}
