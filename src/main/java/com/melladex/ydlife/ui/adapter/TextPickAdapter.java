/*
 * Binds each string of the list as the text of the tv_pick view, so the row layout passed to the
 * constructor must contain that id.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;

import java.util.List;

/**
 * 标签适配器: one label chip per text.
 */
public class TextPickAdapter extends RecyclerAdapter<String> {

    public TextPickAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, String item) throws Exception {
        TextView tv_pick = holder.getView(R.id.tv_pick);
        tv_pick.setText(item);
    }
}
