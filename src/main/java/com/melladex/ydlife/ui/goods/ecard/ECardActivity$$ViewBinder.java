/*
 * Looks up each view of an ECardActivity in the given source by id, stores it in the matching
 * field of the target, and gives four of those views (tv_trans, btn_no, btn_yes and tv_see)
 * debounced click listeners that all forward to the single handler target.onViewClicked. The
 * handler tells the buttons apart by view id. unbind sets the same fourteen fields back to null.
 */
package com.melladex.ydlife.ui.goods.ecard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class ECardActivity$$ViewBinder<T extends ECardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an exception naming the field in
   * its description string if the id is absent from the source. So a layout missing any of these
   * ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_title_view, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, R.id.my_title_view, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.edit_e_card, "field 'editECard'");
    target.editECard = finder.castView(view, R.id.edit_e_card, "field 'editECard'");
    view = finder.findRequiredView(source, R.id.tv_trans, "field 'tvTrans' and method 'onViewClicked'");
    target.tvTrans = finder.castView(view, R.id.tv_trans, "field 'tvTrans'");
    // DebouncingOnClickListener drops a further click that arrives before its posted re-enable has
    // run on the main thread, so a quick double tap on these buttons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see, "field 'llSee'");
    target.llSee = finder.castView(view, R.id.ll_see, "field 'llSee'");
    view = finder.findRequiredView(source, R.id.all_goods_money, "field 'allGoodsMoney'");
    target.allGoodsMoney = finder.castView(view, R.id.all_goods_money, "field 'allGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_save_money, "field 'tvSaveMoney'");
    target.tvSaveMoney = finder.castView(view, R.id.tv_save_money, "field 'tvSaveMoney'");
    // btn_no and btn_yes share the same handler as tv_trans. onViewClicked decides between
    // cancelling and confirming by the id of the clicked view.
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = finder.castView(view, R.id.btn_yes, "field 'btnYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.e_card_bottom_lay, "field 'eCardBottomLay'");
    target.eCardBottomLay = finder.castView(view, R.id.e_card_bottom_lay, "field 'eCardBottomLay'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo'");
    target.llCardInfo = finder.castView(view, R.id.ll_card_info, "field 'llCardInfo'");
    view = finder.findRequiredView(source, R.id.ll_root_building, "field 'llRootBuilding'");
    target.llRootBuilding = finder.castView(view, R.id.ll_root_building, "field 'llRootBuilding'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = finder.castView(view, R.id.tv_see, "field 'tvSee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this, any code in the activity that reads these fields, such as a late network callback
   * touching tvTrans, would see null.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.editECard = null;
    target.tvTrans = null;
    target.llSee = null;
    target.allGoodsMoney = null;
    target.tvSaveMoney = null;
    target.btnNo = null;
    target.btnYes = null;
    target.eCardBottomLay = null;
    target.tvCardNum = null;
    target.tvAccount = null;
    target.llCardInfo = null;
    target.llRootBuilding = null;
    target.tvSee = null;
  }
}
