/*
 * Connects the booking screen's fields to the views in its layout and wires three of those views
 * to its click handler. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. lay_addr, ll_select_time and btn_reserve also get a
 * debounced listener that forwards to onViewClicked. unbind later sets every one of the same
 * fields back to null, so the two methods must stay in step whenever a field is added or removed.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.support.v7.widget.RecyclerView;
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

/**
 * Typed on T so the same binder serves the activity or any subclass of it. It reaches the fields
 * and onViewClicked directly from outside the class, which is why none of them can be private.
 */
public class RepairReservationCommitActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.handyPeople.RepairReservationCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
    target.mMyTitleView = (MyTitleView) finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
    view = (View) finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress'");
    target.llAddAddress = (LinearLayout) finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
    view = (View) finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = (ImageView) finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = (View) finder.findRequiredView(source, R.id.lay_choose, "field 'layChoose'");
    target.layChoose = (RelativeLayout) finder.castView(view, R.id.lay_choose, "field 'layChoose'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = (View) finder.findRequiredView(source, R.id.tv_is_def, "field 'tvIsDef'");
    target.tvIsDef = (TextView) finder.castView(view, R.id.tv_is_def, "field 'tvIsDef'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.iv_default, "field 'ivDefault'");
    target.ivDefault = (ImageView) finder.castView(view, R.id.iv_default, "field 'ivDefault'");
    view = (View) finder.findRequiredView(source, R.id.ll_set_default, "field 'llSetDefault'");
    target.llSetDefault = (LinearLayout) finder.castView(view, R.id.ll_set_default, "field 'llSetDefault'");
    view = (View) finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = (TextView) finder.castView(view, R.id.textView13, "field 'textView13'");
    view = (View) finder.findRequiredView(source, R.id.lay_edit, "field 'layEdit'");
    target.layEdit = (LinearLayout) finder.castView(view, R.id.lay_edit, "field 'layEdit'");
    view = (View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view = (View) finder.findRequiredView(source, R.id.ll_set_my_address, "field 'llSetMyAddress'");
    target.llSetMyAddress = (LinearLayout) finder.castView(view, R.id.ll_set_my_address, "field 'llSetMyAddress'");
    // viewBg is declared as a plain View, so the found view is stored directly without a cast.
    view = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = (View) finder.findRequiredView(source, R.id.lay_has_addr, "field 'layHasAddr'");
    target.layHasAddr = (LinearLayout) finder.castView(view, R.id.lay_has_addr, "field 'layHasAddr'");
    view = (View) finder.findRequiredView(source, R.id.img_address_bg, "field 'imgAddressBg'");
    target.imgAddressBg = (ImageView) finder.castView(view, R.id.img_address_bg, "field 'imgAddressBg'");
    // The description names both the field and onViewClicked, so an error for a missing lay_addr
    // reports both uses of the id.
    view = (View) finder.findRequiredView(source, R.id.lay_addr, "field 'layAddr' and method 'onViewClicked'");
    target.layAddr = (LinearLayout) finder.castView(view, R.id.lay_addr, "field 'layAddr'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap on btn_reserve does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and onViewClicked tells them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
    target.reclyView = (RecyclerView) finder.castView(view, R.id.reclyView, "field 'reclyView'");
    view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = (LinearLayout) finder.castView(view, R.id.ll_select_time, "field 'llSelectTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'onViewClicked'");
    target.btnReserve = (Button) finder.castView(view, R.id.btn_reserve, "field 'btnReserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime is bound last. It is read by onViewClicked and onActivityResult, which can only run
    // after bind returns.
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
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
    target.reclyView = null;
    target.editContent = null;
    target.llSelectTime = null;
    target.btnReserve = null;
    target.tvTime = null;
  }
}
