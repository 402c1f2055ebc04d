/*
 * Looks up the four text views of an e-card detail row by id and assigns them to the holder's
 * fields, then sets those fields back to null on unbind. findRequiredView stops the bind when an
 * id is absent from the inflated layout, and castView checks that the found view can be assigned
 * as a TextView.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class ECardDetailListAdapter$ViewHolder$$ViewBinder<T extends ECardDetailListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_use_num, "field 'tvUseNum'");
        target.tvUseNum = (TextView) finder.castView(view, R.id.tv_use_num, "field 'tvUseNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_remain_num, "field 'tvRemainNum'");
        target.tvRemainNum = (TextView) finder.castView(view, R.id.tv_remain_num, "field 'tvRemainNum'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views once it is unbound.
        target.tvNum = null;
        target.tvTime = null;
        target.tvUseNum = null;
        target.tvRemainNum = null;
    }
}
