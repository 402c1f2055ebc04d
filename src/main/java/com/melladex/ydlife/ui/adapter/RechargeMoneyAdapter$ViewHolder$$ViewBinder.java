/*
 * Connects a RechargeMoneyAdapter row holder to its layout: bind finds the amount text, the
 * sale-price text and the row container by id and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class RechargeMoneyAdapter$ViewHolder$$ViewBinder<T extends RechargeMoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row, and the quoted field name is
        // the text used in that failure message, so every field is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_actual, "field 'tvActual'");
        target.tvActual = finder.castView(view, R.id.tv_actual, "field 'tvActual'");
        view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
        target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
    }

    /**
     * Drops the three view references so the holder no longer points at the row's views.
     */
    @Override public void unbind(T target) {
        target.tvMoney = null;
        target.tvActual = null;
        target.layItem = null;
    }
}
