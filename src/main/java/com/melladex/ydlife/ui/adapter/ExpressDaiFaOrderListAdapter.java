/*
 * Binds courier dispatch orders to list rows and opens the order detail screen when a row is
 * tapped. convert fills six text fields from the item, using an empty string for each null value.
 * It then sets a click listener on the whole row that passes the order number to the detail screen
 * as the ordersnpart extra.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ExpressOrderListBean;
import com.melladex.ydlife.ui.goods.order.ExpressDaiFaOrderDetailsActivity;

import java.util.List;

public class ExpressDaiFaOrderListAdapter extends RecyclerAdapter<ExpressOrderListBean> {

    public Context context;
    private Handler handler;
    List<ExpressOrderListBean> list;

    public ExpressDaiFaOrderListAdapter(Context context, int layoutId, List<ExpressOrderListBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.context = context;
        this.handler = handler;
        list = datas;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ExpressOrderListBean item) throws Exception {
        // A null item skips binding entirely, so the row keeps the texts and click listener from
        // whatever it showed before.
        if (item != null) {
            TextView tv_num = holder.getView(R.id.tv_num);
            TextView tv_express_name = holder.getView(R.id.tv_express_name);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_address = holder.getView(R.id.tv_address);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_status = holder.getView(R.id.tv_status);

            tv_num.setText(item.getOrdersnpart() != null ? item.getOrdersnpart() : "");
            tv_express_name.setText(item.getExpresscomname() != null ? item.getExpresscomname() : "");
            tv_name.setText(item.getAddresseename() != null ? item.getAddresseename() : "");
            tv_address.setText(item.getRecipientaddress() != null ? item.getRecipientaddress() : "");
            tv_time.setText(item.getApplytime() != null ? item.getApplytime() : "");
            tv_status.setText(item.getStatename() != null ? item.getStatename() : "");

            // The listener is replaced on every bind, so a recycled row opens the order it
            // currently shows.
            holder.getConvertView().setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ExpressDaiFaOrderDetailsActivity.class);
                    // The detail screen receives the raw order number, which is null when the item
                    // has none, even though the row shows empty text in that case.
                    intent.putExtra("ordersnpart",item.getOrdersnpart());
                    context.startActivity(intent);

                }
            });
        }

    }

}
