/*
 * Binds ExpressDaiFaActivity's view fields to its inflated layout through ButterKnife. bind looks
 * up each view by resource id in the source, casts it to the field's declared type and stores it
 * on the target. For the eight clickable views it also attaches a debouncing click listener that
 * forwards to the target's onViewClicked. unbind clears the same sixteen fields, so the activity
 * no longer holds references to its views. The description strings passed along only name the
 * field and method for the error ButterKnife reports when a required view is missing.
 */
package com.melladex.ydlife.ui.serve.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

/**
 * T is bounded by the activity so the binder can write its package-visible annotated fields
 * directly, with no reflection.
 */
public class ExpressDaiFaActivity$$ViewBinder<T extends ExpressDaiFaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout that lacks any of them fails at this call
   * instead of leaving a null field. The single view local is reassigned for each id, which is why
   * each listener is attached right after its own lookup and cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    // Each clickable view gets its own DebouncingOnClickListener. All of them call the same
    // onViewClicked, which tells the views apart by id. The debouncing ignores a click that
    // arrives while a previous one is still pending, so a quick double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name_send, "field 'editNameSend'");
    target.editNameSend = finder.castView(view, R.id.edit_name_send, "field 'editNameSend'");
    view = finder.findRequiredView(source, R.id.edit_phone_send, "field 'editPhoneSend'");
    target.editPhoneSend = finder.castView(view, R.id.edit_phone_send, "field 'editPhoneSend'");
    // The sender's province, city and district labels all get listeners; in the activity each one
    // opens the shared area popup at its own level.
    view = finder.findRequiredView(source, R.id.tv_sheng, "field 'tvSheng' and method 'onViewClicked'");
    target.tvSheng = finder.castView(view, R.id.tv_sheng, "field 'tvSheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shi, "field 'tvShi' and method 'onViewClicked'");
    target.tvShi = finder.castView(view, R.id.tv_shi, "field 'tvShi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qu, "field 'tvQu' and method 'onViewClicked'");
    target.tvQu = finder.castView(view, R.id.tv_qu, "field 'tvQu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address_send, "field 'editAddressSend'");
    target.editAddressSend = finder.castView(view, R.id.edit_address_send, "field 'editAddressSend'");
    view = finder.findRequiredView(source, R.id.edit_name_receive, "field 'editNameReceive'");
    target.editNameReceive = finder.castView(view, R.id.edit_name_receive, "field 'editNameReceive'");
    view = finder.findRequiredView(source, R.id.edit_phone_receive, "field 'editPhoneReceive'");
    target.editPhoneReceive = finder.castView(view, R.id.edit_phone_receive, "field 'editPhoneReceive'");
    view = finder.findRequiredView(source, R.id.tv_sheng_receive, "field 'tvShengReceive' and method 'onViewClicked'");
    target.tvShengReceive = finder.castView(view, R.id.tv_sheng_receive, "field 'tvShengReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shi_receive, "field 'tvShiReceive' and method 'onViewClicked'");
    target.tvShiReceive = finder.castView(view, R.id.tv_shi_receive, "field 'tvShiReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qu_receive, "field 'tvQuReceive' and method 'onViewClicked'");
    target.tvQuReceive = finder.castView(view, R.id.tv_qu_receive, "field 'tvQuReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address_receive, "field 'editAddressReceive'");
    target.editAddressReceive = finder.castView(view, R.id.edit_address_receive, "field 'editAddressReceive'");
    // The commit button shares the onViewClicked entry point with the pickers; its case there runs
    // the form validation before any request is sent.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tv_company is bound as a field only, with no listener. The company picker is opened through
    // ll_select's listener above, and the chosen name is written into this label.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
  }

  /**
   * Writes null to exactly the sixteen fields that bind set. Listeners stay on the views
   * themselves, and calling this before bind does no harm because it only writes nulls.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.llSelect = null;
    target.editNameSend = null;
    target.editPhoneSend = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvQu = null;
    target.editAddressSend = null;
    target.editNameReceive = null;
    target.editPhoneReceive = null;
    target.tvShengReceive = null;
    target.tvShiReceive = null;
    target.tvQuReceive = null;
    target.editAddressReceive = null;
    target.btnCommit = null;
    target.tvCompany = null;
  }
}
