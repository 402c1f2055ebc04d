/*
 * Connects MyReservationActivity's title bar, XRecyclerView, and empty-list image, text and
 * container to views in the given source, and nulls all five fields on unbind. Every lookup is
 * required, so a missing ID fails with the quoted field name. The container is assigned as a plain
 * View without a cast, matching the field's declared type.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyReservationActivity$$ViewBinder<T extends MyReservationActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.topTitle, "field 'mMyTitleView'");
		target.mMyTitleView = finder.castView(view, R.id.topTitle, "field 'mMyTitleView'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'reclyView'");
		target.reclyView = finder.castView(view, R.id.recyclerview, "field 'reclyView'");
		view = finder.findRequiredView(source, R.id.list_no_data_imv, "field 'listNoDataImv'");
		target.listNoDataImv = finder.castView(view, R.id.list_no_data_imv, "field 'listNoDataImv'");
		view = finder.findRequiredView(source, R.id.list_no_data_tv, "field 'listNoDataTv'");
		target.listNoDataTv = finder.castView(view, R.id.list_no_data_tv, "field 'listNoDataTv'");
		view = finder.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
		target.list_no_data_lay = view;
		
	}

	@Override
	public void unbind(T target) {

		target.mMyTitleView = null;
		target.reclyView = null;
		target.listNoDataImv = null;
		target.listNoDataTv = null;
		target.list_no_data_lay = null;
		
	}
}
