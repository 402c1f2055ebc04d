/*
 * Lists the selected goods, one row each, showing the name, a quantity like "x3" and the price
 * formatted through NumberUtil. Its ViewHolder fills its TextViews with ButterKnife when it is
 * created. An optional listener reports row taps with the row's position. The list is kept by
 * reference, and its size is the row count.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.List;

public class MakeGoodsAdapter extends RecyclerView.Adapter<MakeGoodsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so the caller's later changes to the list appear after a refresh.
     */
    private List<MedicinesBean> list;

    public MakeGoodsAdapter(Context context, List<MedicinesBean> selectedGoods) {
        this.mContext = context;
        this.list = selectedGoods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_make_goods, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder != null){
            // The click handler is attached during binding, so a listener set later reaches only
            // rows bound after that.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(viewHolder);
            }

            viewHolder.itemMakeGoodName.setText(list.get(position).getName());
            // A quantity of 3 shows as "x3".
            viewHolder.itemMakeGoodNum.setText("x"+list.get(position).getNum());
            // The price goes through two NumberUtil formatters into two views, and the first has
            // "." appended.
            viewHolder.itemMakeGoodPrice.setText(NumberUtil.setMoney(list.get(position).getPrice()+"")+".");
            viewHolder.itemMakeGoodMoney.setText(NumberUtil.setMoney_(list.get(position).getPrice()+""));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_make_good_name)
        TextView itemMakeGoodName;
        @Bind(R.id.item_make_good_num)
        TextView itemMakeGoodNum;
        @Bind(R.id.item_make_good_price)
        TextView itemMakeGoodPrice;
        @Bind(R.id.item_make_good_money)
        TextView itemMakeGoodMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }

    private MakeGoodsAdapter.OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    public void setOnRecyclerViewItemListener(MakeGoodsAdapter.OnRecyclerViewItemListener listener){
        this.mOnRecyclerViewItemListener = listener;
    }

    public interface OnRecyclerViewItemListener{
        void onItemClickListener(View view, int position);
    }

    private void itemOnClick(final MakeGoodsAdapter.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position when the tap happens, so it stays correct after items move.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView,position);
            }
        });
    }
}
