/*
 * Shows the community notice list as a paged, pull-to-refresh list and opens a detail screen when
 * an item is tapped. onInitView builds the title bar, list and adapter, loads the stored user and
 * starts the first refresh. onRefresh and onLoadMore set pageIndex and send a request through
 * getNoticeData, and the reply comes back through handleMsg. The adapter reads the same list
 * object the activity fills, so handleMsg changes that list and then notifies the adapter. The
 * loadingMore and refreshQueued flags keep a refresh from overlapping a pending load-more.
 */
package com.melladex.ydlife.ui.serve.property;

import android.content.Intent;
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
import com.melladex.ydlife.model.AreaNoticeListBean;
import com.melladex.ydlife.model.AreaNoticeListBeanInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小区公告
 */
public class AreaNoticeActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.my_title_view)
    MyTitleView mMyTitleView;
    @Bind(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    //没数据
    View listNoDataLay;
    private AreaNoticeAdapter recyclerAdapter;
    /**
     * Page number sent as localpagenum; page 1 makes the reply replace the list rather than append
     * to it.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this same reference, so the list is changed in place with clear and addAll
     * and never reassigned.
     */
    private List<AreaNoticeListBean> list = new ArrayList<AreaNoticeListBean>();
    private UserBean user;
    private String communityId;
    /**
     * True from onLoadMore until the next reply tagged 2036 arrives; while it is set, onRefresh
     * only records the request in refreshQueued.
     */
    private boolean loadingMore;
    private boolean refreshQueued;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // Only replies whose arg1 is 2036, the code getNoticeData passes to UserApi.postMethod,
        // are handled; both branches clear loadingMore and end the list's refresh and load-more
        // animations.
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2036:
                        loadingMore = false;
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // The reply's data map becomes an AreaNoticeListBeanInfo, and its
                            // noticelist becomes AreaNoticeListBean items.
                            AreaNoticeListBeanInfo bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), AreaNoticeListBeanInfo.class);
                            List<AreaNoticeListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getNoticelist(), AreaNoticeListBean.class);
                            // Page 1 replaces the list and later pages append, so page 2 adds its
                            // items after those of page 1.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // The empty view and the list swap visibility so that exactly one of
                            // them is shown.
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            // Load-more turns off only when the current page reaches totalpagenum.
                            // For example, with "3" it stops after page 3. An empty value keeps
                            // the previous setting, and a non-numeric one makes parseInt throw out
                            // of handleMsg.
                            if (!StringUtil.isEmpty(bean.getTotalpagenum())) {
                                if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                } else {
                                    mRecyclerView.setLoadingMoreEnabled(true);
                                }
                            }
                            // A refresh requested while this load-more was pending is sent now,
                            // once this page has been applied.
                            runQueuedRefresh();
                        }
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2036:
                        loadingMore = false;
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // This branch reads nothing from msg.obj and turns load-more off.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // A first page that lands here empties the list; a later page steps
                            // pageIndex back, e.g. from 3 to 2, so the next load-more asks for
                            // page 3 again.
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                            }
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            runQueuedRefresh();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_area_notice;
    }

    @Override
    protected void onInitView() {
        listNoDataLay = findViewById(R.id.list_no_data_lay);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("小区公告");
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
        // The helper's linear setup is followed by a one-column vertical staggered grid, which
        // takes the place of any layout manager the helper set.
        XRecyclerViewHelper.init().setLinearLayout(mContext,mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new AreaNoticeAdapter(mContext, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new AreaNoticeAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The position comes from the holder's layout position; one is subtracted to index
                // list, so position 1 opens list.get(0).
                startActivity(new Intent(AreaNoticeActivity.this, AreaNoticeDetailActivity.class)
                        .putExtra("id", list.get(position - 1).getNoticeid()));
            }
        });
        // The user must be loaded before onRefresh, because getNoticeData reads the community id
        // from it.
        user = new UserDBUtils(mContext).getDbUserData();
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Restarts from page 1; the reply for page 1 replaces the list. While a load-more is pending,
     * the refresh waits for its reply.
     */
    @Override
    public void onRefresh() {
        if (loadingMore) {
            refreshQueued = true;
            return;
        }
        pageIndex = 1;
        getNoticeData();
    }

    /**
     * 公告列表
     */
    private void getNoticeData() {
        // The community id is turned into a string by concatenation; if that string is empty, the
        // key is still sent, with an empty value.
        communityId = user.getCommunityid() + "";
        HashMap<String, String> param = new HashMap<String, String>();
        if (!StringUtil.isEmpty(communityId)) {
            param.put("communityid", communityId);
        } else {
            param.put("communityid", "");
        }
        param.put("localpagenum", pageIndex + "");
        UserApi.postMethod(handler, mContext, 2036, param, null, Urls.GET_NOTICE_DATA_LIST);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request; handleMsg steps it back when the reply lands
        // in its 10003 branch.
        loadingMore = true;
        pageIndex++;
        getNoticeData();
    }

    /**
     * Sends a refresh that onRefresh deferred during a load-more. The flag is cleared first, so
     * onRefresh, now with loadingMore false, sends the request instead of queuing it again.
     */
    private void runQueuedRefresh() {
        if (refreshQueued) {
            refreshQueued = false;
            onRefresh();
        }
    }
}
