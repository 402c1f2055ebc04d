/*
 * Binds MyHouseActivity's seven view fields by id and sends clicks on btn to the activity's
 * onViewClicked, which takes no arguments. Each lookup uses findRequiredView, which fails with an
 * error naming the quoted field if the id is missing. The clickable view gets a
 * DebouncingOnClickListener so rapid repeat taps collapse into one call. unbind clears the same
 * seven fields.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class MyHouseActivity$$ViewBinder<T extends com.melladex.ydlife.ui.myinfo.MyHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.recly_view, "field 'reclyView'");
    target.reclyView = finder.castView(view, R.id.recly_view, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'listNoDataImv'");
    target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
    view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'listNoDataTv'");
    target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    // btn is the only view that gets a click listener here; the other bindings only fill fields.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // No view is passed along, which matches onViewClicked having no parameter.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    // Stored directly without castView, since the field is declared as a plain View.
    target.list_no_data_lay = view;
  }

  @Override public void unbind(T target) {
    target.topTitle = null;
    target.reclyView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.layBottom = null;
    target.btn = null;
    target.list_no_data_lay = null;
  }
}
