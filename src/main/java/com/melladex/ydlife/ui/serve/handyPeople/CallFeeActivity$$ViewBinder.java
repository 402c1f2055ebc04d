/*
 * Binds CallFeeActivity's title bar, phone input, operator label and amount grid from the layout
 * onto its fields by id. Each view goes through findRequiredView and then castView, so a missing
 * or wrongly typed view fails with the field's name in the message. unbind nulls all four fields
 * so the activity stops holding the views.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class CallFeeActivity$$ViewBinder<T extends CallFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Two ids are raw numbers equal to the @Bind values on the activity's fields; the others use
    // R.id names.
    view = (View) finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = (MyTitleView) finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone_type, "field 'tvPhoneType'");
    target.tvPhoneType = (TextView) finder.castView(view, R.id.tv_phone_type, "field 'tvPhoneType'");
    view = (View) finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = (RecyclerView) finder.castView(view, 2131689693, "field 'reclyView'");
  }

  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.editPhone = null;
    target.tvPhoneType = null;
    target.reclyView = null;
  }
}
