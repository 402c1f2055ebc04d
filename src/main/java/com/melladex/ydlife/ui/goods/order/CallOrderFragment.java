/*
 * Shows the user's communication-fee orders as a paged list with pull-to-refresh and load-more.
 * Each onResume reloads the unionid, shows progress and calls onRefresh, which restarts at page 1,
 * while onLoadMore moves to the next page. Both send through getGoodsOrderData with request code
 * 2064, and the reply reaches handleMsg. pageRequests_ keeps one list request in flight: a refresh
 * asked for meanwhile is held and replayed when the reply comes, while a load-more is dropped.
 * Replies fill the list shared with the adapter and switch between the list and the empty view.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CallListBean;
import com.melladex.ydlife.model.CallListBeanInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.CallOrderListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the XRecyclerView loading listener in onInitView, so a pull-down calls onRefresh
 * and a pull-up calls onLoadMore.
 */
public class CallOrderFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener{

    @Bind(R.id.reclyView)
    XRecyclerView reclyView;

    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;

    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;

    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * Re-read from the local user database on every onResume.
     */
    private UserBean user;

    /**
     * Built in onInitView over the list field; handleMsg changes that list and then notifies this
     * adapter.
     */
    private CallOrderListAdapter recyclerAdapter;

    /**
     * Page of the request last sent, starting at 1. onRefresh resets it and onLoadMore increments
     * it before sending, so each reply is read against the page that was asked for.
     */
    private int cureentPage_ = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests_ = new PageRequests();

    private String status;

    /**
     * Sent as the unionid parameter. If no user is stored, it keeps its previous value.
     */
    private String unionid;

    /**
     * Shared with the adapter. It is cleared and refilled in place, never replaced, so the adapter
     * always renders this same instance.
     */
    List<CallListBean> list = new ArrayList<>();

    public static CallOrderFragment newInstance() {
        CallOrderFragment fragment = new CallOrderFragment();
        return fragment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // what separates success (10001) from failure (10003). arg1 carries the 2064 that
        // getGoodsOrderData passes to UserApi.postMethod.
        switch (msg.what) {
            // 请求成功
            case 10001:

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2064:
                        // Marked as answered first, even when the views are gone, so the next
                        // onRefresh or onLoadMore is not blocked by this request.
                        pageRequests_.replied();

                        // reclyView is null once onDestroyView has unbound the views, and the
                        // reply is then ignored.
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            // The data map becomes a CallListBeanInfo, and its calllist is
                            // converted again into CallListBean items.
                            CallListBeanInfo bean = GsonUtil.mapToBean((Map) result.getBdata(), CallListBeanInfo.class);
                            List<CallListBean> list_media1 = GsonUtil.convertListMap2ListBean(bean.getCalllist(), CallListBean.class);
                            // Page 1 replaces the rows, and later pages append; with 10-item
                            // pages, page 2 leaves 20 rows.
                            if (cureentPage_ == 1) {
                                list.clear();
                            }

                            if (list_media1 != null && list_media1.size() > 0) {
                                list.addAll(list_media1);
                            }

                            recyclerAdapter.notifyDataSetChanged();

                            // Load-more is turned off once the current page reaches the total, e.g.
                            // totalpagenum "3" disables it after page 3 arrives. When totalpagenum
                            // is absent, the previous setting stays.
                            if (bean.getTotalpagenum() != null) {
                                // Compares against the server's page total. A non-numeric
                                // totalpagenum makes parseInt throw out of handleMsg.
                                if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum())) {
                                    reclyView.setLoadingMoreEnabled(false);
                                } else {
                                    reclyView.setLoadingMoreEnabled(true);
                                }
                            }

                            // Chooses by the combined list: the empty view when it has no rows,
                            // otherwise the list.
                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);

                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            // A replayed refresh returns before this point, leaving the progress
                            // up until its own reply arrives.
                            hideProgress();
                        }

                        break;

                    default:
                        break;
                }

                break;

            // 请求失败
            case 10003:

                switch (msg.arg1) {
                    case 2064:
                        // A failure also clears the pending state first, for the same reason as on
                        // success.
                        pageRequests_.replied();

                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // After a failure, load-more stays off until a later successful reply
                            // re-enables it through totalpagenum.
                            reclyView.setLoadingMoreEnabled(false);

                            // A failed page 1 empties the list. A failed later page keeps the rows
                            // already shown, and cureentPage_ keeps the failed page's number.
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

                            // This break leaves only the inner switch, so control reaches
                            // hideProgress below.
                            break;
                        }
                        // When the views are gone, the handler returns without hiding progress.
                        return;
                    default:
                        break;
                }

                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_common_reclyview;
    }

    @Override
    protected void onInitView() {
        // The adapter is given the list field itself, the one handleMsg mutates.
        recyclerAdapter = new CallOrderListAdapter(getActivity(), R.layout.payment_item_order_list, list);

        // onResume sets this layout manager again, so both places must change together.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);
        reclyView.setLoadingListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // If no user is stored, unionid keeps whatever value it had before.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        //设置上拉下拉的风格
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        // Set again after the helper call, so the list ends up as a single-column vertical
        // staggered grid.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        showProgress("努力加载中");
        // 下拉刷新调用此函数
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // While a request is pending, the refresh is recorded instead of sent, and handleMsg
        // replays it when the reply arrives.
        if (pageRequests_.holdRefresh()) {
            return;
        }
        // The page is reset only when a request is actually sent, so a held refresh does not
        // change the page the pending reply is read against.
        cureentPage_ = 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pending request is dropped, not queued. loadMoreComplete ends the
        // footer's loading state so the user can trigger it again.
        if (pageRequests_.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        // The page advances before sending; for example, it goes from 2 to 3, and the page-3 reply
        // is appended.
        cureentPage_ = cureentPage_ + 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    /**
     * 获取通讯费订单列表
     */
    private void getGoodsOrderData() {
        HashMap map = new HashMap<>();
        // Both parameters are sent as strings. A null unionid becomes the text "null" through the
        // concatenation.
        map.put("localpagenum", "" + cureentPage_);

        map.put("unionid", "" + unionid);

        // Request code 2064 is what handleMsg matches in arg1.
        UserApi.postMethod(handler, mContext,
                2064, map, null, Urls.GET_CALL_ORDER_LIST);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound against the root view returned by the base implementation.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why handleMsg checks reclyView before updating
        // anything.
        ButterKnife.unbind(this);
    }
}
