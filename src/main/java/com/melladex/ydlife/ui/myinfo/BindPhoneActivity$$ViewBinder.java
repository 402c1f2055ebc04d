/*
 * Connects the views that BindPhoneActivity binds to their fields and click handling. bind looks
 * up each view in the given source, casts it to its field's type and assigns it. The send-code
 * view, the confirm button and the eye icon also get debouncing listeners that call the activity's
 * onClick. unbind sets each of the nine fields back to null.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and names the field in its message.
    // castView then casts to the field's declared type, so a layout with a different view type
    // fails here at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onClick'");
    target.tvSendSms = finder.castView(view, R.id.tv_send_sms, "field 'tvSendSms'");
    // tvSendSms, btnRegiser and ivSwitch all route to the same onClick, which tells them apart by
    // view id. The debouncing wrapper drops a repeat click that arrives before the earlier one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regiser, "field 'btnRegiser' and method 'onClick'");
    target.btnRegiser = finder.castView(view, R.id.btn_regiser, "field 'btnRegiser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
    view = finder.findRequiredView(source, R.id.ll_secret, "field 'll_secret'");
    target.ll_secret = finder.castView(view, R.id.ll_secret, "field 'll_secret'");
    view = finder.findRequiredView(source, R.id.edit_passwrod, "field 'editPasswrod'");
    target.editPasswrod = finder.castView(view, R.id.edit_passwrod, "field 'editPasswrod'");
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears every view reference set in bind, so the activity stops holding the views. The click
    // listeners set on the views are left in place.
    target.topTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvSendSms = null;
    target.btnRegiser = null;
    target.activityRegister = null;
    target.ll_secret = null;
    target.editPasswrod = null;
    target.ivSwitch = null;
  }
}
