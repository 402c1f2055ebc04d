/*
 * Shows a list of RepairBean rows, each with time, title and state. The sign value switches rows
 * between two styles: one shows the address row with dark status text, the other shows a
 * background view with red status text. Click handling is optional and is attached per row during
 * binding. The list passed to the constructor is used directly, so the caller updates rows by
 * changing that list and notifying the adapter.
 */
package com.melladex.ydlife.ui.serve.property;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.RepairBean;

import java.util.ArrayList;
import java.util.List;

public class RepairListAdapter extends RecyclerView.Adapter<RepairListAdapter.ViewHolder> {

    /**
     * The empty default is replaced by the constructor's argument. getItemCount reads list.size()
     * unguarded, so a null list there fails on the first count.
     */
    private List<RepairBean> list = new ArrayList<>();
    private Context mContext;
    private Handler handler;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    private int displayWidth;
    // 1 shows the area name row
    private int sign;

    public RepairListAdapter(Context mContext, List<RepairBean> list, Handler handler) {

        this.mContext = mContext;
        this.list = list;
        this.handler = handler;
    }

    /**
     * sign is read only while binding, so rows already on screen keep their old style until they
     * are bound again.
     */
    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.repair_list_item, parent, false);
        ViewHolder ret = new ViewHolder(v);

        return ret;
    }

    /**
     * The position is read from getLayoutPosition at click time rather than captured at bind time,
     * so the index stays current after items move. Each bind replaces the row's previous click
     * listener.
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

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (list == null || list.size() < 0) {
            return;
        }
        // Only rows bound after setOnRecyclerViewItemListener get a click listener; rows bound
        // before it keep none until they are rebound.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
        }
        RepairBean bean = list.get(position);

        holder.tvTime.setText(bean.getAddtime() + "");
        holder.tvContent.setText(bean.getTitle() + "");

        holder.tvStatus.setText(bean.getState() + "");

        // Both branches set the visibility of both views and the status color, because holders are
        // recycled. A row reused from the other style would otherwise keep its old look.
        if (sign == 1){
            holder.viewBg.setVisibility(View.GONE);
            holder.llAreaName.setVisibility(View.VISIBLE);
            holder.tvAreaName.setText(bean.getAddress() + "");

            holder.tvStatus.setTextColor(holder.tvStatus.getResources().getColor(R.color.txt_333333));
        }else {
            holder.viewBg.setVisibility(View.VISIBLE);
            holder.llAreaName.setVisibility(View.GONE);

            holder.tvStatus.setTextColor(holder.tvStatus.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder binds its six views in its constructor through
     * RepairListAdapter$ViewHolder$$ViewBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.view_bg)
        View viewBg;
        @Bind(R.id.tv_area_name)
        TextView tvAreaName;
        @Bind(R.id.ll_area_name)
        LinearLayout llAreaName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view and its layout position at the time of the click.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

}
