/*
 * Connects MyNoticeActivity's title bar and XRecyclerView fields to the views with the topTitle
 * and recyclerview IDs, failing with the quoted field name if either is absent, and sets both back
 * to null on unbind. The empty-list layout is not bound here; the activity looks it up itself.
 */
package com.melladex.ydlife.ui.myinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyNoticeActivity$$ViewBinder<T extends MyNoticeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.topTitle, "field 'mMyTitleView'");
		target.mMyTitleView = finder.castView(view, R.id.topTitle, "field 'mMyTitleView'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
		
	}

	@Override
	public void unbind(T target) {

		target.mMyTitleView = null;
		target.mRecyclerView = null;
		
	}
}
