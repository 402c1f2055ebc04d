/*
 * Shows search keywords taken from NewsBean names in one of two modes fixed at construction. With
 * type 1, each list entry is a history row with a divider under every row but the last. With any
 * other type, row 0 is a fixed hot-search header and row n shows list entry n−1, so there is one
 * more row than there are entries. Taps report the layout position, which in the second mode
 * includes the header offset.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.NewsBean;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder>{
    private Context mContext;
    private List<NewsBean> list;
    private int type;//1代表历史记录，否则为热门搜索
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private int leftSize;
    private int topSize;

    public SearchGoodsAdapter(Context context, List<NewsBean> mHistory, int type) {
        this.mContext = context;
        this.list = mHistory;
        this.type = type;
        // The density is cast to int before it is multiplied, so fractions are dropped: a density
        // of 2.75 gives 2*10 = 20 px here and 2*3 = 6 px for topSize. The values come from the
        // system display metrics, not from the context.
        leftSize = (int) Resources.getSystem().getDisplayMetrics().density*10;
        topSize = (int) Resources.getSystem().getDisplayMetrics().density*3;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.search_goods_item, viewGroup, false);
        ViewHolder ret = new ViewHolder(v);

        return ret;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        // The click handler is attached only while a listener is set at bind time.
        if(mOnRecyclerViewItemListener!=null){
            itemOnClick(viewHolder);
        }
        if(type==1) {
            // The divider is hidden only on the last history row; with 3 entries, only position 2
            // hides it.
            if(position ==list.size()-1){
                viewHolder.viewSearchGoods.setVisibility(View.GONE);
            }else {
                viewHolder.viewSearchGoods.setVisibility(View.VISIBLE);
            }
            viewHolder.tvSearchGoods.setGravity(Gravity.CENTER_VERTICAL);
            viewHolder.tvSearchGoods.setText(list.get(position).getName().toString());
            // The same size is used on all four sides of the history text.
            viewHolder.tvSearchGoods.setPadding(leftSize, leftSize, leftSize, leftSize);
            viewHolder.tvSearchGoods.setTextSize(16);
        }else {
            viewHolder.viewSearchGoods.setVisibility(View.GONE);
            viewHolder.tvSearchGoods.setGravity(Gravity.CENTER);
            // Position 0 is the header and reads no list entry, so it is shown even when the list
            // is empty.
            if(position==0){
                viewHolder.tvSearchGoods.setText("热门");
                viewHolder.tvSearchGoods.setTextColor(Color.RED);
                viewHolder.tvSearchGoods.setBackgroundResource(R.drawable.shape_crile_white_bian_main);
                viewHolder.tvSearchGoods.setTextSize(12);
                viewHolder.tvSearchGoods.setPadding(0,topSize,0,topSize);
                viewHolder.laySearchGoods.setPadding(leftSize, 0,leftSize, 0);
            }else {
                // The index is shifted by one for the header: with 3 entries, positions 1 to 3
                // show entries 0 to 2.
                viewHolder.tvSearchGoods.setText(list.get(position - 1).getName().toString());
                viewHolder.tvSearchGoods.setTextColor(Color.parseColor("#333333"));
                // Resets the text colour, backgrounds, size and paddings that the header branch
                // sets, because a holder used for the header can be recycled into a keyword row.
                viewHolder.laySearchGoods.setBackgroundColor(Color.WHITE);
                viewHolder.tvSearchGoods.setBackgroundResource(0);
                viewHolder.tvSearchGoods.setPadding(0, 0, 0, 0);
                viewHolder.tvSearchGoods.setTextSize(14);
                viewHolder.laySearchGoods.setPadding(0, topSize,0, topSize);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it follows the position and not the entry when rows
        // shift.
        return position;
    }

    private void itemOnClick(final ViewHolder viewHolder){
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In hot-search mode the listener gets 0 for the header and needs position - 1 to
                // index the list.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(type==1){
            return list.size();
        }else {
            // One extra row is added for the header; an empty list still shows the header alone.
            return list.size()+1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_search_goods)
        TextView tvSearchGoods;
        @Bind(R.id.view_search_goods)
        View viewSearchGoods;
        @Bind(R.id.lay_search_goods)
        LinearLayout laySearchGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
}
