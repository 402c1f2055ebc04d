/*
 * Connects PayFinishActivity's view fields and click handling to its layout as a
 * ButterKnife.ViewBinder. bind finds each layout id through the Finder, casts the view to the
 * field's type and stores it on the target. It also wires the check-order, back and share views to
 * the target's onViewClicked. bind has to run before the activity reads any of these fields, and
 * unbind sets every field it assigned back to null.
 */
package com.melladex.ydlife.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class PayFinishActivity$$ViewBinder<T extends PayFinishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the three anonymous click listeners below can capture it. The quoted text
   * passed with each lookup names the field, and the method where one is wired, for the error
   * ButterKnife raises when a required view is not in the source.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTitle, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.topTitle, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.lay_choose, "field 'layChoose'");
    target.layChoose = finder.castView(view, R.id.lay_choose, "field 'layChoose'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_is_def, "field 'tvIsDef'");
    target.tvIsDef = finder.castView(view, R.id.tv_is_def, "field 'tvIsDef'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'ivDefault'");
    target.ivDefault = finder.castView(view, R.id.iv_default, "field 'ivDefault'");
    view = finder.findRequiredView(source, R.id.ll_set_default, "field 'llSetDefault'");
    target.llSetDefault = finder.castView(view, R.id.ll_set_default, "field 'llSetDefault'");
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    view = finder.findRequiredView(source, R.id.lay_edit, "field 'layEdit'");
    target.layEdit = finder.castView(view, R.id.lay_edit, "field 'layEdit'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.ll_set_my_address, "field 'llSetMyAddress'");
    target.llSetMyAddress = finder.castView(view, R.id.ll_set_my_address, "field 'llSetMyAddress'");
    // viewBg is declared as a plain View, so the found view is stored directly without castView.
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.lay_has_addr, "field 'layHasAddr'");
    target.layHasAddr = finder.castView(view, R.id.lay_has_addr, "field 'layHasAddr'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    // The description names both a field and a method because this one view fills tvCheckOrder and
    // also receives the click listener below.
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onViewClicked'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'");
    // DebouncingOnClickListener drops a click on any bound view that arrives before the previous
    // click has been handled and re-enabled on the main thread, so a double tap acts once. doClick
    // passes the clicked view so onViewClicked can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Forwarded the same way; for tv_back, onViewClicked opens EasyBuyActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    // Forwarded the same way; for tv_share, onViewClicked does nothing until the share data has
    // loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field bind assigned, so the activity holds no view references afterward. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.ivChoose = null;
    target.layChoose = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvIsDef = null;
    target.tvAddress = null;
    target.ivDefault = null;
    target.llSetDefault = null;
    target.textView13 = null;
    target.layEdit = null;
    target.llDelete = null;
    target.llSetMyAddress = null;
    target.viewBg = null;
    target.layHasAddr = null;
    target.tvPayMoney = null;
    target.tvCheckOrder = null;
    target.tvBack = null;
    target.tvShare = null;
  }
}
