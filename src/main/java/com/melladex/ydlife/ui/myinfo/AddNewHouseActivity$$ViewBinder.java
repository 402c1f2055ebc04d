/*
 * Wires the views of AddNewHouseActivity's layout into its fields, and sends taps on the eight
 * selector rows and the save button to the activity's single onViewClicked method. bind finds each
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the target. unbind clears those same eighteen fields so the activity stops holding the views.
 * bind must run before the activity touches any of these fields.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

/**
 * Generic over the activity type, so it can bind AddNewHouseActivity or a subclass of it; the
 * binder keeps no state of its own, and everything it sets lives on the target.
 */
public class AddNewHouseActivity$$ViewBinder<T extends com.melladex.ydlife.ui.myinfo.AddNewHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view found
    // just before it, so each lookup must stay next to its setOnClickListener.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source, so a layout without any one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // castView checks the found view against the field type and fails with the same description,
    // for example when top_title is not a MyTitleView.
    target.topTitle = (MyTitleView) finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_sheng, "field 'tvSheng'");
    target.tvSheng = (TextView) finder.castView(view, R.id.tv_sheng, "field 'tvSheng'");
    view = finder.findRequiredView(source, R.id.ll_provence, "field 'llProvence' and method 'onViewClicked'");
    target.llProvence = (LinearLayout) finder.castView(view, R.id.ll_provence, "field 'llProvence'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a quick double tap does not start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener passes on the tapped view, and onViewClicked tells the rows apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shi, "field 'tvShi'");
    target.tvShi = (TextView) finder.castView(view, R.id.tv_shi, "field 'tvShi'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = (LinearLayout) finder.castView(view, R.id.ll_city, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qu, "field 'tvQu'");
    target.tvQu = (TextView) finder.castView(view, R.id.tv_qu, "field 'tvQu'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = (LinearLayout) finder.castView(view, R.id.ll_area, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shequ, "field 'tvShequ'");
    target.tvShequ = (TextView) finder.castView(view, R.id.tv_shequ, "field 'tvShequ'");
    view = finder.findRequiredView(source, R.id.ll_shequ, "field 'llShequ' and method 'onViewClicked'");
    target.llShequ = (LinearLayout) finder.castView(view, R.id.ll_shequ, "field 'llShequ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hours, "field 'tvHours'");
    target.tvHours = (TextView) finder.castView(view, R.id.tv_hours, "field 'tvHours'");
    view = finder.findRequiredView(source, R.id.ll_hours, "field 'llHours' and method 'onViewClicked'");
    target.llHours = (LinearLayout) finder.castView(view, R.id.ll_hours, "field 'llHours'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onViewClicked'");
    target.llUnit = (LinearLayout) finder.castView(view, R.id.ll_unit, "field 'llUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor'");
    target.tvFloor = (TextView) finder.castView(view, R.id.tv_floor, "field 'tvFloor'");
    view = finder.findRequiredView(source, R.id.ll_floor, "field 'llFloor' and method 'onViewClicked'");
    target.llFloor = (LinearLayout) finder.castView(view, R.id.ll_floor, "field 'llFloor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = (TextView) finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.ll_room, "field 'llRoom' and method 'onViewClicked'");
    target.llRoom = (LinearLayout) finder.castView(view, R.id.ll_room, "field 'llRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound and wired the same way as the rows but has no paired text field.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Fields are cleared in the same order bind set them; the listeners stay attached to the views
    // themselves.
    target.topTitle = null;
    target.tvSheng = null;
    target.llProvence = null;
    target.tvShi = null;
    target.llCity = null;
    target.tvQu = null;
    target.llArea = null;
    target.tvShequ = null;
    target.llShequ = null;
    target.tvHours = null;
    target.llHours = null;
    target.tvUnit = null;
    target.llUnit = null;
    target.tvFloor = null;
    target.llFloor = null;
    target.tvRoom = null;
    target.llRoom = null;
    target.btnSave = null;
  }
}
