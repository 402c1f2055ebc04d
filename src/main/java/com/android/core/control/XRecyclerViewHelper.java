/*
 * Gives an XRecyclerView a vertical LinearLayoutManager. init returns a new helper each time, and
 * the helper keeps no state.
 */
package com.android.core.control;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Sets up an XRecyclerView as a vertical list.
 */
public class XRecyclerViewHelper {

    public static XRecyclerViewHelper init() {
        return new XRecyclerViewHelper();
    }

    public void setLinearLayout(Context context, XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
