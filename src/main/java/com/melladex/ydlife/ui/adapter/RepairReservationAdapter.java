/*
 * Fills rows of maintenance goods for a RecyclerView through the RecyclerAdapter base class, which
 * hands convert a row holder and its MaintainGoodBean. convert looks up the row's views by id
 * through the holder. It then shows the thumbnail, name, brief and reservation count. A tap on the
 * row opens the reservation detail screen for that good's id.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.MaintainGoodBean;
import com.melladex.ydlife.ui.serve.handyPeople.RepairReservationDetailActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class RepairReservationAdapter extends RecyclerAdapter<MaintainGoodBean> {

    private Context mContext;

    /**
     * The layout id and the data list go to the base class, and the context is kept here for image
     * loading and for starting the detail screen.
     */
    public RepairReservationAdapter(Context context, int layoutId, List<MaintainGoodBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final MaintainGoodBean item) throws Exception {

        if(item!=null){
            LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
            ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_brief = (TextView) holder.getView(R.id.tv_brief);
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);

            //商品头像
            if(!StringUtil.isEmpty(item.getGoods_thumb())){
                // A non-empty thumbnail address is loaded with the small default image and a
                // target size of 70dp by 70dp converted to pixels; an empty or missing address
                // shows only the default image.
                Glides.getInstance().load(mContext, item.getGoods_thumb(), iv_image, R.drawable.default_image_1_1_small, ScreenUtil.dp2px(mContext,70), ScreenUtil.dp2px(mContext,70));
            }else{
                Glides.getInstance().load(mContext, R.drawable.default_image_1_1_small, iv_image);
            }
            // A null name or brief becomes an empty string, so the view is cleared instead of
            // showing text left from a recycled row.
            tv_title.setText(item.getGoods_name()!=null?item.getGoods_name():"");
            tv_brief.setText(item.getGoods_brief()!=null?item.getGoods_brief():"");
            // The count line is written only when the count string is non-empty, for example a
            // count of 5 placed between the fixed prefix and suffix; otherwise it is cleared.
            if(!StringUtil.isEmpty(item.getReservationcount())){
                tv_num.setText("已预约  "+item.getReservationcount()+"单");
            }else{
                tv_num.setText("");
            }


            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the good's maintaingoodid under the extra key
                    // "id"; item is final, so the listener sees the entry this row was bound with.
                    mContext.startActivity(new Intent(mContext, RepairReservationDetailActivity.class).putExtra("id",item.getMaintaingoodid()));
                }
            });


        }

    }

}
