/*
 * Fills SelectAreaActivity's fields by finding each view by id and casting it to the field's type.
 * The five containers llSheng, llShi, llQu, llShequ and llSure also get a
 * DebouncingOnClickListener that forwards to onViewClicked, which thins out bursts of repeated
 * taps. The four text views are bound without listeners. unbind nulls the ten fields that bind
 * set.
 */
package com.melladex.ydlife.ui.area;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup passes a description naming the field, and for clickable rows also the method,
    // so a missing view produces an error that says which one.
    view = finder.findRequiredView(source, 2131689675, "field 'mMyTitleView'");
    target.mMyTitleView = finder.castView(view, 2131689675, "field 'mMyTitleView'");
    view = finder.findRequiredView(source, R.id.ll_sheng, "field 'llSheng' and method 'onViewClicked'");
    target.llSheng = finder.castView(view, R.id.ll_sheng, "field 'llSheng'");
    // All five listeners call the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shi, "field 'llShi' and method 'onViewClicked'");
    target.llShi = finder.castView(view, R.id.ll_shi, "field 'llShi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qu, "field 'llQu' and method 'onViewClicked'");
    target.llQu = finder.castView(view, R.id.ll_qu, "field 'llQu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shequ, "field 'llShequ' and method 'onViewClicked'");
    target.llShequ = finder.castView(view, R.id.ll_shequ, "field 'llShequ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = finder.castView(view, R.id.ll_sure, "field 'llSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
  }

  /**
   * Nulling each field drops the activity's references to its views, in the same set that bind
   * filled.
   */
  @Override public void unbind(T target) {
    target.mMyTitleView = null;
    target.llSheng = null;
    target.llShi = null;
    target.llQu = null;
    target.llShequ = null;
    target.llSure = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvQu = null;
    target.tvShequ = null;
  }
}
