/*
 * Shows NewsListBean posts in a RecyclerView, one my_push_item row each, with title, content,
 * check status, time and picture. onCreateViewHolder inflates the row and its ViewHolder gets its
 * child views from ButterKnife; onBindViewHolder fills them from the list entry at the given
 * position. A tap on a row goes to the listener set through setOnRecyclerViewItemListener, and a
 * tap on the delete area posts the entry to the Handler given to the constructor. The adapter
 * keeps the caller's own list object, so the caller's changes show once it notifies the adapter.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPushAdapter extends RecyclerView.Adapter<MyPushAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, and getItemCount and
     * onBindViewHolder read that list directly.
     */
    private List<NewsListBean> list = new ArrayList<NewsListBean>();
    private Context mContext;
    private UserBean user;
    private Handler handler;
    private int displayWidth;
    private int type;

    public void setType(int type){
        this.type = type;
    }

    public void setUser(UserBean user){
        this.user = user;
    }

    public MyPushAdapter(Context context, List<NewsListBean> list,Handler handler) {
        mContext = context;
        this.list = list;
        this.handler = handler;
        displayWidth = ScreenUtil.getScreenWidth(mContext);

    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public static interface OnRecyclerViewItemListener {
        public void onItemClickListener(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.my_push_item, parent, false);
        ViewHolder ret=new ViewHolder(v);
        return ret;
    };

    /**
     * The position is read with getLayoutPosition when the click happens, not fixed at bind time,
     * so the reported index follows the row after items above it are inserted or removed.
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(list==null || list.size()<0){
            return;
        }
        // The click handler is only attached if a listener is already set when the row is bound,
        // so a listener set later reaches only rows bound after that.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
        }

        final NewsListBean item = list.get(position);

        // Each of these four fields shows as empty text when null, so setText always runs and a
        // recycled row does not keep the previous entry's text.
        holder.tvTitle.setText(item.getNtitle()!=null?item.getNtitle():"");
        holder.tvContent.setText(item.getContent()!=null?item.getContent():"");
        holder.tvStatus.setText(item.getCheckname()!=null?item.getCheckname():"");
        holder.tvTime.setText(item.getAddtime()!=null?item.getAddtime():"");
        // The message carries what = 2076 and the whole bean as obj, so the receiving Handler must
        // check for that code and cast obj back to NewsListBean.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hand the item to delete over to the owner's handler
                Message msg = handler.obtainMessage(2076);
                msg.obj = item;
                msg.sendToTarget();
            }
        });
        // With a picture URL, the image is loaded with default_image_1_1 and a size of 85 dp
        // converted to pixels for both sides; without one, the default image itself is loaded,
        // which replaces any picture a recycled row still shows.
        if (!StringUtil.isEmpty(item.getPicurl())) {
            Glides.getInstance().load(mContext, item.getPicurl(), holder.ivUserhead, R.drawable.default_image_1_1, ScreenUtil.dp2px(mContext, 85), ScreenUtil.dp2px(mContext, 85));
        } else {
            Glides.getInstance().load(mContext, R.drawable.default_image_1_1, holder.ivUserhead);
        }
    }
    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read here with
        // no check.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_userhead)
        ImageView ivUserhead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_delete)
        LinearLayout llDelete;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener OnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener=OnRecyclerViewItemListener;
    }
}
