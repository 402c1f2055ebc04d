/*
 * Shows a list of UserBean users, each as a rounded avatar with the user's alias beneath. The
 * constructor computes the avatar size and corner radii once. onCreateViewHolder applies them to
 * every new holder, so bind only sets content. Tapping the avatar opens DaRenHomeActivity for that
 * user. Tapping elsewhere on the row goes to an optional listener that receives the row's
 * position.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.serve.social.DaRenHomeActivity;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.List;

public class DaRenAdapter extends RecyclerView.Adapter<DaRenAdapter.ViewHolder> {

    private Context mContext;
    private List<UserBean> daRenList;
    private int imgSize;
    private float[] rids;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public DaRenAdapter(Context context, List<UserBean> daRenList){
        this.daRenList = daRenList;
        this.mContext = context;
        // The avatar side is a seventh of the screen width. For example, a 1080px screen gives
        // 154px.
        imgSize = ScreenUtil.getScreenWidth(context)/7;

        // The same 3dp radius fills all eight entries, so every corner gets the same rounding.
        float rid = UIUtil.dip2px(mContext, 3);
        rids = new float[]{rid,rid,rid, rid, rid,rid,rid,rid};

    }

    public DaRenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend, parent,false);
        ViewHolder ret = new ViewHolder(v);
        ret.itemRecommendImg.setRids(rids);
        ViewGroup.LayoutParams lay = ret.itemRecommendImg.getLayoutParams();
        lay.height = imgSize;
        lay.width = imgSize;
        ret.itemRecommendImg.setLayoutParams(lay);
        ViewGroup.LayoutParams txt = ret.itemRecommendName.getLayoutParams();
        // The name label is 40px wider than the avatar, for example 194px when the avatar is
        // 154px.
        txt.width = imgSize+40;
        ret.itemRecommendName.setLayoutParams(txt);
        return ret;
    }

    public void onBindViewHolder(DaRenAdapter.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(viewHolder);
            }
            final UserBean item = daRenList.get(position);
            // The label is hidden for every user.
            viewHolder.itemRecommendLabel.setVisibility(View.GONE);

            // Concatenating with an empty string turns a null alias into the text "null" rather
            // than failing.
            viewHolder.itemRecommendName.setText("" + item.getAlias());
            // A null photo URL loads the default head drawable as a circle. Otherwise the URL is
            // loaded as a circle at imgSize square, with that drawable as placeholder.
            if (item.getWxpic() != null) {
                Glides.getInstance().loadCircle(mContext, item.getWxpic(), viewHolder.itemRecommendImg, R.drawable.ac_user_defaut_head,imgSize,imgSize);
            } else {
                Glides.getInstance().loadCircle(mContext, R.drawable.ac_user_defaut_head, viewHolder.itemRecommendImg);
            }

            // The avatar has its own tap handler, separate from the row listener set in
            // itemOnClick.
            viewHolder.itemRecommendImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unionid is prefixed with an empty string, so the extra is always a
                    // String, and "null" when the id is absent.
                    mContext.startActivity(new Intent(mContext,DaRenHomeActivity.class).putExtra("pub_unionid",""+item.getUnionid()).putExtra("title",item.getAlias()));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return daRenList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_recommend_img)
        YuanJiaoImageView itemRecommendImg;
        @Bind(R.id.item_recommend_rel)
        RelativeLayout itemRecommendRel;
        @Bind(R.id.item_recommend_name)
        TextView itemRecommendName;
        @Bind(R.id.item_recommend_label)
        TextView itemRecommendLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    /**
     * The row position is read at tap time, so it reflects the row's current place in the list.
     */
    private void itemOnClick(DaRenAdapter.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }


}
