/*
 * RecyclerView adapter for a news list using the c_news_list_item layout, with holder fields
 * filled through ButterKnife in the ViewHolder constructor. Each bind sets the title and brief and
 * loads a wide picture sized from the screen width read once at construction. The row click
 * listener is attached only if an item listener was set before that row is bound, and it reports
 * the row's layout position at the moment of the tap.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CNewsListAdapter extends RecyclerView.Adapter<CNewsListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list directly, and
     * changes the caller makes show after a notify call.
     */
    private List<NewsListBean> list = new ArrayList<>();
    private Handler handler;
    /**
     * Read once in the constructor; later changes in screen width are not picked up.
     */
    private int displayWidth;
    /**
     * Optional; when it is null, rows get no click handler.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public CNewsListAdapter(Context mContext, List<NewsListBean> list, Handler handler) {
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
        final View v = LayoutInflater.from(mContext).inflate(R.layout.c_news_list_item, parent, false);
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
                // getLayoutPosition is read at tap time, so the reported index matches the row's
                // current place in the list.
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

        // The picture is the screen width minus 20dp wide and two fifths of the screen width tall;
        // e.g. 1080px at density 3 gives 1020 by 432px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth - ScreenUtil.dp2px(mContext, 20), displayWidth * 2 / 5);
        holder.tvPic.setLayoutParams(params);
        // When StringUtil.isEmpty reports the URL as empty, the placeholder drawable is loaded on
        // its own so a reused row does not keep an old image.
        if (!StringUtil.isEmpty(item.getPicurl())) {
            Glides.getInstance().load(mContext,item.getPicurl(),holder.tvPic,R.drawable.default_image_1_1,
                    displayWidth - ScreenUtil.dp2px(mContext, 20), displayWidth * 2 / 5);
        } else {
            Glides.getInstance().load(mContext,R.drawable.default_image_1_1,holder.tvPic);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so the row count follows the caller's list.
        return list.size();
    }

    /**
     * An inner class, so each holder refers to its adapter; ButterKnife fills the three fields in
     * the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_pic)
        ImageView tvPic;
        @Bind(R.id.tv_titile)
        TextView tvTitile;
        @Bind(R.id.tv_content)
        TextView tvContent;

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
