/*
 * Looks up each view this order-details screen needs by resource id in the source and stores it
 * into the matching package-private field of the target activity. The bind method casts every view
 * to its field's declared type, except for the two fields declared as plain View. The unbind
 * method sets every field that bind assigned back to null. Any code that runs between these two
 * calls can use the fields, and a field read after unbind is null.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

/**
 * The type parameter accepts the activity or any subclass of it. The fields carry no access
 * modifier, which lets this class in the same package assign them directly.
 */
public class GoodsOrderDetailsActivity$$ViewBinder<T extends GoodsOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are resolved against source, so the same steps serve any kind of
   * source object it supports. Each field takes two steps: a required lookup, then a cast to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field for the error that the finder reports when the id is absent
    // from the layout or the cast fails.
    view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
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
    // The viewBg field is declared as a plain View, so the found view is assigned without a
    // castView call.
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.lay_has_addr, "field 'layHasAddr'");
    target.layHasAddr = finder.castView(view, R.id.lay_has_addr, "field 'layHasAddr'");
    view = finder.findRequiredView(source, R.id.recly_view, "field 'recly_view'");
    target.recly_view = finder.castView(view, R.id.recly_view, "field 'recly_view'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'");
    target.tvSendType = finder.castView(view, R.id.tv_send_type, "field 'tvSendType'");
    view = finder.findRequiredView(source, R.id.ll_send_type, "field 'llSendType'");
    target.llSendType = finder.castView(view, R.id.ll_send_type, "field 'llSendType'");
    view = finder.findRequiredView(source, R.id.tv_send_type_desc, "field 'tvSendTypeDesc'");
    target.tvSendTypeDesc = finder.castView(view, R.id.tv_send_type_desc, "field 'tvSendTypeDesc'");
    view = finder.findRequiredView(source, R.id.tv_send_type_fee, "field 'tvSendTypeFee'");
    target.tvSendTypeFee = finder.castView(view, R.id.tv_send_type_fee, "field 'tvSendTypeFee'");
    view = finder.findRequiredView(source, R.id.ll_send_type_yes_or_no, "field 'llSendTypeYesOrNo'");
    target.llSendTypeYesOrNo = finder.castView(view, R.id.ll_send_type_yes_or_no, "field 'llSendTypeYesOrNo'");
    view = finder.findRequiredView(source, R.id.tv_heji_price, "field 'tvHejiPrice'");
    target.tvHejiPrice = finder.castView(view, R.id.tv_heji_price, "field 'tvHejiPrice'");
    view = finder.findRequiredView(source, R.id.tv_spec_shi, "field 'tvSpecShi'");
    target.tvSpecShi = finder.castView(view, R.id.tv_spec_shi, "field 'tvSpecShi'");
    view = finder.findRequiredView(source, R.id.tv_shi_pay_price, "field 'tvShiPayPrice'");
    target.tvShiPayPrice = finder.castView(view, R.id.tv_shi_pay_price, "field 'tvShiPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_di_kou_price, "field 'tvDiKouPrice'");
    target.tvDiKouPrice = finder.castView(view, R.id.tv_di_kou_price, "field 'tvDiKouPrice'");
    view = finder.findRequiredView(source, R.id.ll_e_card, "field 'llECard'");
    target.llECard = finder.castView(view, R.id.ll_e_card, "field 'llECard'");
    // Like viewBg, line is a plain View and is assigned without a cast; it is the last of the 32
    // fields bound here.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Clears the same 32 fields, in the same order as bind, so the activity keeps no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.tvStatus = null;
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
    target.recly_view = null;
    target.tvAllPrice = null;
    target.tvSendType = null;
    target.llSendType = null;
    target.tvSendTypeDesc = null;
    target.tvSendTypeFee = null;
    target.llSendTypeYesOrNo = null;
    target.tvHejiPrice = null;
    target.tvSpecShi = null;
    target.tvShiPayPrice = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvDiKouPrice = null;
    target.llECard = null;
    target.line = null;
  }
}
