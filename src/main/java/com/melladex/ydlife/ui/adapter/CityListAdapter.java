/*
 * Binds a one-line picker list whose text comes from a different CityBean field depending on the
 * type set with setType. The fields are communityname, lou, unit, floor, room, week, typename and
 * region_name. Tapping a row's ll_choose_no area hands that row's item to the registered listener.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CityBean;

import java.util.List;

public class CityListAdapter extends RecyclerAdapter<CityBean> {
    /**
     * Set through setOnItemClick and called with the tapped item.
     */
    private onItemClickListener onItemClick;
    /**
     * This is 0 until setType is called. It should be set before binding, and a later change only
     * shows after the rows rebind.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClick(CityListAdapter.onItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface onItemClickListener{
        void onItemClick(CityBean cityBean);
    }
    public CityListAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CityBean item)  {
        TextView tv_city_name = holder.getView(R.id.tv_city_name);
        ImageView view = holder.getView(R.id.iv_choose);
        LinearLayout  ll_choose_no= holder.getView(R.id.ll_choose_no);

        // the list type decides which field of the item is shown
        switch (type) {
            case 4:
                tv_city_name.setText(item.getCommunityname());
                break;
            case 5:
                tv_city_name.setText(item.getLou());
                break;
            case 6:
                tv_city_name.setText(item.getUnit());
                break;
            case 7:
                tv_city_name.setText(item.getFloor());
                break;
            case 8:
                tv_city_name.setText(item.getRoom());
                break;
            case 9:
                tv_city_name.setText(item.getWeek());
                break;
            case 10:
                tv_city_name.setText(item.getTypename());
                break;
            case 17:
                tv_city_name.setText(item.getCommunityname());
                break;
            // Any type not listed, including the default 0, shows region_name. Types 4 and 17 both
            // show communityname.
            default:
                tv_city_name.setText(item.getRegion_name());
                break;
        }



        // A listener must be registered before any tap, because with none set the tap throws
        // NullPointerException.
        ll_choose_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item passed is the one captured at bind time, which is the row's current
                // item because the listener is replaced on every bind.
                onItemClick.onItemClick(item);
            }
        });
    }

}
