/*
 * Connects a RepairCategoryAdapter row holder to its layout: bind finds the category text, the
 * divider and the row container by id and stores them, and unbind clears all three fields.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class RepairCategoryAdapter$ViewHolder$$ViewBinder<T extends RepairCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes the lookup fail with the quoted field name in its message.
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        // The divider field is declared as a plain View, so it is stored without a cast.
        target.ivLine = view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override public void unbind(T target) {
        target.tvCategory = null;
        target.ivLine = null;
        target.llItem = null;
    }
}
