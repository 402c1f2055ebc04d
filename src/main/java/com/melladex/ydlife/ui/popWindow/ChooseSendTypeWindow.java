/*
 * The constructor builds a full-screen popup around a RecyclerView of ShippingListBean rows; type
 * is passed once to SendTypeListAdapter and decides which name and id fields it reads. setData
 * refills the popup's own list. A row tap or the no-shipping option first reports to the
 * ItemOnclickListener, if one is set, then sends message 8005 through clearECard and dismisses; a
 * tap on the background only dismisses, with no callback and no message.
 */
package com.melladex.ydlife.ui.popWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ShippingListBean;
import com.melladex.ydlife.ui.goods.SendTypeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配送方式弹窗。type 1 是立即购买（shipname/shippid），0 是购物车（shippingname/shippingid）。
 * 选择或不选择配送方式后给handler发8005，清除已选的e卡。
 */
public class ChooseSendTypeWindow extends PopupWindow {
    private Context mContext;
    private Handler handler;
    /**
     * The same list object is handed to the adapter, so setData must change it in place rather
     * than replace it.
     */
    private List<ShippingListBean> list = new ArrayList<>();
    private SendTypeListAdapter adapter;
    private ItemOnclickListener itemOnclickListener;

    public ChooseSendTypeWindow(Context context, Handler handler, int type) {
        super(context);
        this.mContext = context;
        this.handler = handler;
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_choose_send_type, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_send_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SendTypeListAdapter(context, R.layout.item_send_type, list);
        adapter.setType(type);
        adapter.setOnItemClick(new SendTypeListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(ShippingListBean item) {
                // The listener is optional; without one the choice is dropped but message 8005 is
                // still sent.
                if (itemOnclickListener != null) {
                    itemOnclickListener.selectSendType(item);
                }
                // Sent on every choice, including picking the row already chosen.
                clearECard();
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_send_type_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports that no shipping method was chosen; the caller decides what that clears.
                if (itemOnclickListener != null) {
                    itemOnclickListener.selectSendTypeNo();
                }
                clearECard();
                dismiss();
            }
        });
        // ll_send_type_bg is the backdrop around the list; tapping it closes without a callback or
        // message.
        view.findViewById(R.id.ll_send_type_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setData(List<ShippingListBean> data) {
        list.clear();
        // A null list leaves the popup empty instead of throwing.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    private void clearECard() {
        // Without a handler no message is sent, and the choice is still reported to the listener.
        if (handler != null) {
            handler.sendEmptyMessage(8005);
        }
    }

    /**
     * selectSendType gets the tapped row; selectSendTypeNo is for the no-shipping option.
     */
    public interface ItemOnclickListener {
        void selectSendType(ShippingListBean item);

        void selectSendTypeNo();
    }
}
