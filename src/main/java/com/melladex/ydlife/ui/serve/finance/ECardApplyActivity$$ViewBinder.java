/*
 * Binds the card-application screen's layout views into the activity's fields and sends clicks on
 * the bank selector, the card-type selector and the submit button to the single onViewClicked
 * handler. unbind clears the same fields.
 */
package com.melladex.ydlife.ui.serve.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

/**
 * Each lookup uses findRequiredView, which in ButterKnife throws when the id is absent from the
 * source. The quoted description goes into that error, so a layout missing any of these nine ids
 * fails at bind time rather than later.
 */
public class ECardApplyActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.finance.ECardApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View MyTitleView;
    View view;
    MyTitleView = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(MyTitleView, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // used for both.
    view = finder.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank' and method 'onViewClicked'");
    target.llSelectBank = finder.castView(view, R.id.ll_select_bank, "field 'llSelectBank'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled. A double tap therefore triggers only one list request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType'");
    target.tvBankType = finder.castView(view, R.id.tv_bank_type, "field 'tvBankType'");
    view = finder.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = finder.castView(view, R.id.ll_select_type, "field 'llSelectType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_id_card, "field 'editIdCard'");
    target.editIdCard = finder.castView(view, R.id.edit_id_card, "field 'editIdCard'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the nine fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mMyTitleView = null;
    target.tvBank = null;
    target.llSelectBank = null;
    target.tvBankType = null;
    target.llSelectType = null;
    target.editName = null;
    target.editIdCard = null;
    target.editPhone = null;
    target.btnCommit = null;
  }
}
