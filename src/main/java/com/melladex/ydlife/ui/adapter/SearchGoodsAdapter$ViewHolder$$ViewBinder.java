/*
 * Connects a SearchGoodsAdapter row holder to its layout: bind finds the keyword text, the divider
 * view and the row container by id and stores them in the holder, and unbind clears the three
 * fields.
 */
package com.melladex.ydlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class SearchGoodsAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes the lookup fail with the quoted field name in its message.
        view = finder.findRequiredView(source, R.id.tv_search_goods, "field 'tvSearchGoods'");
        target.tvSearchGoods = finder.castView(view, R.id.tv_search_goods, "field 'tvSearchGoods'");
        view = finder.findRequiredView(source, R.id.view_search_goods, "field 'viewSearchGoods'");
        // The divider is kept as a plain View, so no cast is needed.
        target.viewSearchGoods = view;
        view = finder.findRequiredView(source, R.id.lay_search_goods, "field 'laySearchGoods'");
        target.laySearchGoods = finder.castView(view, R.id.lay_search_goods, "field 'laySearchGoods'");
    }

    @Override public void unbind(T target) {
        target.tvSearchGoods = null;
        target.viewSearchGoods = null;
        target.laySearchGoods = null;
    }
}
