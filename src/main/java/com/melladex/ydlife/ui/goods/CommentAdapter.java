/*
 * Lists product comments, with a preview mode when type is 1. In preview mode getItemCount returns
 * at most 2 and each comment's text is clipped to two lines with an ellipsis. Otherwise every
 * comment is shown in full. onBindViewHolder fills a row with the avatar, name (with a fixed
 * default when empty), time, spec text and content. It also fills a strip of picture thumbnails,
 * each a third of the screen width minus 30dp wide. Tapping the strip opens ViewPagerActivity with
 * the picture URLs. A row tap reaches OnRecyclerViewItemListener only if the listener was set
 * before that row was bound.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.melladex.ydlife.model.GoodCommentBean;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private List<GoodCommentBean> list;
    private List<String> imgList = new ArrayList<String>();
    private int type;
    private Handler handler;

    public CommentAdapter(Context context, int type, List<GoodCommentBean> list,Handler handler) {
        mContext = context;
        this.type = type;
        this.list = list;
        this.handler = handler;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.goods_item_comment_list, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            // The click listener is attached only while a listener is registered, so rows bound
            // earlier have no click handler.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(viewHolder);
            }
            Glides.getInstance().loadCircle(mContext, list.get(position).getUserpic(), viewHolder.ivCommentUserHeader, R.drawable.default_header);
            viewHolder.tvCommentUserName.setText(!StringUtil.isNullOrEmpty(list.get(position).getUsername()) ? list.get(position).getUsername() : "易达用户");
            if (!StringUtil.isNullOrEmpty(list.get(position).getAdd_time())) {
                viewHolder.tvCommentTime.setText(list.get(position).getAdd_time());
            } else {
                viewHolder.tvCommentTime.setText("");
            }
            if (!StringUtil.isNullOrEmpty(list.get(position).getGoodguige())) {
                viewHolder.tvGuige.setText(list.get(position).getGoodguige());
            } else {
                viewHolder.tvGuige.setText("");
            }
            // Rows are recycled, so each branch sets the line limit explicitly; otherwise a
            // preview limit could carry over.
            if(type == 1){
            	viewHolder.tvCommentContent.setMaxLines(2);
            	viewHolder.tvCommentContent.setEllipsize(TextUtils.TruncateAt.END);
            }else{
            	viewHolder.tvCommentContent.setMaxLines(Integer.MAX_VALUE);
            }
            viewHolder.tvCommentContent.setText(list.get(position).getContent());
            // A recycled holder still contains the previous comment's thumbnails, so the strip is
            // emptied before it is refilled.
            viewHolder.layContentTupian.removeAllViews();
            // Example: on a 1080px screen where 30dp converts to 90px, each thumbnail is (1080 -
            // 90) / 3 = 330px square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 30.0)) / 3, (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 30.0)) / 3);
            if(list.get(position).getContentpics()!=null){
            	viewHolder.layContentTupian.setVisibility(View.VISIBLE);
            	// imgList is one list shared by all rows, so after binding it holds only the URLs
            	// of the row bound last.
            	imgList.clear();
                Object[] strs = (Object[]) list.get(position).getContentpics().toArray();
                if (strs != null) {
                    for (int i = 0; i < strs.length; i++) {
                        // Null entries are skipped, so the strip can show fewer images than the
                        // collection holds.
                        if (strs[i] != null) {
                            ImageView imageView = new ImageView(mContext);
                            // Every thumbnail shares this one params object, with a 5px margin on
                            // each side.
                            params.setMargins(5, 5, 5, 5);
                            imageView.setLayoutParams(params);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glides.getInstance().load(mContext, strs[i].toString(), imageView, R.drawable.default_image_1_1, (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 30.0)) / 3, (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 30.0)) / 3);
                            viewHolder.layContentTupian.addView(imageView);
                            imgList.add(strs[i].toString());
                        }
                    }
                }
            }else{
            	viewHolder.layContentTupian.setVisibility(View.GONE);
            }
            viewHolder.layContentTupian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ViewPagerActivity.class);
                    // The URLs are read again at click time from the comment at the position
                    // captured during binding, and null entries are skipped as before.
                    Object[] strs = (Object[]) list.get(position).getContentpics().toArray();
                    List<String> Imgs = new ArrayList<String>();
                    for (int i = 0; i < strs.length; i++) {
                        if (strs[i] != null) {
                            Imgs.add(strs[i].toString());
                        }
                    }
                    // Passed as Serializable under the key "list" so the image viewer can read the
                    // whole URL list from the intent.
                    intent.putExtra("list", (Serializable)Imgs);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // follows the row's current layout position.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
    	// Type 1 is a preview that shows at most two comments
    	return type==1?list.size()>2?2:list.size():list.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, so they can be used
     * as soon as onCreateViewHolder returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_comment_user_header)
        ImageView ivCommentUserHeader;
        @Bind(R.id.tv_comment_user_name)
        TextView tvCommentUserName;
        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;
        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;
        @Bind(R.id.lay_content_tupian)
        LinearLayout layContentTupian;

        @Bind(R.id.comnet_line)
        View comnetLine;
        @Bind(R.id.tv_guige)
        TextView tvGuige;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view and its layout position at the moment of the tap.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View v, int position);
    }
}
