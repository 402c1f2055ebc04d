/*
 * Fills each shipping-method row with a name and reports taps on the row to a listener. convert
 * reads type when it binds a row to choose which name to show, so setType affects only rows bound
 * after it is called. setOnItemClick must be set before any row is tapped, because the click
 * handler calls the listener without a null check.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ShippingListBean;

import java.util.List;

/**
 * 配送方式listAdapter
 */

public class SendTypeListAdapter extends RecyclerAdapter<ShippingListBean> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private onItemClickListener onItemClick;

    public void setOnItemClick(onItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public SendTypeListAdapter(Context context, int layoutId, List<ShippingListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(RecyclerViewHolder holder, final ShippingListBean item) throws Exception {
        if (item != null) {
            TextView tv_city_name = (TextView) holder.getView(R.id.tv_city_name);
            LinearLayout ll_choose_no = (LinearLayout) holder.getView(R.id.ll_choose_no);
            // Each bind sets a new listener that captures this row's item, so a recycled row
            // reports the item it currently shows.
            ll_choose_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(item);
                }
            });
            // Type 1 shows shipname, and any other value, including the default 0, shows
            // shippingname; a null name becomes empty text.
            if(type==1){
                tv_city_name.setText(item.getShipname()!=null?item.getShipname():"");
            }else {
                tv_city_name.setText(item.getShippingname()!=null?item.getShippingname():"");

            }

        }
    }


    public interface onItemClickListener {
        void onItemClick(ShippingListBean item);
    }
}
