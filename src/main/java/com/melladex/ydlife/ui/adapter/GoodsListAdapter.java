/*
 * Backs a RecyclerView of order goods rows inflated from item_order_goods, one row per
 * MedicinesBean in the given list. Each new holder's rounded image gets the same corner-radius
 * array built in the constructor, and binding attaches a click handler that hands the row's bean
 * to the listener when one is set. The list is kept by reference, so its current size decides the
 * row count each time getItemCount runs.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private Context mContext;
    private Handler mHandler;
    private List<MedicinesBean> list;
    /**
     * Eight equal entries of 5dp in pixels; built once and given to every holder's image, so all
     * rows share one array.
     */
    private final float[] rids;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private int type;
    private int sign;

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener){
        this.mOnRecyclerViewItemListener = listener;
    }

    /**
     * This constructor leaves type at 0; only the four-argument one sets it.
     */
    public GoodsListAdapter(Context context , Handler handler , List<MedicinesBean> list) {
        mContext = context ;
        mHandler = handler;
        this.list = list;

        float  rid = UIUtil.dip2px(mContext , 5);
        rids = new float[]{
        rid, rid,
        rid, rid,
        rid, rid,
        rid, rid};
    }

    public GoodsListAdapter(Context mContext, Handler mHandler, List<MedicinesBean> list, int type) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.list = list;
        this.type = type;
        float  rid = UIUtil.dip2px(mContext , 5);
        rids = new float[]{
        rid, rid,
        rid, rid,
        rid, rid,
        rid, rid};
    }

    @Override
    public GoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Radii are applied once when the holder is made, not on each bind, since they are the
        // same for every row.
        holder.imgCartItem.setRids(rids);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodsListAdapter.ViewHolder viewHolder, final int position) {

        if (viewHolder != null){
            if (mOnRecyclerViewItemListener != null){
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the row was bound to look up the bean at
                        // the moment of the click.
                        mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView , list.get(position));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_cart_item)
        YuanJiaoImageView imgCartItem;
        @Bind(R.id.tv_cart_name)
        TextView tvCartName;
        @Bind(R.id.tv_cart_spec)
        TextView tvCartSpec;
        @Bind(R.id.tv_cart_price)
        TextView tvCartPrice;
        @Bind(R.id.tv_cart_num)
        TextView tvCartNum;
        @Bind(R.id.shop_cart_bg)
        ImageView ivShopCart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }


    /**
     * Receives the clicked row's view and the bean found at its bound position.
     */
    public  interface  OnRecyclerViewItemListener {
        void onItemClickListener(View view, MedicinesBean bean);
    }
}
