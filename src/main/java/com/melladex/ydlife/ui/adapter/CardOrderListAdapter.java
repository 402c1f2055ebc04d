/*
 * Binds card application orders into rows of time, bank name, card type, applicant name and state,
 * each shown as empty text when null. Tapping anywhere on the row opens the order details screen,
 * identified by the order's ordersnpart value.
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
import com.melladex.ydlife.model.CardOrderListBean;
import com.melladex.ydlife.ui.goods.order.OneCardOrderDetailsActivity;

import java.util.List;

public class CardOrderListAdapter extends RecyclerAdapter<CardOrderListBean> {
/**
 * Used by the row click to start the detail activity.
 */
public Context context;
private Handler handler;

    /**
     * Keeps the same list reference the constructor received.
     */
    List<CardOrderListBean> list;
    public CardOrderListAdapter(Context context, int layoutId, List<CardOrderListBean> datas,Handler handler) {
        super(context, layoutId, datas);
        this.context=context;
        this.handler=handler;
        this.list=datas;
    }

    @Override
    public void convert(RecyclerViewHolder holder,final CardOrderListBean item) throws Exception {
        // A null item skips binding entirely, so the recycled row keeps its previous text and
        // listener.
        if (item!=null){
            TextView tv_time=holder.getView(R.id.tv_time);
            TextView tv_card_name=holder.getView(R.id.tv_card_name);
            TextView tv_card_type=holder.getView(R.id.tv_card_type);
            TextView tv_user_name=holder.getView(R.id.tv_user_name);
            TextView tv_status=holder.getView(R.id.tv_status);

            tv_time.setText(item.getAddtime()!=null? item.getAddtime():"");
            tv_card_name.setText(item.getBankname()!=null? item.getBankname():"");
            tv_card_type.setText(item.getCardtypename()!=null? item.getCardtypename():"");
            tv_user_name.setText(item.getUsername()!=null? item.getUsername():"");
            tv_status.setText(item.getStatename()!=null? item.getStatename():"");
            // The listener is set on the holder's root view, so the whole row is tappable. It is
            // reset on each bind so the captured item matches the row now shown.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, OneCardOrderDetailsActivity.class);
                    intent.putExtra("ordersnpart",item.getOrdersnpart());
                    context.startActivity(intent);
                }
            });
        }
    }
    
}
