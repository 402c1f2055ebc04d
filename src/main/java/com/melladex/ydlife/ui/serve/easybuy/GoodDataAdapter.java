/*
 * Feeds a RecyclerView with GoodDataBean rows showing an image, a title, a view count and a like
 * heart with its count. Rows are inflated in onCreateViewHolder, their views are bound by
 * ButterKnife in the holder's constructor, and onBindViewHolder fills them. When a payload is
 * present, onBindViewHolder does a like-only refresh instead of a full bind. Taps on a row go to
 * the optional item listener, while taps on the heart are posted to the Handler given at
 * construction, so the owner of that Handler decides what a like does and then refreshes the row.
 */
package com.melladex.ydlife.ui.serve.easybuy;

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
import com.melladex.ydlife.model.GoodDataBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodDataAdapter extends RecyclerView.Adapter<GoodDataAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodDataBean> list = new ArrayList<GoodDataBean>();
    private Handler handler;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    /**
     * Screen width in pixels, read once in the constructor and used to size the placeholder image
     * box.
     */
    private int displayWidth;
    /**
     * Row mode: 1 hides the like area in every row and any other value shows it; it must be set
     * before rows are bound to take effect.
     */
    private int type;

    public GoodDataAdapter(Context mContext, List<GoodDataBean> list, Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.handler = handler;
        displayWidth = ScreenUtil.getScreenWidth(mContext);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.good_data_item, parent,
                false);

        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    /**
     * The position is read at tap time with getLayoutPosition rather than captured at bind time,
     * so a row that moved since binding still reports where it now sits.
     */
    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView,
                        position);
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position,
                                 List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind; any payload only refreshes the like count and
        // heart, leaving the image, title and listeners as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            GoodDataBean item = list.get(position);
            holder.tvZanNum.setText(item.getLikenum() != null ? item.getLikenum() : "");
            // Islove is turned into text and parsed as a double, so 1, "1" and "1.0" all count as
            // liked. A null or non-numeric value counts as not liked.
            if (isLoved(item.getIslove())) {
                holder.ivZan.setImageResource(R.drawable.icon_xin_like_yes);
            } else {
                holder.ivZan.setImageResource(R.drawable.icon_xin_like_no);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list != null && list.size() >= 0) {

            // The row click listener is attached only when a listener was set before this bind, so
            // rows bound earlier get no click handling.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(holder);
            }
            GoodDataBean item = list.get(position);

            switch (type) {
                case 1:
                    holder.llZan.setVisibility(View.GONE);
                    break;

                default:
                    holder.llZan.setVisibility(View.VISIBLE);
                    if (isLoved(item.getIslove())) {
                        holder.ivZan.setImageResource(R.drawable.icon_xin_like_yes);
                    } else {
                        holder.ivZan.setImageResource(R.drawable.icon_xin_like_no);
                    }
                    break;
            }
            holder.tvTitle.setText(item.getNtitle() != null ? item.getNtitle() : "");
            holder.tvViewNum.setText(item.getClicknum() != null ? item.getClicknum() : "");
            holder.tvZanNum.setText(item.getLikenum() != null ? item.getLikenum() : "");

            // With a picture URL the image spans the row width and its height follows the loaded
            // image. Without one it gets a fixed 5:2 box; for example, a 1080 px screen gives a
            // height of 1080*2/5 = 432 px and a width of 1080 px minus 20 dp.
            if (!StringUtil.isEmpty(item.getPicurl())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.ivContentImg.setLayoutParams(layoutParams);

                Glides.getInstance().loadNew(mContext, item.getPicurl(), holder.ivContentImg, R.drawable.default_image_5_2);

            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth - ScreenUtil.dp2px(mContext, 20), displayWidth * 2 / 5);
                holder.ivContentImg.setLayoutParams(layoutParams);

                Glides.getInstance().load(mContext, R.drawable.default_image_5_2, holder.ivContentImg);
            }

            // The heart tap sends what 2137 with arg1 set to the position at bind time and arg2
            // set to the current layout position; the two differ once items have moved without a
            // rebind.
            holder.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = 2137;
                    message.arg1 = position;
                    message.arg2 = holder.getLayoutPosition();
                    handler.sendMessage(message);
                }
            });

        }
    }

    static boolean isLoved(Object islove) {
        try {
            // Concatenating with an empty string turns null into "null", which fails to parse; "2"
            // parses to 2.0 and so also counts as not liked.
            return Double.parseDouble(islove + "") == 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnRecyclerViewItemListener {
        /**
         * 单击
         *
         * @param itemView
         * @param position
         */
        void onItemClickListener(View itemView, int position);
    }

    /**
     * Inner holder whose six fields are filled by ButterKnife.bind in the constructor, so each
     * field is set before onBindViewHolder reads it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content_img)
        ImageView ivContentImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_view_num)
        TextView tvViewNum;
        @Bind(R.id.iv_zan)
        ImageView ivZan;
        @Bind(R.id.tv_zan_num)
        TextView tvZanNum;
        @Bind(R.id.ll_zan)
        LinearLayout llZan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
