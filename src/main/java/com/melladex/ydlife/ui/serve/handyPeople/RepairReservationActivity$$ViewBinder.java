/*
 * Connects the repair reservation activity's three view fields to views in its layout: bind looks
 * each one up by id in the given source and casts it to the field's type, and unbind sets the same
 * three fields back to null.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RepairReservationActivity$$ViewBinder<T extends RepairReservationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
        target.mMyTitleView = (MyTitleView) finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
        view = (View) finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
        target.reclyView = (RecyclerView) finder.castView(view, R.id.reclyView, "field 'reclyView'");

        // The XRecyclerView field is named mRecyclerView but is bound to the xrecly_view id; the
        // quoted string only labels the field in lookup errors.
        view = (View) finder.findRequiredView(source, R.id.xrecly_view, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.xrecly_view, "field 'mRecyclerView'");

    }

    @Override
    public void unbind(T target) {
        target.mMyTitleView = null;
        target.reclyView = null;
        target.mRecyclerView = null;
    }
}
