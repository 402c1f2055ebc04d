/*
 * Holds the view binding for a TabsActivity: bind finds each view by its layout id, casts it and
 * stores it in the matching field, and unbind clears those same fields.
 */
package com.melladex.ydlife.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class TabsActivity$$ViewBinder<T extends TabsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // layout, so every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tabs_frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.tabs_frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rb_sign, "field 'rbSign'");
    target.rbSign = finder.castView(view, R.id.rb_sign, "field 'rbSign'");
    view = finder.findRequiredView(source, R.id.rb_purchase, "field 'rbPurchase'");
    target.rbPurchase = finder.castView(view, R.id.rb_purchase, "field 'rbPurchase'");
    view = finder.findRequiredView(source, R.id.rb_friends, "field 'rbFriends'");
    target.rbFriends = finder.castView(view, R.id.rb_friends, "field 'rbFriends'");
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the views be released once the activity no longer needs them;
    // any later use of these fields sees null.
    target.frame = null;
    target.rbHome = null;
    target.rbSign = null;
    target.rbPurchase = null;
    target.rbFriends = null;
    target.rbMine = null;
    target.mRadioGroup = null;
  }
}
