/*
 * RecyclerView adapter for a compact news row using the c_news_list_item_new layout, with holder
 * fields filled through ButterKnife. Each bind sets the title, brief and time, and loads the
 * picture at a fixed 80dp square request size. Unlike CNewsListAdapter, it does not change the
 * picture's layout params. The click listener is attached only if it was set before the row is
 * bound, and it reports the layout position at the time of the tap.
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

import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.NewsListBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CNewsListAdapterNew extends RecyclerView.Adapter<CNewsListAdapterNew.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, so the adapter shows the caller's list directly.
     */
    private List<NewsListBean> list = new ArrayList<>();
    private Handler handler;
    /**
     * Read once in the constructor and not used when sizing the pictures in bind.
     */
    private int displayWidth;
    /**
     * Optional; when it is null, rows get no click handler.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public CNewsListAdapterNew(Context mContext, List<NewsListBean> list, Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.handler = handler;
        displayWidth = ScreenUtil.getScreenWidth(mContext);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.c_news_list_item_new, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    /**
     * item的点击事件
     * @param viewHolder
     */
    private void itemOnClick(final ViewHolder viewHolder){
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it stays correct
                // after inserts or removals.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(list == null || list.size() < 0)
            return;
        // The listener must be set before rows bind; rows bound earlier stay without a click
        // handler until they are bound again.
        if(mOnRecyclerViewItemListener != null){
            itemOnClick(holder);
        }

        final NewsListBean item = list.get(position);
        holder.tvTitile.setText(item.getNtitle() != null ? item.getNtitle() : "");// 标题
        holder.tvContent.setText(item.getBrief() != null ? item.getBrief() : "");// 内容
        // Adds the publish time, which the other news adapter does not show; null shows as empty.
        holder.tvTime.setText(item.getAddtime() != null ? item.getAddtime() : "");// 时间

        // The picture loads at a fixed 80dp by 80dp request size, and its on-screen size comes
        // from the layout, since no layout params are set here.
        if (!StringUtil.isEmpty(item.getPicurl())) {
            Glides.getInstance().load(mContext,item.getPicurl(),holder.tvPic,R.drawable.default_image_1_1,
                    ScreenUtil.dp2px(mContext, 80), ScreenUtil.dp2px(mContext, 80));
        } else {
            // With no URL, the placeholder drawable is loaded directly so a reused row does not
            // keep a stale picture.
            Glides.getInstance().load(mContext,R.drawable.default_image_1_1,holder.tvPic);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so the row count follows the caller's list.
        return list.size();
    }

    /**
     * ButterKnife fills the four fields in the constructor, and tvTitile is bound to the tv_title
     * id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_pic)
        ImageView tvPic;
        @Bind(R.id.tv_title)
        TextView tvTitile;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row's root view and its layout position.
     */
    public interface OnRecyclerViewItemListener{
        void onItemClickListener(View view, int position);
    }
}
