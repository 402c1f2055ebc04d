/*
 * Shows a text list where a check mark is visible on items whose isCheck is true, and reports row
 * taps to an ItemOnclick listener. The adapter never changes isCheck itself; the listener must
 * update the items and refresh the list.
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
import com.melladex.ydlife.model.TextBean;

import java.util.List;

public class MaintainTextAdapter extends RecyclerAdapter<TextBean> {
    /**
     * Must be set before any row is tapped, or the click throws a NullPointerException.
     */
    private ItemOnclick itemListener;
    private int type; //type:1维修时间; //type:2维修人员

    public void setType(int type) {
        this.type = type;
    }

    public void setItemOnclick(ItemOnclick itemListener) {
        this.itemListener = itemListener;
    }

    public MaintainTextAdapter(Context context, int layoutId, List<TextBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, TextBean item) throws Exception {
        if (item == null) {
            return;
        }
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_check = holder.getView(R.id.iv_check);

        // A null name shows as empty text, so a recycled row never keeps an old label.
        tv_name.setText(item.getName() == null ? "" : item.getName());

        if (item.isCheck()){
            iv_check.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the icon's space, so the names stay aligned whether or not a row is
            // checked.
            iv_check.setVisibility(View.INVISIBLE);
        }

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read when the tap happens, not when the row was bound.
                itemListener.itemOnclick(holder.getLayoutPosition());
            }
        });
    }

    public interface ItemOnclick {
        void itemOnclick(int position);

    }
}
