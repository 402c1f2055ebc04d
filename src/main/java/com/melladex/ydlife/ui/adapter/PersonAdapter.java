/*
 * Fills each row of a RecyclerAdapter-based list from a PersonBean: an icon whose drawable
 * resource ID is the bean's id, and a name. A tap on the row's ll_item container passes the bean's
 * listener ID to the ItemListener set through setOnItemListener, so the owner tells rows apart by
 * that ID, not by position.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.PersonBean;

import java.util.List;

public class PersonAdapter extends RecyclerAdapter<PersonBean> {

    private ItemListener itemListener;

    public void setOnItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public PersonAdapter(Context context, int layoutId, List<PersonBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(RecyclerViewHolder holder, final PersonBean item) {

        ImageView iv_acon = (ImageView) holder.getView(R.id.iv_acon);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        iv_acon.setImageResource(item.getId());
        tv_name.setText(item.getName());

        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemListener must be called before any tap, because the listener is called
                // here without a null check.
                itemListener.onItemClick(item.getListenerId());
            }
        });
    }

    public interface ItemListener {
        void onItemClick(int listenerId);
    }
}
