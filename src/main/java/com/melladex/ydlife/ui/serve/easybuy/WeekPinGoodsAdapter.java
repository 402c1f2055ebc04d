/*
 * Renders the shared list of WeekPinGoodBean items as rows showing name, prices, image and sold
 * percentage. The activity passes its own goodList, so its changes followed by
 * notifyDataSetChanged drive what is shown. onCreateViewHolder inflates a row, and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills the row and, when a listener is
 * registered, wires a click that reports the holder's layout position through
 * OnRecyclerViewItemListener.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.WeekPinGoodBean;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.widget.IndicatorProgressBar;

import java.util.List;

/**
 * 拼团List适配器
 */
public class WeekPinGoodsAdapter extends RecyclerView.Adapter<WeekPinGoodsAdapter.ViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private List<WeekPinGoodBean> list;
    private int displayWidth;
    /**
     * Keeps the caller's list reference, so later additions or clears made by the caller appear
     * here.
     */
    public WeekPinGoodsAdapter(Context context, List<WeekPinGoodBean> datas) {
        this.mContext = context;
        this.list = datas;
    }
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.goods_item_week_pin_good_list, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // The click is wired during binding, so only a listener registered before rows are bound
        // takes effect.
        if(mOnRecyclerViewItemListener != null){
            itemOnClick(holder);
        }
        if (list != null&&list.size()>0) {
            WeekPinGoodBean item = list.get(position);
            holder.tvGoodName.setText(""+item.getGoodsname());
            holder.tvShowPrice.setText("￥"+item.getShop_price());
            holder.tvOldPrice.setText("￥"+item.getMarket_price());
            // OR-ing keeps the paint's existing flags and adds strike-through; repeating it on a
            // recycled holder changes nothing.
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (!StringUtil.isEmpty(item.getGoods_img())) {
                // A non-empty image address loads at 100dp by 100dp with the default drawable
                // passed alongside; an empty one shows the default drawable directly.
                Glides.getInstance().load(mContext, item.getGoods_img(), holder.ivGood, R.drawable.default_image_1_1_small, ScreenUtil.dp2px(mContext, 100), ScreenUtil.dp2px(mContext, 100));
            } else {
                Glides.getInstance().load(mContext, R.drawable.default_image_1_1_small, holder.ivGood);
            }
            holder.tvTakePersent.setText("已售"+item.getPercentvalue()+"%");
            holder.regularprogressbar.setMax(100);
            // For example, percentvalue "35" shows "已售35%" and a bar at 35 of 100. A non-numeric
            // value throws NumberFormatException.
            holder.regularprogressbar.setProgress(Integer.parseInt(item.getPercentvalue()));
            holder.regularprogressbar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 设置点击事件
     * @param viewHolder
     */
    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so it
                // tracks moves; it counts any header rows ahead of the item.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the list size alone; no header rows are counted here.
        return list.size();
    }

    /**
     * The constructor binds the annotated fields through the generated
     * WeekPinGoodsAdapter$ViewHolder$$ViewBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_good)
        ImageView ivGood;
        @Bind(R.id.tv_good_name)
        TextView tvGoodName;
        @Bind(R.id.tv_show_price)
        TextView tvShowPrice;
        @Bind(R.id.tv_old_price)
        TextView tvOldPrice;
        @Bind(R.id.tv_take_in)
        TextView tvTakeIn;
        @Bind(R.id.tv_take_persent)
        TextView tvTakePersent;
        @Bind(R.id.regularprogressbar)
        IndicatorProgressBar regularprogressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 声明接口
     * @msg 如果需要其他各种点击事件在接口里增加对应方法即可
     */
    public interface OnRecyclerViewItemListener{
        /**
         * Receives the clicked row view and its layout position.
         */
        void onItemClickListener(View view ,int position );

    }
}
