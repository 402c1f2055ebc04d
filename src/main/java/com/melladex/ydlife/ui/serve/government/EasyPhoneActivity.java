/*
 * Shows a paged list of service phone numbers for the user's community, and a tap on a row offers
 * to dial that row's first number. onRefresh and onLoadMore set pageIndex and send one list
 * request through getGoodData. The reply comes back to handleMsg, which replaces or extends list,
 * the same list the adapter displays, and toggles the empty view and load-more. pageRequests keeps
 * a second request from going out while one is pending, and a refresh asked for in that window is
 * run again once the reply arrives. onResume starts a fresh page-1 load each time the screen
 * returns.
 */
package com.melladex.ydlife.ui.serve.government;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.EasyPhoneInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.PhoneListBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.EasyPhoneAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键服务电话列表
 *
 */
public class EasyPhoneActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.top_title)
    MyTitleView mMyTitleView;
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    /**
     * Page number sent as localpagenum; it starts at 1 and every refresh that is actually sent
     * resets it to 1.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    private EasyPhoneAdapter recyclerAdapter;
    /**
     * The adapter holds this same list instance, so rows change by mutating it and then notifying
     * the adapter.
     */
    private List<PhoneListBean> list = new ArrayList<>();
    View listNoDataLay;
    private UserBean user;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // Both branches match arg1 2056, the request code getGoodData passes to postMethod;
            // only this branch has a body to parse.
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2056://电话列表
                        // The request is marked answered before the view check, so a reply that
                        // arrives after the views are cleared still frees pageRequests for the
                        // next request.
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // The reply body is read as a map and converted to EasyPhoneInfo, and
                            // its phonelist is then converted into PhoneListBean rows.
                            EasyPhoneInfo bean = GsonUtil.mapToBean((Map) result.getBdata(), EasyPhoneInfo.class);
                            List<PhoneListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getPhonelist(), PhoneListBean.class);
                            // Page 1 replaces the rows and later pages append: page 1 with 10 rows
                            // followed by page 2 with 10 rows gives 20 rows.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // The empty layout shows only when no rows remain, so an empty page 2
                            // still leaves page 1's rows visible.
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                            // Load-more is turned off once the current page reaches the server's
                            // total page count, for example page 3 of 3.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                }
                break;
            // This branch has nothing to parse; it ends both loading indicators and turns
            // load-more off.
            case 10003:
                switch (msg.arg1) {
                    case 2056: //电话列表
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setLoadingMoreEnabled(false);
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                // Undoes the increment made by onLoadMore, so pageIndex again
                                // names the last page whose rows are in list; a page-3 request
                                // answered here sets pageIndex back to 2.
                                pageIndex--;
                            }
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_data;
    }

    @Override
    protected void onInitView() {
        // The user is read once; with no stored user, getGoodData sends an empty communityid.
        user = new UserDBUtils(mContext).getDbUserData();
        listNoDataLay = findViewById(R.id.list_no_data_lay);

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("一键服务");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        //初始化recyclerview
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // Set after the helper call, so this single-column vertical staggered grid is the layout
        // manager the list ends up with.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new EasyPhoneAdapter(mContext, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new EasyPhoneAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The listener's position is one above the list index, so position 1 reads list
                // entry 0. Only the first number in tellist is offered, and only when it exists
                // and is not empty.
                if (list.get(position - 1).getTellist() != null && !list.get(position - 1).getTellist().isEmpty()
                        && !StringUtil.isNullOrEmpty(list.get(position - 1).getTellist().get(0))) {
                    Util.dialPhoneDialog(mContext, list.get(position - 1).getTellist().get(0), "是否拨打电话？");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through EasyPhoneActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Every return to the foreground reloads the list from page 1.
        super.onResume();
        //请求数据
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // When holdRefresh returns true, a request is still pending and this call stops without
        // touching pageIndex; the reply handler then gets true from takeHeldRefresh and calls
        // onRefresh again.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, the loading footer is closed and pageIndex is not advanced,
        // so page requests never overlap.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        pageIndex++;
        pageRequests.sent();
        getGoodData();
    }


    private void getGoodData() {
        HashMap<String, String> map = new HashMap<>();
        if (user != null) {
            // communityid is sent as text built from the user read in onInitView.
            map.put("communityid", user.getCommunityid() + "");
        } else {
            map.put("communityid", "");
        }
        // localpagenum carries pageIndex, which onRefresh or onLoadMore has already set before
        // this call.
        map.put("localpagenum", pageIndex + "");
        UserApi.postMethod(handler, mContext, 2056, map, null, Urls.GET_PHONE_LIST);
    }
}
