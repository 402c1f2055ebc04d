/*
 * Lists RepairCategoryBean entries as rows of category names in a RecyclerView. onBindViewHolder
 * writes the name, hides the divider under the last row and colours the text by the entry's
 * checked flag. The adapter only reads that flag and never changes it. Taps report the row's
 * layout position, which is also the list index.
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
import com.melladex.ydlife.model.RepairCategoryBean;

import java.util.List;

public class RepairCategoryAdapter extends RecyclerView.Adapter<RepairCategoryAdapter.ViewHolder>{
    private Context mContext;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private List<RepairCategoryBean> list;
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    public RepairCategoryAdapter(Context context, List<RepairCategoryBean> goods) {
        this.mContext = context;
        this.list = goods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.repair_category_item, viewGroup, false);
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
        viewHolder.tvCategory.setText(list.get(position).getCategoryname());
        // On the last row the divider is made INVISIBLE rather than GONE, so its space is kept and
        // the row's height stays the same; with 4 entries, only position 3 hides it.
        if(position + 1 == list.size()){
            viewHolder.ivLine.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.ivLine.setVisibility(View.VISIBLE);
        }
        // Checked entries use the mainnew colour and others use txt_333333; both branches set the
        // colour, so a recycled row drops the previous entry's highlight.
        if(list.get(position).isChecked()){
            viewHolder.tvCategory.setTextColor(viewHolder.tvCategory.getResources().getColor(R.color.mainnew));
        }else {
            viewHolder.tvCategory.setTextColor(viewHolder.tvCategory.getResources().getColor(R.color.txt_333333));
        }

    }

    private void itemOnClick(final ViewHolder viewHolder){
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // An empty list yields no rows, so onBindViewHolder never runs against an empty list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_category)
        TextView tvCategory;
        @Bind(R.id.iv_line)
        View ivLine;
        @Bind(R.id.ll_item)
        LinearLayout llItem;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
}
