/*
 * Binds one row per community, showing its name and a nested vertical list of its parking lots.
 * Each bind converts the item's raw maps into beans with GsonUtil and hands the lots to a new
 * CarItemAdapter. Conversion errors therefore propagate out of convert as exceptions.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CarFeeListBean;
import com.melladex.ydlife.model.CommobjBean;
import com.melladex.ydlife.model.ParkingListBean;
import com.melladex.ydlife.utils.GsonUtil;

import java.util.List;

public class CarFeeAdapter extends RecyclerAdapter<CarFeeListBean> {
    private Context mContext;
    private Handler handler;

    public CarFeeAdapter(Context context, int layoutId, List<CarFeeListBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.handler = handler;
        this.mContext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CarFeeListBean item) throws Exception {
        if (item != null) {
            TextView tv_name = holder.getView(R.id.tv_name);
            RecyclerView carRecycler = holder.getView(R.id.carRecycler);

            // commobj holds the community as a map. If conversion returns null, the name text
            // stays as the recycled holder last had it.
            CommobjBean bean= GsonUtil.mapToBean(item.getCommobj(),CommobjBean.class);
            if (bean!=null){
                tv_name.setText(bean.getCommunityname() != null ? bean.getCommunityname():"");
            }

            setData(carRecycler,holder,item);

        }
    }

    /**
     * A fresh layout manager and adapter are created on every bind. A one-span
     * StaggeredGridLayoutManager lays the lots out as a single vertical column.
     */
    private void setData(RecyclerView carRecycler, RecyclerViewHolder holder, CarFeeListBean item) throws Exception {
        List<ParkingListBean> list= GsonUtil.convertListMap2ListBean(item.getParkinglist(),ParkingListBean.class);
        carRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        carRecycler.setNestedScrollingEnabled(false);
        CarItemAdapter mAdapter = new CarItemAdapter(mContext, R.layout.car_item, list);
        carRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
