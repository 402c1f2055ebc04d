/*
 * Binds the eleven display views and the cancel button of ExpressDaiFaOrderDetailsActivity into
 * its fields, and routes cancel-button clicks to the activity's onViewClicked. The activity's
 * onCreate runs bind through ButterKnife.bind.
 */
package com.melladex.ydlife.ui.goods.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class ExpressDaiFaOrderDetailsActivity$$ViewBinder<T extends com.melladex.ydlife.ui.goods.order.ExpressDaiFaOrderDetailsActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Each view is found as required and cast to its field's type; the quoted text appears only in
	 * the error raised for a missing id or wrong type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {
	
		View view;
		view = finder.findRequiredView(source,
				R.id.titleView,
				"field 'mMyTitleView'");
		target.mMyTitleView = finder.<MyTitleView>castView(view,
				R.id.titleView,
				"field 'mMyTitleView'");
		view = finder.findRequiredView(source,
				R.id.tv_num,
				"field 'tvNum'");
		target.tvNum = finder.<TextView>castView(view,
				R.id.tv_num,
				"field 'tvNum'");
		view = finder.findRequiredView(source,
				R.id.tv_time,
				"field 'tvTime'");
		target.tvTime = finder.<TextView>castView(view,
				R.id.tv_time,
				"field 'tvTime'");
		view = finder.findRequiredView(source,
				R.id.tv_express_name,
				"field 'tvExpressName'");
		target.tvExpressName = finder.<TextView>castView(view,
				R.id.tv_express_name,
				"field 'tvExpressName'");
		view = finder.findRequiredView(source,
				R.id.tv_status,
				"field 'tvStatus'");
		target.tvStatus = finder.<TextView>castView(view,
				R.id.tv_status,
				"field 'tvStatus'");
		view = finder.findRequiredView(source,
				R.id.tv_name,
				"field 'tvName'");
		target.tvName = finder.<TextView>castView(view,
				R.id.tv_name,
				"field 'tvName'");
		view = finder.findRequiredView(source,
				R.id.tv_phone,
				"field 'tvPhone'");
		target.tvPhone = finder.<TextView>castView(view,
				R.id.tv_phone,
				"field 'tvPhone'");
		view = finder.findRequiredView(source,
				R.id.tv_address,
				"field 'tvAddress'");
		target.tvAddress = finder.<TextView>castView(view,
				R.id.tv_address,
				"field 'tvAddress'");
		view = finder.findRequiredView(source,
				R.id.tv_name_receive,
				"field 'tvNameReceive'");
		target.tvNameReceive = finder.<TextView>castView(view,
				R.id.tv_name_receive,
				"field 'tvNameReceive'");
		view = finder.findRequiredView(source,
				R.id.tv_phone_receive,
				"field 'tvPhoneReceive'");
		target.tvPhoneReceive = finder.<TextView>castView(view,
				R.id.tv_phone_receive,
				"field 'tvPhoneReceive'");
		view = finder.findRequiredView(source,
				R.id.tv_address_receive,
				"field 'tvAddressReceive'");
		target.tvAddressReceive = finder.<TextView>castView(view,
				R.id.tv_address_receive,
				"field 'tvAddressReceive'");
		// The description names both the field and the click method, because the same view serves
		// both.
		view = finder.findRequiredView(source,
				R.id.btn_cancel,
				"field 'btnCancel' and method 'onViewClicked'");
		target.btnCancel = finder.<Button>castView(view,
				R.id.btn_cancel,
				"field 'btnCancel'");
		// ButterKnife's DebouncingOnClickListener ignores further clicks for a short moment after
		// one is handled, so a fast double tap opens only one confirmation dialog.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0) {
				// The clicked view is passed on so that onViewClicked can switch on its id.
				target.onViewClicked(p0);
			}

		});
	}

	/**
	 * Only the fields are cleared here; the click listener set in bind stays on the button.
	 */
	@Override
	public void unbind(T target) {
		

		target.mMyTitleView = null;
		target.tvNum = null;
		target.tvTime = null;
		target.tvExpressName = null;
		target.tvStatus = null;
		target.tvName = null;
		target.tvPhone = null;
		target.tvAddress = null;
		target.tvNameReceive = null;
		target.tvPhoneReceive = null;
		target.tvAddressReceive = null;
		target.btnCancel = null;

		
	}
}
