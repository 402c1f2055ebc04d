/*
 * Lists phone entries in a RecyclerView, with each row showing a name and the first number from
 * the entry's tellist. Rows are inflated from phone_list_item, and ButterKnife binds their views
 * in the holder's constructor. An optional item listener gets the tapped row view and its layout
 * position, provided it was set before the row was bound.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.PhoneListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 易行电话adapter
 */

public class EasyPhoneAdapter extends RecyclerView.Adapter<EasyPhoneAdapter.ViewHolder> {

    private List<PhoneListBean> list = new ArrayList<>();
    private Context mContext;
    private Handler handler;
    private int displayWidth;
    private int type;

    public EasyPhoneAdapter(Context context, List<PhoneListBean> list, Handler handler) {
        this.mContext = context;
        this.list = list;
        this.handler = handler;

        // Screen width is measured once, from the context given at construction.
        displayWidth = ScreenUtil.getScreenWidth(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    //item  点击监听回调接口
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, parent, false);

        ViewHolder ret = new ViewHolder(v);

        return ret;
    }



    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, so it reflects the row's current place in the
                // list.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);

            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null && list.size() >= 0) {

            // The click listener is attached during binding only, so rows bound before the
            // listener was set stay without one until they are rebound.
            if (null != mOnRecyclerViewItemListener) {
                itemOnClick(holder);
            }
            final PhoneListBean item = list.get(position);

            // A null name shows as empty text, which also overwrites any name left on a recycled
            // row.
            holder.tvName.setText(item.getSname() != null ? item.getSname() : "");
            // Only the first number in tellist is shown. When tellist is null or empty, tvPhone is
            // cleared.
            if (item.getTellist() != null && item.getTellist().size() > 0) {
                // The element is read as a String, so a non-text element throws
                // ClassCastException.
                holder.tvPhone.setText(item.getTellist().get(0));
            } else {
                // Clearing is needed because a recycled row may still show a number from a
                // previous entry.
                holder.tvPhone.setText("");
            }

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
