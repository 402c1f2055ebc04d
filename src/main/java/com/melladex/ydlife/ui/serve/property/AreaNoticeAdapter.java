/*
 * Feeds the notice rows to a RecyclerView. Each row inflates area_notice_item, and
 * onBindViewHolder fills in the title, time and brief from the list element at that position. The
 * list is the caller's own reference, so once notified the adapter shows whatever the caller puts
 * in it. A click listener, when set before binding, reports the clicked holder's layout position
 * to the caller, and setType switches between two row styles.
 */
package com.melladex.ydlife.ui.serve.property;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.AreaNoticeListBean;

import java.util.ArrayList;
import java.util.List;

public class AreaNoticeAdapter extends RecyclerView.Adapter<AreaNoticeAdapter.ViewHolder> {
    private Context mContext;
    private List<AreaNoticeListBean> list=new ArrayList<AreaNoticeListBean>();
    private int displayWidth;
    private int type;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private Handler handler;

    public AreaNoticeAdapter(Context context, List<AreaNoticeListBean> list, Handler handler) {
        mContext = context;
        // Keeps the caller's list rather than copying it; the initial ArrayList is replaced here.
        this.list = list;
        this.handler = handler;
        displayWidth = ScreenUtil.getScreenWidth(mContext);
    }

    /**
     * Read at each bind: 1 hides the background and divider and uses lighter text colors; any
     * other value, including the default 0, shows them with darker colors.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.area_notice_item, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }


    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so it
                // follows later moves of the row.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list == null || list.size() < 0) {
            return;
        }
        // Listeners are attached only while binding, so a listener set after rows are bound
        // reaches those rows only when they are rebound.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
        }
        if (type == 1) {
            holder.viewBg.setVisibility(View.GONE);
            holder.ivLine.setVisibility(View.GONE);
            holder.tvTime.setTextColor(holder.viewBg.getResources().getColor(R.color.txt_d1d1d1));
            holder.tvContent.setTextColor(holder.viewBg.getResources().getColor(R.color.txt_8b8b8b));
        } else {
            holder.viewBg.setVisibility(View.VISIBLE);
            holder.ivLine.setVisibility(View.VISIBLE);
            holder.tvTime.setTextColor(holder.viewBg.getResources().getColor(R.color.txt_666666));
            holder.tvContent.setTextColor(holder.viewBg.getResources().getColor(R.color.txt_333333));
        }
        AreaNoticeListBean item = list.get(position);
        // Prefixing an empty string makes a null field show as the text null.
        holder.tcTitle.setText("" + item.getTitle());
        holder.tvTime.setText(""+item.getAddtime());
        holder.tvContent.setText("" + item.getBrief());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tc_title)
        TextView tcTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.view_bg)
        View viewBg;
        @Bind(R.id.iv_line)
        View ivLine;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
