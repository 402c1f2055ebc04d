/*
 * Binds the four list-screen views of CarFeeOrderFragment from the inflated layout into its
 * fields, and clears them again. The ButterKnife.bind call in the fragment's onCreateView runs
 * bind, and ButterKnife.unbind in onDestroyView runs unbind.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CarFeeOrderFragment$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.CarFeeOrderFragment>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Each view is looked up as required and then cast to the field's type; the quoted text only
	 * names the field in the error raised when the id is missing or the type does not match.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {
	
		View view;
		view = finder.findRequiredView(source,
				R.id.reclyView,
				"field 'reclyView'");
		target.reclyView = finder.<XRecyclerView>castView(view,
				R.id.reclyView,
				"field 'reclyView'");
		view = finder.findRequiredView(source,
				R.id.list_no_data_imv,
				"field 'listNoDataImv'");
		target.listNoDataImv = finder.<ImageView>castView(view,
				R.id.list_no_data_imv,
				"field 'listNoDataImv'");
		view = finder.findRequiredView(source,
				R.id.list_no_data_tv,
				"field 'listNoDataTv'");
		target.listNoDataTv = finder.<TextView>castView(view,
				R.id.list_no_data_tv,
				"field 'listNoDataTv'");
		view = finder.findRequiredView(source,
				R.id.list_no_data_lay,
				"field 'list_no_data_lay'");
		// The field is a plain View, so a direct cast is enough and no typed castView check is
		// needed.
		target.list_no_data_lay = (android.view.View) view;
	}

	/**
	 * Nulling the fields lets the fragment drop its views after the view is destroyed; the
	 * fragment's handleMsg checks reclyView for null for this reason.
	 */
	@Override
	public void unbind(T target) {
		

		target.reclyView = null;
		target.listNoDataImv = null;
		target.listNoDataTv = null;
		target.list_no_data_lay = null;
		
	}
}
