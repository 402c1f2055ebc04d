/*
 * Binds each view field of OneCardOrderDetailsActivity to the view with the matching id in the
 * source, and clears the same fields on unbind. ButterKnife's findRequiredView throws if the id is
 * absent from the source, and the quoted field name is used in that error. castView converts the
 * found view to the field's declared type.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melladex.ydlife.R;

public class OneCardOrderDetailsActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.OneCardOrderDetailsActivity> implements ViewBinder<T> {
  /**
   * Runs once the layout holding every listed id exists in source. Each field is filled by a
   * lookup followed by a cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType'");
    target.tvBankType = finder.castView(view, R.id.tv_bank_type, "field 'tvBankType'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
  }

  /**
   * Sets each field filled by bind back to null, so the target no longer holds references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvIdCard = null;
  }
}
