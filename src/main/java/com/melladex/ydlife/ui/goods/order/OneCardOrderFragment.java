/*
 * Shows a paged list of card orders that supports pull-to-refresh and load-more. onRefresh
 * requests page 1 and onLoadMore requests the next page; both go through getGoodsOrderData with
 * tag 2096. handleMsg handles each reply: page 1 replaces the list, later pages append to it, and
 * load-more is switched by the total page count. pageRequests_ keeps one request in flight. A
 * refresh made during a pending request is resent when the reply arrives, and a load-more made
 * during one is dropped. onResume shows progress and refreshes, so each return to the fragment
 * reloads page 1.
 */
package com.melladex.ydlife.ui.goods.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CardOrderListBean;
import com.melladex.ydlife.model.CardOrderListInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.CardOrderListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneCardOrderFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.reclyView)
    XRecyclerView reclyView;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * The page sent as localpagenum. When it is 1, the next reply replaces the list instead of
     * appending to it.
     */
    private int cureentPage_ = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests_ = new PageRequests();

    /**
     * Static, and replaced on each onCreateView. onDestroyView sets it to null.
     */
    public static Handler handler_;

    private HashMap map;

    /**
     * Null when no user is stored. "unionid + \"\"" then sends the four-letter text "null".
     */
    private String unionid;

    private CardOrderListAdapter recyclerAdapter;
    /**
     * The adapter is built over this same list object, so it is only cleared and filled in place,
     * never reassigned.
     */
    List<CardOrderListBean> list = new ArrayList<>();

    private Activity context;

    private UserBean user;

    public static OneCardOrderFragment newInstance() {
        OneCardOrderFragment fragment = new OneCardOrderFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Tapping the empty-state view retries by refreshing from page 1.
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        handler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    default:
                        break;
                }
            }

        };
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();


    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10003: // 数据加载出错
                switch (msg.arg1) {
                    case 2096:
                        // Marks the request as answered before the held-refresh check, so the
                        // onRefresh below is not itself held back as pending.
                        pageRequests_.replied();

                        // reclyView is null once onDestroyView has unbound the views. A late reply
                        // then returns early and also skips hideProgress.
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // A failed page turns load-more off. Only a later successful reply
                            // turns it back on.
                            reclyView.setLoadingMoreEnabled(false);
                            // A failure on page 1 empties the list, so the empty-state view
                            // appears. A failure on a later page keeps the rows already loaded.
                            if (cureentPage_ == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            if (null != list && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            // Leaves only the inner switch, so hideProgress below still runs.
                            break;
                        }
                        return;
                }
                hideProgress();


                break;
            case 10001: // 数据加载成功
                // Runs for every successful reply, whatever its tag.
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2096:
                        pageRequests_.replied();
                        if (reclyView != null) {
                            // Same rule as on failure: the held refresh wins, and this page's data
                            // is discarded.
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            CardOrderListInfoBean bean = GsonUtil.mapToBean((Map) result.getBdata(), CardOrderListInfoBean.class);
                            List<CardOrderListBean> list_media1 = GsonUtil.convertListMap2ListBean(bean.getCardorderlist(), CardOrderListBean.class);
                            // Page 1 replaces the contents and later pages append. For example,
                            // page 2 with 10 rows on top of a page 1 of 10 rows gives 20.
                            if (cureentPage_ == 1) {
                                list.clear();
                            }
                            if (list_media1 != null && list_media1.size() > 0) {
                                list.addAll(list_media1);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            if (bean.getTotalpagenum() != null) {
                                // Load-more stays on until the current page reaches the total. For
                                // example, a total of "3" turns it off once page 3 arrives. A null
                                // total keeps the previous state. A non-numeric total throws out
                                // of handleMsg.
                                if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum())) {
                                    reclyView.setLoadingMoreEnabled(false);
                                } else {
                                    reclyView.setLoadingMoreEnabled(true);
                                }
                            }
                            if (null != list && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            hideProgress();
                        }
                        break;

                }
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_one_card_order;
    }

    @Override
    protected void onInitView() {

        user = new UserDBUtils(getActivity()).getDbUserData();
        if (null != user)
            unionid = user.getUnionid();

        // The adapter shares list and receives the base class's handler.
        recyclerAdapter = new CardOrderListAdapter(getActivity(), R.layout.one_card_oder_item, list, handler);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);
        reclyView.setLoadingListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The layout manager is set again on every resume, after the helper has configured the
        // view.
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        showProgress("努力加载中");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // While a request is pending the refresh is held instead of sent, and the page number is
        // left as it is.
        if (pageRequests_.holdRefresh()) {
            return;
        }
        // The page is reset only when a request is actually sent.
        cureentPage_ = 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        // An extra load-more is ignored, but the footer is stopped so the user can try again
        // later.
        if (pageRequests_.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        // Incremented before the request, so the reply handler compares the page just requested
        // against the total.
        cureentPage_++;
        pageRequests_.sent();
        getGoodsOrderData();
    }


    private void getGoodsOrderData() {
        map = new HashMap();
        // The page number is sent as a decimal string.
        map.put("localpagenum", cureentPage_ + "");

        map.put("unionid", unionid + "");
        UserApi.postMethod(handler, mContext, 2096, map, null, Urls.GET_CARD_ORDER_LIST);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Replies that arrive later find reclyView null and skip all view
        // updates.
        ButterKnife.unbind(this);
        handler_ = null;
    }

}
