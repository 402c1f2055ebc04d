/*
 * Shows a paged list of the user's orders, either plain or group orders depending on type, and
 * runs order actions from that list. onRefresh and onLoadMore set the page and call
 * getGoodsOrderData, which posts request 2054 or 2055; handleMsg takes the reply, merges it into
 * the list shared with the adapter and switches between list and empty state. pageRequests_ keeps
 * one list request in flight and replays a refresh asked for meanwhile. Cancel and receive go
 * through a confirm dialog (1097) to operateOrder (1077), and paying chains request 2114 into
 * 2115, whose reply opens the pay popup.
 */
package com.melladex.ydlife.ui.goods.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.GoodsOrderListInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.model.PayOrderJsonBean;
import com.melladex.ydlife.model.ShoppingOrderListBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.GoodsOrderListAdapter;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XRecyclerView calls onRefresh on pull-to-refresh and onLoadMore on reaching the end; every reply
 * and item action comes back through handleMsg.
 */
public class GoodsOrderFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.reclyView)
    XRecyclerView reclyView;

    @Bind(R.id.list_no_data_imv)
    ImageView list_no_data_imv;

    @Bind(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    private GoodsOrderListAdapter recyclerAdapter;

    /**
     * Request parameters; getGoodsOrderData and operateOrder each replace it with a new map before
     * posting.
     */
    private HashMap map;

    /**
     * Page of the list request last sent; 1 means a fresh load, and onLoadMore raises it by one.
     */
    private int cureentPage_ = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests_ = new PageRequests();

    /**
     * Backing list shared with recyclerAdapter; replies clear it on page 1 and append on later
     * pages, then notify the adapter.
     */
    private List<ShoppingOrderListBean> list = new ArrayList<>();

    /**
     * This static field is replaced every time a view is created, so it always points at the
     * handler of the most recent instance until that view is destroyed. It is handed to the pay
     * popup in case 2115.
     */
    public static Handler handler_;
    /**
     * Compared in onDestroyView so that only this instance's handler is ever cleared from
     * handler_.
     */
    private Handler ownHandler_;

    /**
     * Sent as ordertype on every list request and given to the adapter in onInitView, so a change
     * after the view exists reaches the requests but not the adapter.
     */
    private int status;

    private String phone;

    private OrderPayPopupWindow orderPayPop;

    /**
     * 1 after a cancel request and 2 after a receive request; the 1077 reply uses 2 to also notify
     * GoodsOrderActivity.
     */
    private int makeSure;

    /**
     * Stored user loaded in onInitView; the 2114 pay step reads its unionid.
     */
    private UserBean user;

    private long sysTime;

    private long sysStartTime;

    private Activity context;

    /**
     * Order from the last 2029 message; the confirm dialog answer (1097) and the pay step (2114)
     * act on this remembered order, not on data carried in their own messages.
     */
    private ShoppingOrderListBean order;

    /**
     * Goods item from the last 2031 message.
     */
    private OrderGoodsBean itemGood;

    /**
     * 0 selects the plain order list (2054); any other value selects the group order list (2055).
     */
    private int type;

    /**
     * Status and type are set before the fragment is shown because onInitView hands them to the
     * adapter.
     */
    public static GoodsOrderFragment newInstance(int status, int type) {
        GoodsOrderFragment goodsOrderFragment = new GoodsOrderFragment();
        goodsOrderFragment.setStatus(status);
        goodsOrderFragment.setType(type);
        return goodsOrderFragment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read from the stored user in onInitView; it stays null when there is none, and the string
     * concatenation in the request then sends the text "null".
     */
    private String unionid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = this.getActivity();

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes before the listener below, which needs list_no_data_lay.
        ButterKnife.bind(this, view);
        // Tapping the empty-state area retries from page 1.
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        handler_ = ownHandler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                }
            }
        };

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        context = getActivity();
    }

    /**
     * Sends the request for cureentPage_; the reply returns through handleMsg with arg1 2054 for
     * plain orders or 2055 for group orders, which tells the two list branches apart.
     */
    private void getGoodsOrderData() {
        map = new HashMap<>();
        map.put("ordertype", "" + status);
        map.put("localpagenum", "" + cureentPage_);
        map.put("unionid", "" + unionid);
        if (type == 0) {
            UserApi.postMethod(handler, mContext, 2054, map, null, Urls.GET_GOODS_ORDER_LIST);

        } else {
            UserApi.postMethod(handler, mContext, 2055, map, null, Urls.GET_GROUP_GOODS_ORDER_LIST);

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_common_reclyview;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(getActivity()).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // The adapter is given the same handler that handleMsg serves and the list that replies
        // fill.
        recyclerAdapter = new GoodsOrderListAdapter(getActivity(), R.layout.goods_item_order_list_new
                , list, handler);
        recyclerAdapter.setStatus(status); recyclerAdapter.setType(type);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);
        // Pull-to-refresh and scroll-to-end now call onRefresh and onLoadMore on this fragment.
        reclyView.setLoadingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        // Reapplies a one-column vertical layout on each resume, then reloads page 1, so coming
        // back from an order screen shows updated orders.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // If a request is already pending, onRefresh only holds the refresh, and the pending reply
        // hides this progress.
        showProgress("努力加载中");
        onRefresh();
    }

    /**
     * Dispatches on msg.what: 10001 carries a NewsResponse for the request named in arg1, 10003
     * carries an optional text for the same request codes, 2029 and 2031 carry an order or goods
     * item with an action code in arg1, and 1097 is the confirm dialog's answer.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                hideProgress();
                NewsResponse<String> resp_odder_list = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2054://获取商品订单列表：
                        // Marked answered before the null check, so a reply arriving after the
                        // view is destroyed still ends the pending request.
                        pageRequests_.replied();

                        // reclyView is null once onDestroyView has unbound the views, so a late
                        // reply changes nothing on screen.
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            GoodsOrderListInfoBean odderList = GsonUtil.mapToBean((Map) resp_odder_list.getBdata(), GoodsOrderListInfoBean.class);
                            List<ShoppingOrderListBean> list_media = GsonUtil.convertListMap2ListBean(odderList.getShoppingorderlist(), ShoppingOrderListBean.class);
                            // Page 1 replaces the list and later pages append; for example a
                            // refresh returning 10 rows gives 10, then page 2 with 10 more gives
                            // 20.
                            if (cureentPage_ == 1) {
                                list.clear();
                            }
                            if (list_media != null && list_media.size() > 0) {
                                list.addAll(list_media);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // Example: page 2 of totalpagenum "3" keeps load-more on and page 3 of
                            // "3" turns it off; a null total leaves the setting as it was, and a
                            // non-numeric one makes parseInt throw out of handleMsg after the rows
                            // are already shown.
                            if (odderList.getTotalpagenum() != null) {
                                if (cureentPage_ >= Integer.parseInt(odderList.getTotalpagenum())) {
                                    reclyView.setLoadingMoreEnabled(false);
                                } else {
                                    reclyView.setLoadingMoreEnabled(true);
                                }
                            }

                            // List and empty state are shown by turns, judged on the whole list
                            // and not only on this page.
                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            hideProgress();
                        }
                        break;

                    // Same handling as 2054, for the group order list request.
                    case 2055://获取拼团商品订单列表：
                        pageRequests_.replied();
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            GoodsOrderListInfoBean odderList = GsonUtil.mapToBean((Map) resp_odder_list.getBdata(), GoodsOrderListInfoBean.class);
                            List<ShoppingOrderListBean> list_media = GsonUtil.convertListMap2ListBean(odderList.getShoppingorderlist(), ShoppingOrderListBean.class);
                            if (cureentPage_ == 1) {
                                list.clear();
                            }
                            if (list_media != null && list_media.size() > 0) {
                                list.addAll(list_media);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            if (odderList.getTotalpagenum() != null) {
                                if (cureentPage_ >= Integer.parseInt(odderList.getTotalpagenum())) {
                                    reclyView.setLoadingMoreEnabled(false);
                                } else {
                                    reclyView.setLoadingMoreEnabled(true);
                                }
                            }

                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            hideProgress();
                        }
                        break;
                    // Cancel or receive succeeded: page 1 is reloaded, and after a receive
                    // GoodsOrderActivity's handler, when it exists, also gets 10005.
                    case 1077://普通订单操作完成返回
                        showMessage("订单操作成功");
                        onRefresh();
                        if (makeSure == 2) {//刷新
                            if (GoodsOrderActivity.handler_ != null) {
                                Message message = GoodsOrderActivity.handler_.obtainMessage(10005);
                                message.sendToTarget();
                            }
                        }
                        break;

                    // Last step of paying: the order data in this reply opens the pay popup at the
                    // bottom, and the popup gets the static handler_ rather than the base handler.
                    case 2115:
                        OrderSnSingleBean oderBean = GsonUtil.mapToBean((Map) resp_odder_list.getBdata(), OrderSnSingleBean.class);
                        orderPayPop = new OrderPayPopupWindow(mContext, handler_, oderBean, 1);
                        orderPayPop.showAtLocation(reclyView, Gravity.BOTTOM, 0, 0);
                        orderPayPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                        break;
                    // The 2114 check succeeded, so payment request 2115 is posted for the order
                    // remembered from 2029 with the stored user's unionid, source "2" and empty
                    // openid and paytype.
                    case 2114:
                        PayOrderJsonBean orderJsonBean = new PayOrderJsonBean();
                        orderJsonBean.setOrder_sn_part("" + order.getOrder_sn_part());
                        orderJsonBean.setUnionid("" + user.getUnionid());
                        orderJsonBean.setOpenid("");
                        orderJsonBean.setSource("2");
                        orderJsonBean.setPaytype("");
                        String json = GsonUtil.getJson(orderJsonBean);
                        UserApi.postMethodUpjson(handler, mContext, 2115, json, Urls.GET_PERSONAL_PAY_ORDER);
                        break;
                }
                break;
            // These replies carry at most a text in obj.
            case 10003:
                switch (msg.arg1) {
                    case 2054://获取商品订单：
                        // Same release-and-replay step as in the 10001 branch.
                        pageRequests_.replied();
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            hideProgress();
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // No more pages are offered after a failed list request; a failure on
                            // page 2 keeps the rows already loaded and the list visible, while one
                            // on page 1 clears the list and shows the empty state.
                            reclyView.setLoadingMoreEnabled(false);
                            if (cureentPage_ == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Same handling as 2054, for the group order list request.
                    case 2055://获取拼团商品订单列表：
                        pageRequests_.replied();
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            hideProgress();
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            reclyView.setLoadingMoreEnabled(false);
                            if (cureentPage_ == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // The order action and pay requests only close the progress and show the text,
                    // if any.
                    case 1077:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }

                        break;
                    case 2115:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }

                        break;
                    case 2114:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }

                        break;
                    default:
                        hideProgress();
                        break;
                }

                break;
            // Order actions from the list; the order is remembered for the dialog and pay steps
            // that follow.
            case 2029:
                order = (ShoppingOrderListBean) msg.obj;
                if (order != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ShoppingOrderListBean", order);
                    switch (msg.arg1) {
                        // Cancel and confirm receipt first ask in a dialog; its last argument, 1
                        // here and 2 for receipt, matches the codes operateOrder takes.
                        case 1://取消订单
                            Util.hintTwoBigDesc(mContext, "", "确定取消订单么？", "取消", "确定", handler, 1097, null, 1);
                            break;
                        // Paying first posts the check 2114 to ORDER_IS_CAN_BUY; its 10001 reply
                        // goes on to 2115.
                        case 2://个体支付
                            HashMap mapPer = new HashMap();
                            mapPer.put("order_sn_part", "" + order.getOrder_sn_part());
                            UserApi.postMethod(handler, mContext, 2114, mapPer, null, Urls.ORDER_IS_CAN_BUY);
                            break;
                        case 4://确认收货
                            Util.hintTwoBigDesc(mContext, "", "确定收货么？", "取消", "确定", handler, 1097, null, 2);
                            break;
                        // Opens the invite screen, which reads order_sn_part from the intent.
                        case 5:
                            mContext.startActivity(new Intent(mContext, InvitingFriendsActivity.class)
                                    .putExtra("order_sn_part", order.getOrder_sn_part()+""));
                            break;
                    }

                }
                break;
            // Only arg2 == 2 goes on; arg1 is passed straight to operateOrder, where 1 sends
            // cancel_ed and 2 sends receive_ed for the remembered order.
            case 1097:
                if (msg.arg2 == 2) {
                    switch (msg.arg1) {
                        case 1:
                            operateOrder(msg.arg1, order);
                            break;
                        case 2:
                            operateOrder(msg.arg1, order);
                            break;
                    }
                }

                break;

            // Goods item actions: 3 opens the after-sales request, 4 shows the return detail by
            // ordergoodsid, and 5 opens the comment screen with arg2 as orderId.
            case 2031:
                itemGood = (OrderGoodsBean) msg.obj;
                if (itemGood != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OrderGoodsBean", itemGood);
                    switch (msg.arg1) {
                        case 3://已发货 申请售后
                            jumpToPage(ApplyForReturnOrderBeforeActivity.class, bundle, false);
                            break;
                        case 4://退货中
                            getActivity().startActivity(new Intent(getActivity(), RetundOrderDetailsActivity.class)
                                    .putExtra("id", itemGood.getOrdergoodsid()));
                            break;
                        case 5://评价晒单
                            int orderId = msg.arg2;
                            bundle.putInt("orderId", orderId);
                            jumpToPage(OrderCommentActivity.class, bundle, false);
                            break;
                    }

                }
                break;
        }
    }

    /**
     * 获取当前时间
     */
    private void getTime() {
        UserApi.postMethod(handler, mContext,
                1155, null, null,
                Urls.SYSTEMTIME);
    }

    /**
     * 订单操作：取消、收货
     */
    private void operateOrder(int type, ShoppingOrderListBean bean) {
        // makeSure records which action was sent so the 1077 reply knows whether to notify
        // GoodsOrderActivity; any type other than 1 counts as receive.
        map = new HashMap<>();
        map.put("order_sn_part", "" + bean.getOrder_sn_part());
        if (type == 1) {
            makeSure = 1;
            map.put("composite_status", "cancel_ed");
        } else {
            makeSure = 2;
            map.put("composite_status", "receive_ed");
        }
        UserApi.postMethod(handler, mContext, 1077, map, null, Urls.ORDER_OPERATE_RETURN);

        // Hidden by the 1077 reply in either the 10001 or the 10003 branch.
        showProgress("正在操作");
    }

    @Override
    public void onRefresh() {
        // While a list request is pending the refresh is only held and the pending reply replays
        // it, so the page is reset only when a request is actually sent.
        if (pageRequests_.holdRefresh()) {
            return;
        }
        cureentPage_ = 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pending request is dropped: the footer closes and cureentPage_
        // stays; with page 2 pending, scrolling to the end does not request page 3.
        if (pageRequests_.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        cureentPage_++;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clears the static handler only while it is still this instance's, so a newer instance's
        // handler is kept.
        if (handler_ == ownHandler_) {
            handler_ = null;
        }
        ownHandler_ = null;
    }

    /**
     * Entry point for other classes; it follows the same hold rule as onRefresh.
     */
    public void refresh() {
        onRefresh();
    }
}
