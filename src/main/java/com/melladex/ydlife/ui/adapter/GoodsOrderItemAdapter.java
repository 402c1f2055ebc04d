/*
 * Renders the goods of one order as rows with name, price, struck-through market price, quantity
 * and image. Each row also gets its own horizontal button list, built from the goods' button data.
 * Button taps become Handler messages with what 2031: a refund request is allowed only while
 * isUseECard is 0 and sends arg1 3, and a review request sends arg1 5. Taps on the row itself go
 * to the OnItemGoodClickListener, which the owner sets after construction.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.OrderGoodsButtonBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单item适配器
 */

public class GoodsOrderItemAdapter extends RecyclerAdapter<OrderGoodsBean> {
    private Handler handler;
    private Context context;
    private OnItemGoodClickListener onItemGoodClickListener;
    /**
     * Held as a double: only an exact 0 lets a refund request through. Any other value, such as
     * 1.0, shows a toast instead.
     */
    private double isUseECard;
    /**
     * Kept as a String and parsed only when a review message is sent.
     */
    private String orderId;
    public void setIsUseECard(double isUseECard) {
        this.isUseECard = isUseECard;
    }

    public GoodsOrderItemAdapter(Context context, int layoutId, List<OrderGoodsBean> datas, Handler handler,String orderId) {
        super(context, layoutId, datas);
        this.context = context;
        this.handler = handler;
        this.orderId=orderId;
    }

    /**
     * Must be set before any row is tapped, since the row click calls it without a null check.
     */
    public void setOnItemGoodClickListener(OnItemGoodClickListener onItemGoodClickListener) {
        this.onItemGoodClickListener = onItemGoodClickListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final OrderGoodsBean item) throws Exception {
        LinearLayout ll_item_good = holder.getView(R.id.ll_item_good);
        final TextView tv_good_name = holder.getView(R.id.tv_good_name);
        TextView tv_show_price = holder.getView(R.id.tv_show_price);
        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        TextView tv_good_num = holder.getView(R.id.tv_good_num);
        ImageView iv_good_img = holder.getView(R.id.iv_good_img);
        // Concatenating "" turns a null name into the text "null" instead of throwing.
        tv_good_name.setText(item.getGoods_name()+"");
        tv_show_price.setText("￥" + NumberUtil.money(item.getGoods_price()));
        tv_old_price.setText("￥" + NumberUtil.money(item.getMarket_price()));
        // OR-ing keeps the paint's other flags. The strike-through is applied on every bind and
        // never removed.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
        tv_good_num.setText("x" + item.getGoods_number());
        // An empty image URL shows the default image in the recycled ImageView.
        if (!StringUtil.isEmpty(item.getGoods_img())) {
            // The 47dp size is converted to pixels for the current screen density. With no URL,
            // the default drawable is loaded directly so a recycled view never keeps the previous
            // image.
            Glides.getInstance().load(context, item.getGoods_img(), iv_good_img, R.drawable.default_image_1_1_small,
                    ScreenUtil.dp2px(context, 47), ScreenUtil.dp2px(context, 47));
        } else {
            Glides.getInstance().load(context, R.drawable.default_image_1_1_small, iv_good_img);
        }

        ll_item_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemGoodClickListener.OnItemGoodClick();
            }
        });

        // Each goods row owns a nested button list that is rebuilt on every bind.
        RecyclerView btn_ordergoodsbutton_list = holder.getView(R.id.btn_ordergoodsbutton_list);
        setData(btn_ordergoodsbutton_list, item, holder);
    }

    /**
     * Converts the item's raw button maps into OrderGoodsButtonBean objects and caches them on the
     * item the first time. It then attaches a fresh GoodsOrderButtonAdapter whose click callback
     * maps the button's text to a Handler message.
     */
    private void setData(RecyclerView btn_ordergoodsbutton_list, final OrderGoodsBean item, RecyclerViewHolder holder) throws Exception {
        if (item != null) {
            // A span count of 1 with HORIZONTAL orientation lays the buttons out in a single row.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            btn_ordergoodsbutton_list.setLayoutManager(staggeredGridLayoutManager);
            List<OrderGoodsButtonBean> orderGoodsButtonist = new ArrayList<>();
            orderGoodsButtonist.clear();
            // With no button data, the recycled RecyclerView's adapter is cleared.
            if (item.getOrdergoodsbutton() != null) {
                List<OrderGoodsButtonBean> listBtn = GsonUtil.convertListMap2ListBean(item.getOrdergoodsbutton(), OrderGoodsButtonBean.class);
                orderGoodsButtonist.addAll(listBtn);
                // The converted list is stored only if the item has none yet, so the first cached
                // list wins. On a second bind, the freshly parsed list is discarded and the
                // earlier one is shown.
                if (item.getOrderGoodsButtonBeanItemList() == null || item.getOrderGoodsButtonBeanItemList().size() <= 0) {
                    item.setOrderGoodsButtonBeanItemList(orderGoodsButtonist);
                }
                GoodsOrderButtonAdapter btnAdapter = new GoodsOrderButtonAdapter(mContext, R.layout.goods_item_order_list_btn, item.getOrderGoodsButtonBeanItemList(), handler);
                btn_ordergoodsbutton_list.setAdapter(btnAdapter);
                // Nested scrolling is disabled so the inner button list does not take over
                // scrolling from the outer list.
                btn_ordergoodsbutton_list.setNestedScrollingEnabled(false);

                btnAdapter.setOnClickButton(new GoodsOrderButtonAdapter.onClickButton() {
                    @Override
                    public void clickBtn(OrderGoodsButtonBean btnBean) {
                        // A null button name is treated as empty. "已申请退款" and
                        // unknown names do nothing.
                        switch (btnBean.getButtonname() == null ? "" : btnBean.getButtonname()) {
                            case "申请退款"://申请退款
                                if (isUseECard==0){
                                    // obtainMessage ties the message to this handler, so
                                    // sendToTarget delivers it there. The goods item travels in
                                    // obj.
                                    Message msgF = handler.obtainMessage(2031);
                                    msgF.obj = item;
                                    msgF.arg1 = 3;
                                    msgF.sendToTarget();
                                }else{
                                    ToastUtil.show("该订单使用了e卡抵扣，无法申请退款！");
                                }
                                break;
                            // A review request sends arg1 5 with the goods item in obj and, when
                            // orderId is non-empty, its numeric value in arg2. A non-numeric
                            // orderId makes Integer.parseInt throw NumberFormatException.
                            case "我要评价"://我要评价
                                Message msgT = handler.obtainMessage(2031);
                                msgT.obj = item;
                                msgT.arg1 = 5;
                                if (!StringUtil.isEmpty(orderId)) {
                                    msgT.arg2 = Integer.parseInt(orderId);
                                }
                                msgT.sendToTarget();
                                break;
                            case "已申请退款"://已申请退款
                                break;
                            default:
                        }
                    }
                });
                btnAdapter.notifyDataSetChanged();
            } else {
                // Clearing the adapter stops a recycled row from showing the previous goods'
                // buttons.
                btn_ordergoodsbutton_list.setAdapter(null);
            }
        }
    }

    /**
     * Fired for a tap on any goods row with no arguments, so the implementer must already know
     * which order the adapter shows.
     */
    public interface OnItemGoodClickListener {
        void OnItemGoodClick();
    }
}
