/*
 * Lists ordered goods from item_order_goods_new, one row per MedicinesBean: name, quantity as "x"
 * followed by the sell count, and a price whose text, from after the ￥ sign to before its last
 * three characters, is drawn 1.5 times larger. The constructors only store their arguments and
 * build the radius array; all per-row work is in onBindViewHolder, which also wires the optional
 * listener to pass the bound bean on click.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.UIUtil;

import java.util.List;

public class GoodsListAdapterNew extends RecyclerView.Adapter<GoodsListAdapterNew.ViewHolder> {

    private Context mContext;
    private Handler mHandler;
    private List<MedicinesBean> list;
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

    public GoodsListAdapterNew(Context context , Handler handler , List<MedicinesBean> list) {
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

    /**
     * Same as the three-argument constructor, and also stores type.
     */
    public GoodsListAdapterNew(Context mContext, Handler mHandler, List<MedicinesBean> list, int type) {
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
    public GoodsListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods_new, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodsListAdapterNew.ViewHolder viewHolder, final int position) {

        if (viewHolder != null){
            // Attached only if a listener exists at bind time; the click looks up the bean by the
            // position captured at bind.
            if (mOnRecyclerViewItemListener != null){
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView , list.get(position));
                    }
                });
            }
            // Fetched once and reused for the price, name and count.
            MedicinesBean goods = list.get(position);

            // The plain text is set first because the span's end index below is taken from this
            // text's length, which matches the span string since both are built from the same
            // expression.
            viewHolder.tvMoney.setText("￥" + NumberUtil.money("" + goods.getPrice()));

            SpannableString span = new SpannableString("￥" + NumberUtil.money("" + goods.getPrice()));
            // For "￥12.50" (length 6) the span covers indexes 1 to 3, enlarging "12" while ".50"
            // keeps the normal size; a text shorter than four characters gives an end before the
            // start, which setSpan does not accept.
            span.setSpan(new RelativeSizeSpan(1.5f), 1, viewHolder.tvMoney.getText().length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvMoney.setText(span);


            viewHolder.tvGoodName.setText(goods.getName());
            viewHolder.tvNum.setText("x" + goods.getSellNum());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_good_name)
        TextView tvGoodName;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }


    public  interface  OnRecyclerViewItemListener {
        void onItemClickListener(View view, MedicinesBean bean);
    }
}
