/*
 * Finds the name and phone text views of a phone row by id and assigns them to the holder's
 * fields, and sets them back to null on unbind. A missing id or a view that is not a TextView
 * stops the bind.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class EasyPhoneAdapter$ViewHolder$$ViewBinder<T extends EasyPhoneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvPhone = null;
    }
}
