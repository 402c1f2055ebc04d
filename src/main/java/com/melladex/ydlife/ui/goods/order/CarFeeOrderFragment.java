/*
 * Shows the stored user's car-fee orders as a paged, pull-to-refresh list with an empty-state
 * layout. onResume reads the user's unionid and calls onRefresh; onRefresh and onLoadMore set the
 * page number and post request 2063 through UserApi. The reply returns to handleMsg with what
 * 10001 for success or 10003 for failure. pageRequests_ keeps at most one request in flight, and a
 * refresh held during that time is replayed when the reply arrives. The list field is shared with
 * the adapter and changed in place, so notifyDataSetChanged is what makes changes visible.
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
import com.melladex.ydlife.model.CarFeeListBeanInfo;
import com.melladex.ydlife.model.CarFeeListOrderBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.CarFeeOrderListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFeeOrderFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.reclyView)
    XRecyclerView reclyView;
    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;
    private UserBean user;
    private String unionid;
    private String status;
    private CarFeeOrderListAdapter recyclerAdapter;
    /**
     * This 1-based page number is sent as localpagenum. onRefresh resets it to 1 and onLoadMore
     * adds 1; handleMsg reads it to decide between replacing and appending rows.
     */
    private int cureentPage_ = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests_ = new PageRequests();
    /**
     * The same instance is handed to the adapter in onInitView, so it must be mutated and never
     * reassigned.
     */
    List<CarFeeListOrderBean> list = new ArrayList<>();

    public static CarFeeOrderFragment newInstance() {
        CarFeeOrderFragment fragment = new CarFeeOrderFragment();
        return fragment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replies carry the request id in arg1, and only 2063 is handled. On success, obj holds a
     * NewsResponse whose bdata is a map.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void handleMsg(Message msg) throws Exception {
        NewsResponse<String> result = null;
        switch (msg.what) {
            case 10001:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2063:
                        // The request is marked answered before the view null check, so a reply
                        // that arrives after the view is gone still frees pageRequests_ for the
                        // next request.
                        pageRequests_.replied();
                        // reclyView is null after ButterKnife.unbind in onDestroyView, and then
                        // the reply is ignored.
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both spinners are stopped, because the reply may answer either a
                            // pull-to-refresh or a load-more.
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            CarFeeListBeanInfo bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), CarFeeListBeanInfo.class);
                            List<CarFeeListOrderBean> newList = GsonUtil.convertListMap2ListBean(bean.getCarfeelist(), CarFeeListOrderBean.class);
                            // Page 1 replaces the rows and later pages append to them. For
                            // example, a refresh clears the old rows, and a load-more for page 2
                            // adds its rows after page 1.
                            if (cureentPage_ == 1) list.clear();
                            if (newList != null && newList.size() > 0) {
                                list.addAll(newList);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            if (bean.getTotalpagenum() != null) {
                                // Load-more turns off once the page just loaded reaches
                                // totalpagenum, e.g. page 3 of "3", and turns on for page 2 of
                                // "3". A null total keeps the previous setting. A non-numeric
                                // total throws out of handleMsg.
                                if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum()))
                                    reclyView.setLoadingMoreEnabled(false);
                                else reclyView.setLoadingMoreEnabled(true);
                            }
                            // Either the list or the empty-state layout is shown, depending on
                            // whether any rows are held after this reply.
                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            // This hides the progress shown by onResume.
                            hideProgress();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2063:
                        pageRequests_.replied();
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // After a failure, load-more stays off until a later success turns it
                            // back on. A failed page 1 clears the list so the empty state appears,
                            // while a failed later page keeps the rows already loaded.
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
                        } else {
                            // Without a view, this returns before the hideProgress call below.
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // This runs for every 10003 message that reaches here, whatever its arg1.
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
        recyclerAdapter = new CarFeeOrderListAdapter(getActivity(), R.layout.payment_item_order_list, list);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);
        reclyView.setLoadingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read on each resume. If no user is stored, unionid keeps its previous
        // value, which is null on the first resume.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        showProgress("努力加载中");
        // Each resume reloads from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh asked for while a request is pending is not sent here; handleMsg replays it
        // when that reply comes back.
        if (pageRequests_.holdRefresh()) {
            return;
        }
        cureentPage_ = 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pending request is dropped rather than held: only its footer
        // spinner is stopped, and the page number stays unchanged.
        if (pageRequests_.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        cureentPage_ += 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    /**
     * 获取订单列表
     */
    private void getGoodsOrderData() {
        HashMap<String, String> map = new HashMap<>();
        // For example, page 2 is sent as "2".
        map.put("localpagenum", "" + cureentPage_);
        // String concatenation turns a null unionid into the text "null".
        map.put("unionid", "" + unionid);
        // The handler receives the reply with 2063 in arg1, which is the id handleMsg matches on.
        UserApi.postMethod(handler, mContext, 2063, map, null, Urls.GET_CAR_FEE_ORDER_LIST);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
