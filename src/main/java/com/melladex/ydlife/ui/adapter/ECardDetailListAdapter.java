/*
 * Shows e-card usage records in a RecyclerView. Each row shows the order number, the time, the
 * amount used and the amount remaining, with the last two formatted in the 易豆 unit. Rows are
 * inflated from e_card_detail_item, and ButterKnife binds their views in the holder's constructor.
 * An optional item listener receives the row view and its layout position on tap, but only for
 * rows bound after it was set.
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
import com.melladex.ydlife.model.EcardDetaiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 易卡详情 列表适配器adapter
 */

public class ECardDetailListAdapter extends RecyclerView.Adapter<ECardDetailListAdapter.ViewHolder> {

    private List<EcardDetaiBean> list = new ArrayList<>();
    private Context mContext;
    private Handler handler;

    public ECardDetailListAdapter(Context context, List<EcardDetaiBean> list) {
        this.mContext = context;
        // The caller's list replaces the empty default and is read directly, so the caller must
        // notify the adapter after changing it.
        this.list = list;
    }

    public ECardDetailListAdapter(Context context, List<EcardDetaiBean> list, Handler handler) {
        this.mContext = context;
        this.list = list;
        this.handler = handler;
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
    public ECardDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.e_card_detail_item, parent, false);

        ECardDetailListAdapter.ViewHolder ret = new ECardDetailListAdapter.ViewHolder(v);

        return ret;
    }



    private void itemOnClick(final ECardDetailListAdapter.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout position is read when the tap happens, so it matches the row's current
                // place rather than its place at bind time.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);

            }
        });
    }

    @Override
    public void onBindViewHolder(ECardDetailListAdapter.ViewHolder holder, int position) {
        if (list != null && list.size() >= 0) {

            // The click listener is attached only while binding, so a listener set after rows are
            // bound reaches those rows only once they are rebound.
            if (null != mOnRecyclerViewItemListener) {
                itemOnClick(holder);
            }
            final EcardDetaiBean item = list.get(position);
            holder.tvNum.setText(item.getOrdersnpart() != null ? item.getOrdersnpart() : "");
            holder.tvTime.setText(item.getAddtime() != null ? item.getAddtime() : "");
            // A null amount gives empty text instead of a label containing null; for example a
            // userfee of 20 shows 使用20易豆.
            holder.tvUseNum.setText(item.getUserfee() != null ? "使用" + item.getUserfee() + "易豆" : "");
            holder.tvRemainNum.setText(item.getFeeamount() != null ? "剩余" + item.getFeeamount() + "易豆" : "");
        }


    }

    @Override
    public int getItemCount() {
        // The count is taken straight from the list on each call.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_use_num)
        TextView tvUseNum;
        @Bind(R.id.tv_remain_num)
        TextView tvRemainNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
