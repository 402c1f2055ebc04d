/*
 * Shows a horizontal row of repair categories and, below it, a paged list of goods for the chosen
 * category, both loaded through UserApi posts whose replies come back to handleMsg. onInitView
 * wires the views and asks for categories (request 2101); when they arrive, the first category is
 * checked and page 1 is requested. Picking a category, pulling to refresh and scrolling to load
 * more all end in getGoodData (request 2102), which sends the current categoryid and pageIndex.
 * The shared pageRequests guard is told of each send and reply, and a refresh it holds back is
 * replayed, with the pending reply dropped, when that reply arrives.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.MaintainGoodBean;
import com.melladex.ydlife.model.MaintainGoodInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.RepairCategoryBean;
import com.melladex.ydlife.ui.adapter.RepairCategoryAdapter;
import com.melladex.ydlife.ui.adapter.RepairReservationAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairReservationActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;

    @Bind(R.id.reclyView)
    RecyclerView reclyView;

    private RepairCategoryAdapter repairCategoryAdapter;
    private List<RepairCategoryBean> repairCategoryBeanList = new ArrayList<RepairCategoryBean>();
    /**
     * Id of the checked category as text, set from the first category on load and on each click;
     * until categories arrive it stays null and getGoodData sends an empty categoryid.
     */
    private String categoryid;

    @Bind(R.id.xrecly_view)
    XRecyclerView mRecyclerView;
    private RepairReservationAdapter recyclerAdapter;
    /**
     * Backing list passed to recyclerAdapter; a page-1 reply clears it, later pages append to it,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<MaintainGoodBean> list = new ArrayList<>();
    /**
     * Page last asked for, starting at 1; onLoadMore raises it before sending, and the 10003
     * branch lowers it again for pages past 1.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();

    /**
     * Empty-state view looked up in onInitView; it is shown instead of mRecyclerView whenever list
     * is empty after a goods reply.
     */
    View listNoDataLay;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2101: // 获取分类
                        // The category list is cleared on every 2101 reply, so an empty or null
                        // result leaves the row empty and no goods request is made.
                        repairCategoryBeanList.clear();
                        List<RepairCategoryBean> listR = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(),
                                RepairCategoryBean.class);
                        if (listR != null && listR.size() > 0) {
                            repairCategoryBeanList.addAll(listR);
                            // For example, if the first category has id 5, categoryid becomes "5"
                            // and that entry is checked before page 1 is fetched.
                            categoryid = repairCategoryBeanList.get(0).getCategoryid()+"";
                            repairCategoryBeanList.get(0).setChecked(true);
                            onRefresh();
                        }
                        repairCategoryAdapter.notifyDataSetChanged();
                        break;
                    case 2102: // 获取维护商品列表
                        // pageRequests is told of the reply before anything else, including the
                        // replayed refresh below.
                        pageRequests.replied();
                        hideProgress();
                        // The null check skips all list work once the bound views have been
                        // cleared, while the guard and progress are still reset.
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both spinners are stopped because this reply may answer either a
                            // refresh or a load more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();

                            MaintainGoodInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), MaintainGoodInfoBean.class);

                            List<MaintainGoodBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getMaintaingoodlist(), MaintainGoodBean
                                    .class);
                            // A page-1 reply replaces the list and a later page is appended, e.g.
                            // page 2 with 10 goods grows a 10-item list to 20.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }

                            recyclerAdapter.notifyDataSetChanged();


                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            // Load-more stays on until the current page reaches the server's page
                            // count, e.g. totalpagenum "3" turns it off once page 3 arrives.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }

                        }
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {

                    case 2102: // 获取维护商品列表
                        pageRequests.replied();
                        hideProgress();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // In this branch load-more is switched off and nothing from the reply
                            // is read.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // For page 1 the list is emptied; for a later page pageIndex steps
                            // back, e.g. from 3 to 2, so a later load more asks for page 3 again.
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
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_repair_reservation;
    }


    @Override
    protected void onInitView() {
        listNoDataLay = findViewById(R.id.list_no_data_lay);

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("维修预约");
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

        // One-row horizontal strip holding the categories.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        repairCategoryAdapter = new RepairCategoryAdapter(mContext, repairCategoryBeanList);
        reclyView.setAdapter(repairCategoryAdapter);
        repairCategoryAdapter.setOnRecyclerViewItemListener(new RepairCategoryAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // A click makes the tapped category the only checked one, redraws the strip and
                // reloads page 1 for it.
                categoryid = repairCategoryBeanList.get(position).getCategoryid()+"";
                for (int i = 0; i < repairCategoryBeanList.size(); i++) {
                    if (i == position) {
                        repairCategoryBeanList.get(i).setChecked(true);
                    } else {
                        repairCategoryBeanList.get(i).setChecked(false);
                    }
                }
                repairCategoryAdapter.notifyDataSetChanged();
                onRefresh();
            }
        });

        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new RepairReservationAdapter(mContext, R.layout.repair_reservation_item, list);
        mRecyclerView.setAdapter(recyclerAdapter);

        // This activity receives the refresh and load-more callbacks; categories are requested
        // last, once both adapters exist to take the reply.
        mRecyclerView.setLoadingListener(this);
        getCategory();
    }

    private void getCategory() {
        UserApi.postMethod(this.handler, mContext, 2101, null, null, Urls.GET_REPAIR_CATEGORY);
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

    @Override
    public void onRefresh() {
        // When holdRefresh returns true the refresh is not sent now; the next 2102 reply sees
        // takeHeldRefresh and calls onRefresh again.
        if (pageRequests.holdRefresh()) {
            return;
        }
        // pageIndex is reset only when the refresh is actually sent, so a held refresh leaves the
        // pending page number in place for its reply.
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        // Load more is refused while a request is pending; loadMoreComplete stops its spinner so
        // scrolling can trigger it again later.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        pageIndex++;
        pageRequests.sent();
        getGoodData();
    }

    private void getGoodData() {
        // Callers call pageRequests.sent() just before this, so each send is matched by the
        // replied() call in handleMsg.
        showProgress("");
        Map<String, Object> map = new HashMap();
        // Without a chosen category the key is still sent, with an empty value.
        if (!StringUtil.isEmpty(categoryid)){
            map.put("categoryid", NumberUtil.moneyNoZero("" + categoryid));
        }else{
            map.put("categoryid", "");
        }
        // The page number goes out as text, 1-based, e.g. "2" after one load more.
        map.put("localpagenum", "" + pageIndex);
        UserApi.postMethod(this.handler, mContext, 2102, map, null, Urls.GET_MAINTAIN_GOODS_LIST);
    }
}
