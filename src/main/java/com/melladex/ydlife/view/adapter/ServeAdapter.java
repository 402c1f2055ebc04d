/*
 * Shows a list of ServeBean entries in a RecyclerView, each as an icon with a name under it. Sizes
 * are computed once in the constructor from the screen width and applied to every holder as it is
 * created. onBindViewHolder then fills the text and image according to type, which chooses between
 * category names and other names. A listener registered before binding receives taps along with
 * the item's current position.
 */
package com.melladex.ydlife.view.adapter;

import android.content.Context;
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
import com.melladex.ydlife.model.ServeBean;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.List;

/**   服务品类 */
public class ServeAdapter extends RecyclerView.Adapter<ServeAdapter.ViewHolder> {
    private List<ServeBean> serveList;//品类
    private Context mContext;//上下文
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;//点击事件监听
    /**
     * Only 1 switches to category mode; any other value, including the default 0, uses getMname.
     */
    private int type;//=1 商品分类
    /**
     * One seventh of the screen width in pixels, e.g. 1080 / 7 = 154 with integer division; images
     * are this size square and the name is 40 px wider.
     */
    private int imgSize;
    private float[] rids;// 圆角

    public void setType(int type) {
        this.type = type;
    }

    public ServeAdapter(Context context, List<ServeBean> serveList) {
        this.serveList = serveList;
        mContext = context;
        imgSize =ScreenUtil.getScreenWidth(context)/7;
        float rid = UIUtil.dip2px(mContext, 3);
        // Eight copies of the same 3dp radius converted to pixels, handed to each image view
        // through setRids.
        rids = new float[]{rid, rid, rid, rid, rid, rid, rid, rid};
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }
    public interface OnRecyclerViewItemListener {
        // item点击事件
        void onItemClickListener(View view, int position);
    }
    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after items move.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend, parent, false);
        ViewHolder ret = new ViewHolder(v);
        ret.itemRecommendImg.setRids(rids);
        ViewGroup.LayoutParams lay = ret.itemRecommendImg.getLayoutParams();
        lay.height = imgSize;
        lay.width = imgSize;
        ret.itemRecommendImg.setLayoutParams(lay);

        ViewGroup.LayoutParams txt = ret.itemRecommendName.getLayoutParams();
        txt.width = imgSize+40;
        ret.itemRecommendName.setLayoutParams(txt);



        return ret;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        // The click handler is attached only if a listener was registered before this item was
        // bound.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(viewHolder);
        }
        // The label is hidden for every item in both modes.
        viewHolder.itemRecommendLabel.setVisibility(View.GONE);
        if (type == 1) {
            viewHolder.itemRecommendName.setText(serveList.get(position).getGoodscat_name());
            // In category mode the last entry shows the fixed R.drawable.icon_all_cat image
            // instead of its own icon; with a 5-entry list, that is position 4.
            if (position + 1 == serveList.size()) {
                Glides.getInstance().load(mContext, R.drawable.icon_all_cat, viewHolder.itemRecommendImg);
            } else {
                Glides.getInstance().loadCircle(mContext, serveList.get(position).getIconpic(), viewHolder.itemRecommendImg,R.drawable.serve_default,imgSize,imgSize);
            }
        } else {
            viewHolder.itemRecommendName.setText(serveList.get(position).getMname());
            // Other modes load the icon through load rather than loadCircle, with the same
            // placeholder and size.
            Glides.getInstance().load(mContext, serveList.get(position).getIconpic(), viewHolder.itemRecommendImg,R.drawable.serve_default,imgSize,imgSize);
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read on every call.
        return serveList.size();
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
}
