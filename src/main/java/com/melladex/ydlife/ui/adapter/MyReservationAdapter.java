/*
 * Lists PreOrderListBean reservations in a RecyclerView, one item_my_reservation row each, with
 * good name, service type, reservation time and a status label. The holder's text views come from
 * ButterKnife, and onBindViewHolder fills them from the list entry at the given position. Row taps
 * go to the listener set through setOnRecyclerViewItemListener, which receives the row view and
 * its layout position at the moment of the tap.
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

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.PreOrderListBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class MyReservationAdapter extends RecyclerView.Adapter<MyReservationAdapter.ViewHolder> {

    private Context mContext;
    private Handler handler;
    private List<PreOrderListBean> list;

    public MyReservationAdapter(Context context, Handler handler, List<PreOrderListBean> list) {
        mContext = context;
        this.handler = handler;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_reservation, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder != null) {
            // The click handler is only attached if a listener was set before this row is bound,
            // so rows bound earlier ignore a listener set later.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(holder);
            }
            // A null entry is skipped, which leaves the holder's views as they were.
            if (list.get(position) != null) {
                PreOrderListBean bean = list.get(position);
                holder.tvTitle.setText(bean.getMaintaingoodname() != null ? bean.getMaintaingoodname() : "");
                holder.tvContent.setText(bean.getServicetype() != null ? bean.getServicetype() : "");
                holder.tvTime.setText(bean.getReservation_time() != null ? bean.getReservation_time() : "");
                // Status "2" and "3" get fixed labels, while "1" and any other non-empty value
                // clear the text; a status that StringUtil.isEmpty reports as empty skips the
                // switch and leaves tvStatus as it was.
                if (!StringUtil.isEmpty(bean.getOrder_status())) {
                    switch (bean.getOrder_status()) {
                        case "1":
                            holder.tvStatus.setText("");
                            break;
                        case "2":
                            holder.tvStatus.setText("已经取消");
                            break;
                        case "3":
                            holder.tvStatus.setText("处理成功");
                            break;
                        default:
                            holder.tvStatus.setText("");
                            break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read here
        // directly.
        return list.size();
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener OnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = OnRecyclerViewItemListener;
    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * getLayoutPosition is read at click time, so the index passed on matches the row's current
     * place even after earlier rows move.
     */
    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
