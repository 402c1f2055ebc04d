/*
 * Shows either hospitals or drugstores in one RecyclerView, chosen once by the type passed to the
 * constructor: type 1 reads the hospital list, and any other value reads the drugstore list. The
 * constructor works out a square image size and corner radii once, and onCreateViewHolder applies
 * them to every new row. onBindViewHolder fills the name, icon and label visibility from the
 * chosen list. getItemCount and onBindViewHolder branch on the same type, so they always use the
 * same list; taps go to an optional listener with the row's layout position.
 */
package com.melladex.ydlife.ui.adapter;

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
import com.melladex.ydlife.model.DrugstoreBean;
import com.melladex.ydlife.model.HospitalBean;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder>{
    private Context mContext;
    private int type;
    private List<HospitalBean> hospitals;
    private List<DrugstoreBean> drugstores;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    /**
     * The image side in pixels is a fifth of the screen width; for example, a 1080 px wide screen
     * gives 216.
     */
    private int imgSize;//图片宽高
    /**
     * Eight equal corner values are handed to the image view, each being 3dp converted to pixels.
     */
    private float[] rids ;

    public RecommendAdapter(Context context, int type, List<HospitalBean> hospitals,List<DrugstoreBean> drugstores) {
        this.mContext = context;
        this.type = type;
        this.hospitals = hospitals;
        this.drugstores = drugstores;
        imgSize = ScreenUtil.getScreenWidth(context)/5;
        float rid = UIUtil.dip2px(mContext,3);
        rids = new float[] { rid, rid, rid, rid, rid, rid, rid, rid };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend, viewGroup, false);
        ViewHolder ret = new ViewHolder(v);
        // The size and radii are applied once per created row rather than on each bind, because
        // they depend only on the screen and not on the entry.
        ret.itemRecommendImg.setRids(rids);
        ViewGroup.LayoutParams lay = ret.itemRecommendImg.getLayoutParams();
        lay.height = imgSize;
        lay.width = imgSize;
        ret.itemRecommendImg.setLayoutParams(lay);
        // The name is made exactly as wide as the image, so the text lines up under it.
        ViewGroup.LayoutParams txt = ret.itemRecommendName.getLayoutParams();
        txt.width = imgSize;
        ret.itemRecommendName.setLayoutParams(txt);
        return ret;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        // The click handler is attached only while a listener is set, so rows bound before the
        // listener is set get no handler until they are bound again.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(viewHolder);
        }
        // The label is hidden for hospitals and shown for drugstores, and each branch sets it, so
        // a recycled row is reset whichever list it shows.
        if (type==1){//医院
            viewHolder.itemRecommendLabel.setVisibility(View.GONE);
            viewHolder.itemRecommendName.setText(hospitals.get(position).getName());
            Glides.getInstance().load(mContext,hospitals.get(position).getIcon(),viewHolder.itemRecommendImg, R.drawable.default_image_1_1);
        }else {
            viewHolder.itemRecommendLabel.setVisibility(View.VISIBLE);
            viewHolder.itemRecommendName.setText(drugstores.get(position).getName());
            Glides.getInstance().load(mContext,drugstores.get(position).getIcon(),viewHolder.itemRecommendImg, R.drawable.default_image_1_1);
        }
    }

    @Override
    public int getItemCount() {
        // Only the list matching type is read anywhere in this class, so the other list is never
        // touched.
        if(type==1){
            return hospitals.size();
        }else {
            return drugstores.size();
        }
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }


    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and indexes the hospital or drugstore list
                // according to type.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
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

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
}
