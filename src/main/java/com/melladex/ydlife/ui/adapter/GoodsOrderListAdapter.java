/*
 * Shows a list of orders, each with its number, state, goods count, total and shipping fee. Each
 * order row also holds two nested lists: its goods, through GoodsOrderItemAdapter, and its
 * order-level buttons, through GoodsOrderButtonAdapter. Raw goods and button maps are converted
 * with GsonUtil and cached on the order bean the first time the row is bound. Order button taps
 * become messages with what 2029 and an action code in arg1, sent to the same handler that the
 * goods adapter uses for its 2031 messages. Tapping an order row or any of its goods opens the
 * order detail screen.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.OrderGoodsButtonBean;
import com.melladex.ydlife.model.ShoppingOrderListBean;
import com.melladex.ydlife.ui.goods.order.GoodsOrderDetailsActivity;
import com.melladex.ydlife.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */

public class GoodsOrderListAdapter extends RecyclerAdapter<ShoppingOrderListBean> {

    private Handler handler;
    public Context context;
    List<ShoppingOrderListBean> list;
    /**
     * status and type are read when a tap starts the detail screen, not at bind time, so setStatus
     * and setType take effect on the next tap.
     */
    private int status;
    private int type;

    public GoodsOrderListAdapter(Context context, int layoutId, List<ShoppingOrderListBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.context = context;
        this.handler = handler;
        this.list = datas;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ShoppingOrderListBean item) throws Exception {
        if (item != null) {
            TextView tv_card_num = holder.getView(R.id.tv_card_num);
            TextView tv_status = holder.getView(R.id.tv_status);
            TextView tv_good_all_num = holder.getView(R.id.tv_good_all_num);
            TextView tv_all_money = holder.getView(R.id.tv_all_money);
            TextView tv_send_fee = holder.getView(R.id.tv_send_fee);

            // Text is built by concatenation, so a null field shows as "null". For example,
            // ordergoodsnum 3 shows "共3件商品 ".
            tv_card_num.setText("订单号：" + item.getOrder_sn_part());
            tv_status.setText("" + item.getOrderstatename());
            tv_good_all_num.setText("共" + item.getOrdergoodsnum() + "件商品 ");
            tv_all_money.setText("合计:￥" + item.getOrder_amount() + " ");
            tv_send_fee.setText("(含运费￥" + item.getShipping_fee() + ")");

            RecyclerView recly_view = holder.getView(R.id.recly_view);
            RecyclerView btn_list = holder.getView(R.id.btn_list);

            setData(recly_view, item, holder, btn_list);

            // The whole row and each goods row (see OnItemGoodClick below) start the same screen
            // with the same three extras.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderno", item.getOrder_sn_part());
                    intent.putExtra("ordertype", status);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Rebinds both nested lists of one order row. Both are first given new layout managers and
     * cleared. Goods are then converted, cached and attached, and buttons are handled the same way
     * only when goods exist.
     */
    private void setData(final RecyclerView recly_view, final ShoppingOrderListBean item, RecyclerViewHolder holder, RecyclerView btn_list) throws Exception {
        if (item != null) {
            // Goods stack in a single vertical column, and buttons sit in a single horizontal row.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recly_view.setLayoutManager(staggeredGridLayoutManager);

            StaggeredGridLayoutManager staggeredGridLayoutManagerBtn = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            btn_list.setLayoutManager(staggeredGridLayoutManagerBtn);
            // Clearing before the null checks is what empties a recycled row when this order has
            // no goods or no buttons.
            recly_view.setAdapter(null);
            btn_list.setAdapter(null);

            List<OrderGoodsBean> orderGoodsBeanlist = new ArrayList<>();
            orderGoodsBeanlist.clear();
            // When getOrdergoods is null, neither goods nor buttons are bound, and both nested
            // lists are left empty. Buttons are considered only when
            // goods are present.
            if (item.getOrdergoods() != null) {
                List<OrderGoodsBean> listNo = GsonUtil.convertListMap2ListBean(item.getOrdergoods(), OrderGoodsBean.class);
                orderGoodsBeanlist.addAll(listNo);
                // The converted list is cached only when the bean holds none yet, so the first
                // list is shown on every later bind and newer conversions are discarded.
                if (item.getOrderGoodsBeanList() == null || item.getOrderGoodsBeanList().size() <= 0) {
                    item.setOrderGoodsBeanList(orderGoodsBeanlist);
                }

                // The order id and isUseECard are passed down so the goods adapter can block
                // refunds and fill arg2 of its review messages.
                GoodsOrderItemAdapter myAdapter = new GoodsOrderItemAdapter(mContext, R.layout.goods_item_order_list_item, item.getOrderGoodsBeanList(), handler, item.getOrderid());
                myAdapter.setIsUseECard(item.getIsUseECard());
                recly_view.setAdapter(myAdapter);
                recly_view.setNestedScrollingEnabled(false);
                myAdapter.notifyDataSetChanged();
                // The goods adapter's callback carries no data, so this anonymous listener
                // captures the order to open its detail screen.
                myAdapter.setOnItemGoodClickListener(new GoodsOrderItemAdapter.OnItemGoodClickListener() {
                    @Override
                    public void OnItemGoodClick() {
                        Intent intent = new Intent(context, GoodsOrderDetailsActivity.class);
                        intent.putExtra("orderno", item.getOrder_sn_part());
                        intent.putExtra("ordertype", status);
                        intent.putExtra("type", type);
                        context.startActivity(intent);
                    }
                });

                List<OrderGoodsButtonBean> orderGoodsButtonist = new ArrayList<>();
                orderGoodsButtonist.clear();
                // Buttons come from getOrderbutton and are cached into getOrderGoodsButtonBeanList
                // using the same first-list-wins rule as goods.
                if (item.getOrderbutton() != null) {
                    List<OrderGoodsButtonBean> listBtn = GsonUtil.convertListMap2ListBean(item.getOrderbutton(), OrderGoodsButtonBean.class);
                    orderGoodsButtonist.addAll(listBtn);
                    if (item.getOrderGoodsButtonBeanList() == null || item.getOrderGoodsButtonBeanList().size() <= 0) {
                        item.setOrderGoodsButtonBeanList(orderGoodsButtonist);
                    }
                    GoodsOrderButtonAdapter btnAdapter = new GoodsOrderButtonAdapter(mContext, R.layout.goods_item_order_list_btn, item.getOrderGoodsButtonBeanList(), handler);
                    btn_list.setAdapter(btnAdapter);
                    btn_list.setNestedScrollingEnabled(false);
                    btnAdapter.setOnClickButton(new GoodsOrderButtonAdapter.onClickButton() {
                        @Override
                        public void clickBtn(OrderGoodsButtonBean btnBean) {
                            // A null button name is treated as empty, and unknown names do
                            // nothing.
                            switch (btnBean.getButtonname() == null ? "" : btnBean.getButtonname()) {
                                // Each message carries the order in obj, with arg1 set to 2 for
                                // pay, 1 for cancel, 4 for confirm receipt and 5 for inviting
                                // friends to form a group.
                                case "支付":
                                    //支付
                                    Message msgTwo = handler.obtainMessage(2029);
                                    msgTwo.obj = item;
                                    msgTwo.arg1 = 2;
                                    msgTwo.sendToTarget();
                                    break;
                                case "取消订单":
                                    //取消订单
                                    Message msg = handler.obtainMessage(2029);
                                    msg.obj = item;
                                    msg.arg1 = 1;
                                    msg.sendToTarget();
                                    break;
                                case "确认收货":
                                    //确认收货
                                    Message msgT = handler.obtainMessage(2029);
                                    msgT.obj = item;
                                    msgT.arg1 = 4;
                                    msgT.sendToTarget();
                                    break;
                                case "邀请好友成团"://邀请好友成团
                                    Message msgF = handler.obtainMessage(2029);
                                    msgF.obj = item;
                                    msgF.arg1 = 5;
                                    msgF.sendToTarget();
                                    break;
                                default:
                            }
                        }
                    });
                    btnAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
