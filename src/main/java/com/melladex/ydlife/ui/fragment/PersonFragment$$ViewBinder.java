/*
 * Binds the views of PersonFragment's layout into its fields and sets up click handling, for the
 * ButterKnife runtime to call with the fragment and the view tree to search. bind looks up each id
 * through the Finder, casts the view to the field's type and stores it. Six of the views also get
 * a click listener that forwards to the fragment's onViewClicked. unbind nulls each of the same
 * nineteen fields so the fragment stops holding the views. The fields are assigned directly, so
 * they must stay reachable from this package.
 */
package com.melladex.ydlife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup uses findRequiredView, so a layout missing any of these ids fails the whole bind
	 * with an exception naming the field given in the quoted description; castView likewise fails
	 * if the view is not of the field's type. target is final so the anonymous listeners below can
	 * capture it.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each listener is set on the view just fetched,
		// so each setOnClickListener call must stay directly after its own findRequiredView.
		View view;
		view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
		target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
		view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
		target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
		view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
		target.llScan = finder.castView(view, R.id.ll_scan, "field 'llScan'");
		view = finder.findRequiredView(source, R.id.person_mess, "field 'personMess' and method 'onViewClicked'");
		target.personMess = finder.castView(view, R.id.person_mess, "field 'personMess'");
		// DebouncingOnClickListener drops a click that comes too soon after the previous one, then
		// passes the clicked view on, so onViewClicked tells the six views apart by getId().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.lay_person, "field 'layPerson'");
		target.layPerson = finder.castView(view, R.id.lay_person, "field 'layPerson'");
		// The views that take clicks (person_mess, ll_login and the four order rows) route to
		// onViewClicked. This set must match the @OnClick ids in PersonFragment.
		view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
		target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
		target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
		view = finder.findRequiredView(source, R.id.tv_account_jia, "field 'tvAccountJia'");
		target.tvAccountJia = finder.castView(view, R.id.tv_account_jia, "field 'tvAccountJia'");
		view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
		target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
		view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
		target.tvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'");
		view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
		target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.iv_isident, "field 'ivIsident'");
		target.ivIsident = finder.castView(view, R.id.iv_isident, "field 'ivIsident'");
		view = finder.findRequiredView(source, R.id.tv_fee_num, "field 'tvFeeNum'");
		target.tvFeeNum = finder.castView(view, R.id.tv_fee_num, "field 'tvFeeNum'");
		view = finder.findRequiredView(source, R.id.ll_good_order, "field 'llGoodOrder' and method 'onViewClicked'");
		target.llGoodOrder = finder.castView(view, R.id.ll_good_order, "field 'llGoodOrder'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_pin_order, "field 'llPinOrder' and method 'onViewClicked'");
		target.llPinOrder = finder.castView(view, R.id.ll_pin_order, "field 'llPinOrder'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_fee_order, "field 'llFeeOrder' and method 'onViewClicked'");
		target.llFeeOrder = finder.castView(view, R.id.ll_fee_order, "field 'llFeeOrder'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_serve_num, "field 'tvServeNum'");
		target.tvServeNum = finder.castView(view, R.id.tv_serve_num, "field 'tvServeNum'");
		view = finder.findRequiredView(source, R.id.ll_serve_order, "field 'llServeOrder' and method 'onViewClicked'");
		target.llServeOrder = finder.castView(view, R.id.ll_serve_order, "field 'llServeOrder'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls each of the nineteen fields that bind assigned, one for one; the click listeners set
	 * in bind are not removed here.
	 */
	@Override public void unbind(T target) {
		target.ivUserAvatar = null;
		target.tvUserName = null;
		target.llScan = null;
		target.personMess = null;
		target.layPerson = null;
		target.llLogin = null;
		target.tvAccount = null;
		target.tvAccountJia = null;
		target.textView7 = null;
		target.tvCouponNum = null;
		target.textView8 = null;
		target.recyclerView = null;
		target.ivIsident = null;
		target.tvFeeNum = null;
		target.llGoodOrder = null;
		target.llPinOrder = null;
		target.llFeeOrder = null;
		target.tvServeNum = null;
		target.llServeOrder = null;
	}
}
