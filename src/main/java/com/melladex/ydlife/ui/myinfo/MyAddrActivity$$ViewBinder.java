/*
 * Binds MyAddrActivity's title bar, address list, empty-state image, text and container, bottom
 * bar and add button to its fields, sends the add button's clicks to onViewClicked, and nulls all
 * of them in unbind.
 */
package com.melladex.ydlife.ui.myinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class MyAddrActivity$$ViewBinder<T extends MyAddrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'topTitle'");
    target.topTitle = finder.castView(view, 2131689675, "field 'topTitle'");
    view = finder.findRequiredView(source, 2131689693, "field 'reclyView'");
    target.reclyView = finder.castView(view, 2131689693, "field 'reclyView'");
    view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'listNoDataImv'");
    target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
    view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'listNoDataTv'");
    target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    // The click is forwarded without the view because onViewClicked takes no parameter and serves
    // this one button.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    // list_no_data_lay is declared as a plain View, so the found view is assigned directly with no
    // cast; its click listener is set in the activity's onCreate, not here.
    view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_lay = view;
  }

  @Override
  public void unbind(T target) {
    // unbind clears every field that bind assigned, including list_no_data_lay.
    target.topTitle = null;
    target.reclyView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.layBottom = null;
    target.btn = null;
    target.list_no_data_lay = null;
  }
}
