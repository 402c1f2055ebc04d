/*
 * Binds the activity's layout views to the fields of AddNewArddessActivity and sends clicks on
 * seven of them to its single onViewClicked handler. bind finds each view by resource id in source
 * through the Finder, casts it to the field's type and stores it on the target. unbind nulls the
 * same fifteen fields.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class AddNewArddessActivity$$ViewBinder<T extends AddNewArddessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without any one of these ids makes
   * binding fail instead of leaving a field null. The quoted description is the text used in that
   * failure's message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.ll_provence, "field 'llProvence' and method 'onViewClicked'");
    target.llProvence = finder.castView(view, R.id.ll_provence, "field 'llProvence'");
    // DebouncingOnClickListener ignores further clicks until the re-enabling runnable it posts has
    // run, so a quick double tap on a region row starts only one list request. The clicked view is
    // passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.ll_area, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shequ, "field 'llShequ' and method 'onViewClicked'");
    target.llShequ = finder.castView(view, R.id.ll_shequ, "field 'llShequ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editAddress and the text fields bound after ll_set_default get no listener; the activity
    // only reads or sets their text.
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The debounce covers the moment before saveAddr disables the button itself with
    // setClickable(false).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_default, "field 'llSetDefault' and method 'onViewClicked'");
    target.llSetDefault = finder.castView(view, R.id.ll_set_default, "field 'llSetDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sheng, "field 'tvSheng'");
    target.tvSheng = finder.castView(view, R.id.tv_sheng, "field 'tvSheng'");
    view = finder.findRequiredView(source, R.id.tv_shi, "field 'tvShi'");
    target.tvShi = finder.castView(view, R.id.tv_shi, "field 'tvShi'");
    view = finder.findRequiredView(source, R.id.tv_qu, "field 'tvQu'");
    target.tvQu = finder.castView(view, R.id.tv_qu, "field 'tvQu'");
    view = finder.findRequiredView(source, R.id.tv_shequ, "field 'tvShequ'");
    target.tvShequ = finder.castView(view, R.id.tv_shequ, "field 'tvShequ'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.eidt_phone, "field 'eidtPhone'");
    target.eidtPhone = finder.castView(view, R.id.eidt_phone, "field 'eidtPhone'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views and
   * still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.llProvence = null;
    target.llCity = null;
    target.llArea = null;
    target.llShequ = null;
    target.editAddress = null;
    target.ivChoose = null;
    target.btnSave = null;
    target.llSetDefault = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvQu = null;
    target.tvShequ = null;
    target.editName = null;
    target.eidtPhone = null;
  }
}
