/*
 * Binds MakeSureNameActivity's title bar, name and ID inputs, commit button and phone label to its
 * fields, sends commit-button clicks to onViewClicked, and clears those fields again in unbind.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class MakeSureNameActivity$$ViewBinder<T extends MakeSureNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call looks up a view by id in source, and castView assigns it to the
    // target field; the quoted text names the field in the failure report when the view is absent.
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_id_card, "field 'editIdCard'");
    target.editIdCard = finder.castView(view, R.id.edit_id_card, "field 'editIdCard'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The clicked view is passed on so onViewClicked can switch on its id, and the debouncing
    // listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bind set lets the activity drop its view references after unbinding.
    target.mMyTitleView = null;
    target.editName = null;
    target.editIdCard = null;
    target.btnCommit = null;
    target.tvPhone = null;
  }
}
