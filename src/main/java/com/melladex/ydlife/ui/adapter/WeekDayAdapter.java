/*
 * Shows a list of WeekDayBean entries, each row with a weekday label and a short date. A row takes
 * the mainnew colour when its bean is checked and txt_333333 otherwise. Rows are inflated from
 * week_day_item, and their views are found through ButterKnife in the ViewHolder constructor. When
 * a listener is registered at bind time, a click reports the row view and its current layout
 * position. The adapter keeps the caller's list itself, so changes to that list need the usual
 * notify calls.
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
import com.melladex.ydlife.model.WeekDayBean;

import java.util.List;

public class WeekDayAdapter extends RecyclerView.Adapter<WeekDayAdapter.ViewHolder> {
    private List<WeekDayBean> list;
    private Context mContext;
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    // 声明自定义的监听接口
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View v, int position);
    }

    // 声明定义的成员变量
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    // 写一个公共的方法
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    public WeekDayAdapter(Context context, List<WeekDayBean> goods) {
        this.mContext = context;
        this.list = goods;
    }

    @Override
    public WeekDayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.week_day_item, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            //判断是否设置了监听器
            if (mOnRecyclerViewItemListener != null) {
                //为ItemView设置监听器
                itemOnClick(viewHolder);
            }
            // A null weekday or short date is shown as an empty string, so a recycled TextView
            // does not keep text from an earlier row.
            viewHolder.tvWeek.setText(list.get(position).getWeekday() != null ? list.get(position).getWeekday(): "");
            viewHolder.tvShortDate.setText(list.get(position).getShortdate() != null ? list.get(position).getShortdate(): "");
            // Both branches set the colours because holders are reused; each colour is read from
            // the view's own resources.
            if (list.get(position).isChecked()){
                //选中状态
                viewHolder.tvWeek.setTextColor(viewHolder.tvWeek.getResources().getColor(R.color.mainnew));
                viewHolder.tvShortDate.setTextColor(viewHolder.tvShortDate.getResources().getColor(R.color.mainnew));
            }else{
                //默认状态
                viewHolder.tvWeek.setTextColor(viewHolder.tvWeek.getResources().getColor(R.color.txt_333333));
                viewHolder.tvShortDate.setTextColor(viewHolder.tvShortDate.getResources().getColor(R.color.txt_333333));
            }

        }
    }


    /**
     * A new listener is attached every time a row is bound. It reads getLayoutPosition at click
     * time instead of capturing the bound position, so the reported index follows moved items.
     * Rows bound before a listener is registered get none until they are bound again.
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
    public int getItemCount() {
        // The count comes straight from the list handed to the constructor.
        return list.size();
    }

    /**
     * The fields are package-private because the binder class writes them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_week)
        TextView tvWeek;
        @Bind(R.id.tv_short_date)
        TextView tvShortDate;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
