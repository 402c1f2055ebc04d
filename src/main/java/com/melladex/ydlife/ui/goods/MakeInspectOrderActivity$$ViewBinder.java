/*
 * Connects the inspection order screen to its layout. bind looks up each required view by resource
 * id in the given source, casts it to the declared field type and stores it on the target
 * activity. For the three clickable views it also attaches click handlers that forward to the
 * activity's onViewClicked. unbind clears the same fields, so bind belongs while the layout exists
 * and unbind when the screen is torn down. The binder keeps no state of its own; everything it
 * writes lives on the target.
 */
package com.melladex.ydlife.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

/**
 * Generic over T so one binder serves MakeInspectOrderActivity and any subclass. It writes the
 * activity's fields directly, and those fields have no access modifier, which is why this class
 * must stay in the same package.
 */
public class MakeInspectOrderActivity$$ViewBinder<T extends MakeInspectOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. It holds the latest view only long enough to
    // cast it and, for clickable views, to attach a listener.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in the error. A layout missing any of these ids therefore fails here rather than
    // leaving a null field. castView then casts to the field's type, and a widget of the wrong
    // class fails with the same description.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.make_inspect_img, "field 'makeInspectImg'");
    target.makeInspectImg = finder.castView(view, R.id.make_inspect_img, "field 'makeInspectImg'");
    view = finder.findRequiredView(source, R.id.make_inspect_name, "field 'makeInspectName'");
    target.makeInspectName = finder.castView(view, R.id.make_inspect_name, "field 'makeInspectName'");
    view = finder.findRequiredView(source, R.id.make_inspect_distance, "field 'makeInspectDistance'");
    target.makeInspectDistance = finder.castView(view, R.id.make_inspect_distance, "field 'makeInspectDistance'");
    view = finder.findRequiredView(source, R.id.make_inspect_list, "field 'makeInspectList'");
    target.makeInspectList = finder.castView(view, R.id.make_inspect_list, "field 'makeInspectList'");
    view = finder.findRequiredView(source, R.id.tv_hospital_money, "field 'tvHospitalMoney'");
    target.tvHospitalMoney = finder.castView(view, R.id.tv_hospital_money, "field 'tvHospitalMoney'");
    view = finder.findRequiredView(source, R.id.tv_inspect_money, "field 'tvInspectMoney'");
    target.tvInspectMoney = finder.castView(view, R.id.tv_inspect_money, "field 'tvInspectMoney'");
    view = finder.findRequiredView(source, R.id.tv_inspect_money1, "field 'tvInspectMoney1'");
    target.tvInspectMoney1 = finder.castView(view, R.id.tv_inspect_money1, "field 'tvInspectMoney1'");
    view = finder.findRequiredView(source, R.id.tv_choice_doctor, "field 'tvChoiceDoctor'");
    target.tvChoiceDoctor = finder.castView(view, R.id.tv_choice_doctor, "field 'tvChoiceDoctor'");
    view = finder.findRequiredView(source, R.id.choice_doctor_img, "field 'choiceDoctorImg'");
    target.choiceDoctorImg = finder.castView(view, R.id.choice_doctor_img, "field 'choiceDoctorImg'");
    view = finder.findRequiredView(source, R.id.choice_doctor_name, "field 'choiceDoctorName'");
    target.choiceDoctorName = finder.castView(view, R.id.choice_doctor_name, "field 'choiceDoctorName'");
    view = finder.findRequiredView(source, R.id.choice_doctor_title, "field 'choiceDoctorTitle'");
    target.choiceDoctorTitle = finder.castView(view, R.id.choice_doctor_title, "field 'choiceDoctorTitle'");
    view = finder.findRequiredView(source, R.id.choice_doctor_hospital, "field 'choiceDoctorHospital'");
    target.choiceDoctorHospital = finder.castView(view, R.id.choice_doctor_hospital, "field 'choiceDoctorHospital'");
    view = finder.findRequiredView(source, R.id.lay_choice_doctor_desc, "field 'layChoiceDoctorDesc'");
    target.layChoiceDoctorDesc = finder.castView(view, R.id.lay_choice_doctor_desc, "field 'layChoiceDoctorDesc'");
    // The description names both the field and onViewClicked because this one lookup serves the
    // field assignment and the click binding. The listener must be set on this view before the
    // variable is reused by the next lookup.
    view = finder.findRequiredView(source, R.id.lay_choice_doctor, "field 'layChoiceDoctor' and method 'onViewClicked'");
    target.layChoiceDoctor = finder.castView(view, R.id.lay_choice_doctor, "field 'layChoiceDoctor'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a rapid double tap on this row produces a single onViewClicked call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // target is final and captured, so the listener always calls the activity passed to
          // bind. The clicked view is passed through so onViewClicked can switch on its id.
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.et_invoice_title, "field 'etInvoiceTitle'");
    target.etInvoiceTitle = finder.castView(view, R.id.et_invoice_title, "field 'etInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.et_invoice_phone, "field 'etInvoicePhone'");
    target.etInvoicePhone = finder.castView(view, R.id.et_invoice_phone, "field 'etInvoicePhone'");
    // The invoice toggle image follows the same pattern as the doctor row. Its clicks reach
    // onViewClicked, which flips the invoice flag.
    view = finder.findRequiredView(source, R.id.invoice_choice, "field 'invoiceChoice' and method 'onViewClicked'");
    target.invoiceChoice = finder.castView(view, R.id.invoice_choice, "field 'invoiceChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_invoice, "field 'layInvoice'");
    target.layInvoice = finder.castView(view, R.id.lay_invoice, "field 'layInvoice'");
    view = finder.findRequiredView(source, R.id.et_invoice, "field 'etInvoice'");
    target.etInvoice = finder.castView(view, R.id.et_invoice, "field 'etInvoice'");
    view = finder.findRequiredView(source, R.id.lay_invoice_msg, "field 'layInvoiceMsg'");
    target.layInvoiceMsg = finder.castView(view, R.id.lay_invoice_msg, "field 'layInvoiceMsg'");
    view = finder.findRequiredView(source, R.id.hospital_inspect_money, "field 'hospitalInspectMoney'");
    target.hospitalInspectMoney = finder.castView(view, R.id.hospital_inspect_money, "field 'hospitalInspectMoney'");
    view = finder.findRequiredView(source, R.id.hospital_inspect_money1, "field 'hospitalInspectMoney1'");
    target.hospitalInspectMoney1 = finder.castView(view, R.id.hospital_inspect_money1, "field 'hospitalInspectMoney1'");
    view = finder.findRequiredView(source, R.id.tv_save_money, "field 'tvSaveMoney'");
    target.tvSaveMoney = finder.castView(view, R.id.tv_save_money, "field 'tvSaveMoney'");
    // The pay button forwards the same way. Its id leads onViewClicked to validate the form and,
    // if validation passes, submit the order.
    view = finder.findRequiredView(source, R.id.btn_hospital_inspect_pay, "field 'btnHospitalInspectPay' and method 'onViewClicked'");
    target.btnHospitalInspectPay = finder.castView(view, R.id.btn_hospital_inspect_pay, "field 'btnHospitalInspectPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.hospital_inspect_pay_lay, "field 'hospitalInspectPayLay'");
    target.hospitalInspectPayLay = finder.castView(view, R.id.hospital_inspect_pay_lay, "field 'hospitalInspectPayLay'");
    view = finder.findRequiredView(source, R.id.activity_make_inspect_order, "field 'activityMakeInspectOrder'");
    target.activityMakeInspectOrder = finder.castView(view, R.id.activity_make_inspect_order, "field 'activityMakeInspectOrder'");
  }

  /**
   * Sets to null every field that bind assigned, one for each lookup, so the activity stops
   * referencing its views. The click listeners stay attached to the views themselves. After this
   * call, code reading these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.makeInspectImg = null;
    target.makeInspectName = null;
    target.makeInspectDistance = null;
    target.makeInspectList = null;
    target.tvHospitalMoney = null;
    target.tvInspectMoney = null;
    target.tvInspectMoney1 = null;
    target.tvChoiceDoctor = null;
    target.choiceDoctorImg = null;
    target.choiceDoctorName = null;
    target.choiceDoctorTitle = null;
    target.choiceDoctorHospital = null;
    target.layChoiceDoctorDesc = null;
    target.layChoiceDoctor = null;
    target.etInvoiceTitle = null;
    target.etInvoicePhone = null;
    target.invoiceChoice = null;
    target.layInvoice = null;
    target.etInvoice = null;
    target.layInvoiceMsg = null;
    target.hospitalInspectMoney = null;
    target.hospitalInspectMoney1 = null;
    target.tvSaveMoney = null;
    target.btnHospitalInspectPay = null;
    target.hospitalInspectPayLay = null;
    target.activityMakeInspectOrder = null;
  }
}
