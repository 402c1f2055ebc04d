/*
 * Connects the repair-request screen's views to its fields. bind looks up each required view in
 * the source by id, casts it to the field's type and stores it on the target, and unbind sets the
 * same nine fields back to null. The address row and the submit button get click listeners that
 * both forward to the target's onViewClicked, which then switches on the clicked view's id. bind
 * must run before the target reads any of these fields, and after unbind they are null again.
 */
package com.melladex.ydlife.ui.serve.property;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class RepairApplyActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.property.RepairApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string names the field in that error.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = finder.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'");
    // A debouncing listener ignores clicks that arrive right after an earlier one, so a quick
    // double tap on the address row opens the house list only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the target from holding its old views, so any field access
    // after this sees null.
    target.topTitle = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.editTitle = null;
    target.editContent = null;
    target.reclyView = null;
    target.editName = null;
    target.editPhone = null;
    target.btnCommit = null;
  }
}
