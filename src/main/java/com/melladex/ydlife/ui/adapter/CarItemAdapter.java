/*
 * Binds parking lot rows showing the type name, the lot number and the end time, each as empty
 * text when null. Tapping a row opens the parking-fee detail screen, keyed by the lot number and
 * the community id.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ParkingListBean;
import com.melladex.ydlife.ui.serve.property.CarFeeDetailActivity;

import java.util.List;

public class CarItemAdapter extends RecyclerAdapter<ParkingListBean> {
    private Context mContext;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Holds the callback registered through setOnItemClick.
     */
    private OnItemClick onItemClick;
    /**
     * Callback contract that receives the tapped lot's bean.
     */
    public interface OnItemClick{
        void OnClickItem(ParkingListBean bean);
    }
    public CarItemAdapter(Context context, int layoutId, List<ParkingListBean> datas) {
        super(context, layoutId, datas);
        this.mContext=context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ParkingListBean item) throws Exception {
        // A null item leaves the recycled row's text and click listener unchanged.
        if (item!=null){
            TextView tv_type=holder.getView(R.id.tv_type);
            TextView tv_num=holder.getView(R.id.tv_num);
            TextView tv_time=holder.getView(R.id.tv_time);
            LinearLayout ll_item=holder.getView(R.id.ll_item);

            tv_type.setText(item.getTypename()!=null?item.getTypename():"");
            tv_num.setText(item.getParkinglotnum()!=null?item.getParkinglotnum():"");
            tv_time.setText(item.getEndtime()!=null?item.getEndtime():"");
            // The listener is replaced on every bind so it captures this row's item rather than
            // one from an earlier binding.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both values go as extras exactly as stored. A null lot number is passed as
                    // null even though the row shows it as empty text.
                    mContext.startActivity(new Intent(mContext, CarFeeDetailActivity.class).putExtra("parkinglotnum",item.getParkinglotnum()).putExtra("communityid",item.getCommunityid()));
                }
            });
        }

    }
}
