/*
 * ButterKnife binder that looks up SpecialView's five child views by id and assigns them to its
 * annotated fields, and clears those fields again on unbind.
 */
package com.melladex.ydlife.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class SpecialView$$ViewBinder<T extends SpecialView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails the bind instead
   * of leaving a null field. castView then casts the found view to the field's declared type,
   * using the field name in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroup_content'");
    target.mRadioGroup_content = finder.castView(view, R.id.mRadioGroup_content, "field 'mRadioGroup_content'");
    view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    target.mColumnHorizontalScrollView = finder.castView(view, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.lay_left, "field 'layLeft'");
    target.layLeft = finder.castView(view, R.id.lay_left, "field 'layLeft'");
    view = finder.findRequiredView(source, R.id.lay_right, "field 'layRight'");
    target.layRight = finder.castView(view, R.id.lay_right, "field 'layRight'");
    view = finder.findRequiredView(source, R.id.lay, "field 'lay'");
    target.lay = finder.castView(view, R.id.lay, "field 'lay'");
  }

  /**
   * Clearing every bound field drops the target's references to its views once they are no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.mRadioGroup_content = null;
    target.mColumnHorizontalScrollView = null;
    target.layLeft = null;
    target.layRight = null;
    target.lay = null;
  }
}
