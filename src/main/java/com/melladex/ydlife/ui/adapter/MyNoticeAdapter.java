/*
 * Shows message entries as rows with a title, a time and content text, and reports row taps to an
 * optional listener. onCreateViewHolder inflates my_notice_item into a ViewHolder whose views
 * ButterKnife fills. onBindViewHolder attaches the click handler and sets the text from the item
 * at the bound position. The list passed to the constructor is stored as given, and its size is
 * the row count.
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
import com.melladex.ydlife.model.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeAdapter extends RecyclerView.Adapter<MyNoticeAdapter.ViewHolder> {

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list. If that list is null, getItemCount
     * throws.
     */
    private List<MessageBean> list = new ArrayList<>();

    public MyNoticeAdapter(Context context, List<MessageBean> datas, Handler handler) {
        mContext = context;
        list = datas;
    }

    public void setOnRecyclerViewItemListener(
            OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public MyNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.my_notice_item, parent, false);
        MyNoticeAdapter.ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    private void itemOnClick(final MyNoticeAdapter.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, so it stays correct
                // after the holder is reused.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list == null || list.size() < 0) {
            return;
        }

        // The handler is attached only when a listener is set. A listener set later reaches a row
        // only at that row's next bind.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
        }

        final MessageBean item = list.get(position);

        // Null fields show as empty text and overwrite whatever a recycled holder showed before.
        holder.tvTitle.setText(item.getMessagetitle() != null ? item.getMessagetitle() : "");
        holder.tvTime.setText(item.getAddtime() != null ? item.getAddtime() : "");
        holder.tvContent.setText(item.getMessageinfo() != null ? item.getMessageinfo() : "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four views once per holder, and they are
     * reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemListener {

        void onItemClickListener(View view, int position);
    }
}
