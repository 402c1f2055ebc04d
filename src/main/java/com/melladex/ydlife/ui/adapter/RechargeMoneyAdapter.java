/*
 * Shows a list of ParModelBean recharge options in a RecyclerView, one row per list entry.
 * onCreateViewHolder inflates a row and its holder binds the views; onBindViewHolder then writes
 * the face value and sale price and styles the row by the entry's checked flag. Taps go to an
 * optional listener with the row's layout position. The adapter stores the caller's list
 * reference, so changes to that list appear once the caller notifies the adapter.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ParModelBean;

import java.util.List;

public class RechargeMoneyAdapter extends RecyclerView.Adapter<RechargeMoneyAdapter.ViewHolder>{
    private Context mContext;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private List<ParModelBean> list;
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    public RechargeMoneyAdapter(Context context, List<ParModelBean> goods) {
        this.mContext = context;
        this.list = goods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_money, viewGroup, false);
        ViewHolder ret = new ViewHolder(v);

        return ret;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        // The click handler is attached only while a listener is set, so a listener set after rows
        // are bound reaches only rows bound later.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(viewHolder);
        }

        viewHolder.tvMoney.setText(list.get(position).getParval()+"元");
        viewHolder.tvActual.setText("售价: "+list.get(position).getSaleprice()+"元");
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the selected look of the entry it showed before.
        if (list.get(position).isChecked()){
            viewHolder.layItem.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
            viewHolder.tvMoney.setTextColor(viewHolder.tvMoney.getResources().getColor(R.color.white));
            viewHolder.tvActual.setTextColor(viewHolder.tvActual.getResources().getColor(R.color.white));
        }else {
            viewHolder.layItem.setBackgroundResource(R.drawable.shape_white_round_rectangle_gray_big);
            viewHolder.tvMoney.setTextColor(viewHolder.tvMoney.getResources().getColor(R.color.txt_333333));
            viewHolder.tvActual.setTextColor(viewHolder.tvActual.getResources().getColor(R.color.mainnew));
        }

    }

    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // matches the row's current place in the layout.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows and onBindViewHolder
        // is never called.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_actual)
        TextView tvActual;
        @Bind(R.id.lay_item)
        LinearLayout layItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view and its position, which indexes straight into the list.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
}
