/*
 * Renders one tappable text button per OrderGoodsButtonBean through the RecyclerAdapter base,
 * which calls convert with a holder and its item. A tap passes that row's bean to the
 * onClickButton listener; the handler and context are only stored.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.OrderGoodsButtonBean;

import java.util.List;

public class GoodsOrderButtonAdapter extends RecyclerAdapter<OrderGoodsButtonBean> {

    private onClickButton buttonListener;
    private Handler handler;
    private Context context;

    public GoodsOrderButtonAdapter(Context context, int layoutId, List<OrderGoodsButtonBean> datas , Handler handler) {
        super(context, layoutId, datas);
        this.handler = handler;
        this.context = context;
    }

    public void setOnClickButton(onClickButton buttonListener){
        this.buttonListener = buttonListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, OrderGoodsButtonBean item) throws Exception {

        final OrderGoodsButtonBean bean = item;
        TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
        // A null button name is shown as empty text.
        tv_btn.setText(item.getButtonname() != null ? item.getButtonname() : "");{
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnClickButton must be called before any button can
                // be tapped.
                buttonListener.clickBtn(bean);
            }
        });
    }
}

    public interface  onClickButton {
        void clickBtn(OrderGoodsButtonBean bean);
    }
}
