/*
 * Binds every view field of the order-confirmation activity to its layout view and wires four
 * clickable rows to that activity's single click handler. bind looks up each id in the source,
 * casts the view to the field's declared type and stores it on the target; unbind later sets the
 * same fields back to null. Lookups run one after another in a fixed order through a shared local
 * variable. The first id that is missing or has the wrong type stops binding with an exception and
 * leaves every later field unassigned. The four listeners capture the final target, so clicks go
 * to the activity that was bound.
 */
package com.melladex.ydlife.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class MakeGoodOrderActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.MakeGoodOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the activity as target. Every id must exist under source, or findRequiredView
   * throws; the quoted description names the field, and the method too where a listener is
   * attached, for that error text.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local: each lookup overwrites it, so every setOnClickListener call must come
    // directly after the lookup of its own view.
    View view;
    // This lookup passes a numeric id literal instead of an R.id constant. The same literal must
    // be passed to castView so that both calls refer to one view.
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    // castView returns the view as the field's type (MyTitleView here) and throws with the
    // description if the layout holds a different class.
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress'");
    target.llAddAddress = finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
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
    // viewBg is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.lay_has_addr, "field 'layHasAddr'");
    target.layHasAddr = finder.castView(view, R.id.lay_has_addr, "field 'layHasAddr'");
    view = finder.findRequiredView(source, R.id.img_address_bg, "field 'imgAddressBg'");
    target.imgAddressBg = finder.castView(view, R.id.img_address_bg, "field 'imgAddressBg'");
    // The description names both the field and onViewClicked because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.lay_addr, "field 'layAddr' and method 'onViewClicked'");
    target.layAddr = finder.castView(view, R.id.lay_addr, "field 'layAddr'");
    // The listener goes on the same view just stored in layAddr. DebouncingOnClickListener drops
    // repeat clicks that arrive before it re-enables itself and passes the rest to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All four listeners forward to the one onViewClicked, which tells them apart by the
          // clicked view's id. The id bound here must match a case there.
          target.onViewClicked(p0);
        }
      });
    // Cast to RecyclerView, the type the activity later gives a layout manager and adapter.
    view = finder.findRequiredView(source, R.id.make_goods_list, "field 'makeGoodsList'");
    target.makeGoodsList = finder.castView(view, R.id.make_goods_list, "field 'makeGoodsList'");
    // Second clickable row: like lay_addr, it is stored in a field and also gets a forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.ll_select_e, "field 'llSelectE' and method 'onViewClicked'");
    target.llSelectE = finder.castView(view, R.id.ll_select_e, "field 'llSelectE'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.all_goods_money, "field 'allGoodsMoney'");
    target.allGoodsMoney = finder.castView(view, R.id.all_goods_money, "field 'allGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_save_money, "field 'tvSaveMoney'");
    target.tvSaveMoney = finder.castView(view, R.id.tv_save_money, "field 'tvSaveMoney'");
    // Pay button, same pattern: a click reaches onViewClicked's btn_goods_pay case.
    view = finder.findRequiredView(source, R.id.btn_goods_pay, "field 'btnGoodsPay' and method 'onViewClicked'");
    target.btnGoodsPay = finder.castView(view, R.id.btn_goods_pay, "field 'btnGoodsPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hospital_goods_pay_lay, "field 'hospitalGoodsPayLay'");
    target.hospitalGoodsPayLay = finder.castView(view, R.id.hospital_goods_pay_lay, "field 'hospitalGoodsPayLay'");
    view = finder.findRequiredView(source, R.id.activity_make_good_order, "field 'activityMakeGoodOrder'");
    target.activityMakeGoodOrder = finder.castView(view, R.id.activity_make_good_order, "field 'activityMakeGoodOrder'");
    view = finder.findRequiredView(source, R.id.tv_good_money, "field 'tvGoodMoney'");
    target.tvGoodMoney = finder.castView(view, R.id.tv_good_money, "field 'tvGoodMoney'");
    view = finder.findRequiredView(source, R.id.tv_good_send_fee, "field 'tvGoodSendFee'");
    target.tvGoodSendFee = finder.castView(view, R.id.tv_good_send_fee, "field 'tvGoodSendFee'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_cut_type, "field 'tvCutType'");
    target.tvCutType = finder.castView(view, R.id.tv_cut_type, "field 'tvCutType'");
    // Delivery-type row, the fourth and last view with a listener.
    view = finder.findRequiredView(source, R.id.ll_send_type, "field 'llSendType' and method 'onViewClicked'");
    target.llSendType = finder.castView(view, R.id.ll_send_type, "field 'llSendType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_send_type_desc, "field 'tvSendTypeDesc'");
    target.tvSendTypeDesc = finder.castView(view, R.id.tv_send_type_desc, "field 'tvSendTypeDesc'");
    view = finder.findRequiredView(source, R.id.tv_send_type_fee, "field 'tvSendTypeFee'");
    target.tvSendTypeFee = finder.castView(view, R.id.tv_send_type_fee, "field 'tvSendTypeFee'");
    view = finder.findRequiredView(source, R.id.ll_send_type_yes_or_no, "field 'llSendTypeYesOrNo'");
    target.llSendTypeYesOrNo = finder.castView(view, R.id.ll_send_type_yes_or_no, "field 'llSendTypeYesOrNo'");
    view = finder.findRequiredView(source, R.id.et_distribution, "field 'etDistribution'");
    target.etDistribution = finder.castView(view, R.id.et_distribution, "field 'etDistribution'");
    view = finder.findRequiredView(source, R.id.ll_note, "field 'llNote'");
    target.llNote = finder.castView(view, R.id.ll_note, "field 'llNote'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.tv_shop_price, "field 'tvShopPrice'");
    target.tvShopPrice = finder.castView(view, R.id.tv_shop_price, "field 'tvShopPrice'");
    view = finder.findRequiredView(source, R.id.make_good_deliveryfee, "field 'makeGoodDeliveryfee'");
    target.makeGoodDeliveryfee = finder.castView(view, R.id.make_good_deliveryfee, "field 'makeGoodDeliveryfee'");
    view = finder.findRequiredView(source, R.id.lay_deliveryfee, "field 'layDeliveryfee'");
    target.layDeliveryfee = finder.castView(view, R.id.lay_deliveryfee, "field 'layDeliveryfee'");
    view = finder.findRequiredView(source, R.id.ll_single_good, "field 'llSingleGood'");
    target.llSingleGood = finder.castView(view, R.id.ll_single_good, "field 'llSingleGood'");
    view = finder.findRequiredView(source, R.id.tv_ecard_money, "field 'tvEcardMoney'");
    // Last binding. Fields are assigned in this method's own order, so a new field needs its
    // lookup-and-cast pair here and a matching null in unbind.
    target.tvEcardMoney = finder.castView(view, R.id.tv_ecard_money, "field 'tvEcardMoney'");
  }

  /**
   * Releases the views by nulling every field that bind set, so the activity no longer references
   * them. Click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Same field set as bind, one null each; a field left out here would keep its view reachable
    // through the activity.
    target.mMyTitleView = null;
    target.llAddAddress = null;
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
    target.imgAddressBg = null;
    target.layAddr = null;
    target.makeGoodsList = null;
    target.llSelectE = null;
    target.textView11 = null;
    target.allGoodsMoney = null;
    target.tvSaveMoney = null;
    target.btnGoodsPay = null;
    target.hospitalGoodsPayLay = null;
    target.activityMakeGoodOrder = null;
    target.tvGoodMoney = null;
    target.tvGoodSendFee = null;
    target.tvShopName = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.tvNum = null;
    target.tvCutType = null;
    target.llSendType = null;
    target.tvSendTypeDesc = null;
    target.tvSendTypeFee = null;
    target.llSendTypeYesOrNo = null;
    target.etDistribution = null;
    target.llNote = null;
    target.textView9 = null;
    target.tvShopPrice = null;
    target.makeGoodDeliveryfee = null;
    target.layDeliveryfee = null;
    target.llSingleGood = null;
    target.tvEcardMoney = null;
  }
}
