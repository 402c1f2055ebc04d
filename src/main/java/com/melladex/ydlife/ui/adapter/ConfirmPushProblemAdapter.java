/*
 * Shows a list of CategoryBean recharge amounts as cards, with at most one selected, tracked by
 * index. setSelect only stores the chosen position. Each bind rewrites the bean's checked flag
 * from index, then styles the card from that flag. A new selection therefore shows only once rows
 * are rebound. Row taps go to an optional listener, which gets the row's current layout position.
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
import com.melladex.ydlife.model.CategoryBean;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.List;

public class ConfirmPushProblemAdapter extends RecyclerView.Adapter<ConfirmPushProblemAdapter.ViewHolder> {


    private Context mContext;
    /**
     * -1 means nothing is selected, so every bound bean is marked unchecked.
     */
    private int index=-1;
    private List<CategoryBean> list;



    public ConfirmPushProblemAdapter(Context context, List<CategoryBean> list){
        this.mContext = context;
        this.list = list;

    }
    @Override
    public ConfirmPushProblemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_problem, parent,false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(ConfirmPushProblemAdapter.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // The click handler is attached only for rows bound after a listener is set.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(viewHolder);
            }
            // The bean's checked flag is overwritten on every bind, so it mirrors index for each
            // bound row whatever value it held before.
            if (index==position){
                list.get(position).setChecked(true);
            }else {
                list.get(position).setChecked(false);
            }
            // The cast applies to the amount before the multiply, so this is zero only for whole
            // amounts. For example, 50.0 gives 5000 - 5000.0 = 0 and is formatted by
            // NumberUtil.setMoney. 12.5 gives 1200 - 1250.0 = -50, so the raw value is shown as
            // "充12.5元".
            if((long) list.get(position).getMoney() * 100 - list.get(position).getMoney() * 100.00 == 0){
                viewHolder.tvMoney.setText("充"+NumberUtil.setMoney(""+list.get(position).getMoney())+"元");
            }else{
                viewHolder.tvMoney.setText("充"+ list.get(position).getMoney() +"元");
            }
            // A checked card gets the main-colour background and white text. An unchecked card
            // gets the gray-bordered white background, dark amount text and main-colour second
            // text.
            if (list.get(position).isChecked()){
                viewHolder.layItem.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                viewHolder.tvMoney.setTextColor(viewHolder.tvMoney.getResources().getColor(R.color.white));
                viewHolder.tvActual.setTextColor(viewHolder.tvActual.getResources().getColor(R.color.white));
            }else {
                viewHolder.layItem.setBackgroundResource(R.drawable.shape_white_round_rectangle_gray_big);
                viewHolder.tvMoney.setTextColor(viewHolder.tvMoney.getResources().getColor(R.color.txt_333333));
                viewHolder.tvActual.setTextColor(viewHolder.tvActual.getResources().getColor(R.color.main));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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


    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Stores the selection only. The caller must refresh the rows for the new selection to appear.
     */
    public void setSelect(int position){
        index = position;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    /**
     * A new listener object is set on each bind, replacing the one from the row's previous
     * binding.
     */
    private void itemOnClick(ConfirmPushProblemAdapter.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after items move.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }
}
