/*
 * Connects MyInfoActivity's title bar, avatar image, name and phone text views and logout button
 * to views found in the given source, and sets those fields back to null on unbind. Each lookup is
 * required, so a missing ID fails with the quoted field description. The logout button also gets a
 * debouncing click listener that forwards to onViewClicked.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
		target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
		view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
		target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
		view = finder.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onViewClicked'");
		target.logoutBtn = finder.castView(view, R.id.logout_btn, "field 'logoutBtn'");
		// The listener is set on the found view, so onViewClicked receives the logout button
		// itself and can switch on its ID.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onViewClicked(p0);}
		});
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
		
	}

	@Override
	public void unbind(T target) {

		target.topTitle = null;
		target.ivUserhead = null;
		target.logoutBtn = null;
		target.tvName = null;
		target.tvPhone = null;
		
	}
}
