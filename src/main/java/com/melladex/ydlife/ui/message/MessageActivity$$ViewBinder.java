/*
 * Wires MessageActivity's three view fields to views found in the source, and unbind sets all
 * three back to null. Every lookup is required, so a layout missing any of these views fails at
 * bind time.
 */
package com.melladex.ydlife.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised when the view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.listNoDataLay = finder.castView(view, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.reclyView = null;
    target.listNoDataLay = null;
  }
}
