/*
 * Shows a paged list of topics or communities with a search box in a list header. onRefresh and
 * onLoadMore choose a page, and getGoodData posts it together with the chosen type and the search
 * text as request 2126. handleMsg turns the reply into list rows: a page 1 reply replaces the rows
 * and a later page is appended. pageRequests allows one request in flight at a time, and each 2126
 * reply handler calls replied before anything else. The type picker and the search button both end
 * in onRefresh.
 */
package com.melladex.ydlife.ui.serve.social;

import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AllTopicInfoBean;
import com.melladex.ydlife.model.AllTopicsBean;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.AllTopicAdapter;
import com.melladex.ydlife.ui.popWindow.ChooseTopicSearchPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllTopicActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @Bind(2131689675)
    MyTitleView mMyTitleView;


    @Bind(2131689693)
    XRecyclerView mRecyclerView;

    AllTopicAdapter recyclerAdapter;

    /**
     * Rows given to AllTopicAdapter; handleMsg clears or appends to this list in place and then
     * calls notifyDataSetChanged.
     */
    private List<AllTopicsBean> list = new ArrayList<AllTopicsBean>();
    private UserBean user;
    /**
     * Page last asked for, starting at 1; onLoadMore raises it before sending, and the 10003 reply
     * lowers it again.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    private String unionid = "";

    View listNoDataLay;

    private EditText etSearch;
    private ImageView ivSearch;
    private LinearLayout llCateSearch, ll_select;
    /**
     * Type sent as "opt": 0 for topics ("话题") and 1 for communities ("社区"); the default 0 matches
     * the topic entry that onInitView marks selected.
     */
    private int opt;
    private TextView tv_search;
    private ChooseTopicSearchPopupWindow popupWindow;

    /**
     * Options for the type popup, with index 0 community and index 1 topic in the order onInitView
     * adds them; handleMsg flips their select flags by these indexes.
     */
    private List<CityBean> chooseList = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {

            case 8005:  //选择类型popupwindow
                switch (msg.arg1) {
                    case 0:
                        // arg1 0 carries the chosen CityBean; the type is set, the popup's flags
                        // are updated and the list reloads from page 1 with the new opt.
                        CityBean cityBean = (CityBean) msg.obj;
                        // Any name other than "话题" is treated as community, opt 1.
                        if ("话题".equals(cityBean.getRegion_name())) {
                            tv_search.setText("话题");
                            opt = 0;
                            chooseList.get(0).setSelect(false);
                            chooseList.get(1).setSelect(true);
                            popupWindow.setData(chooseList);
                            onRefresh();
                        } else {
                            tv_search.setText("社区");
                            opt = 1;
                            chooseList.get(0).setSelect(true);
                            chooseList.get(1).setSelect(false);
                            popupWindow.setData(chooseList);
                            onRefresh();
                        }
                        break;
                }
                break;

            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {

                    // Reply to the list request from getGoodData, matched by the request code
                    // 2126.
                    case 2126: {
                        // replied runs before the null check, so it still happens after unbind has
                        // released the views.
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both spinners are stopped because this reply may answer either a
                            // pull-to-refresh or a load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();

                            AllTopicInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), AllTopicInfoBean.class);
                            List<AllTopicsBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getGetalltopiclist(), AllTopicsBean.class);

                            // Page 1 means a refresh, so the old rows go: if pages 1 and 2 had
                            // given 20 rows, a page 1 reply of 10 leaves 10, while a page 3 reply
                            // of 10 would make 30.
                            if (pageIndex == 1) {
                                list.clear();
                            }

                            // A null or empty page adds nothing, but the adapter is still notified
                            // and the empty view is still updated.
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // The no-data layout is shown only when no rows are left after this
                            // reply.
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }

                            // parseInt throws on a non-numeric totalpagenum. Load-more turns off
                            // once the current page reaches the total, e.g. with a total of "3" it
                            // stops after page 3 arrives.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                    }
                    break;

                }
                break;

            case 10003:
                switch (msg.arg1) {
                    // The reply for request 2126 that takes nothing from msg.obj; load-more is
                    // turned off until a later 10001 reply turns it back on.
                    case 2126: {
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setLoadingMoreEnabled(false);

                            // On page 1 the list is emptied. On a later page the increment from
                            // onLoadMore is undone, so a page 4 request answered here leaves
                            // pageIndex at 3 and the rows already shown stay.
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
                            }

                        }

                    }
                    break;
                }
                break;

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_da_ren_list;
    }

    @Override
    protected void onInitView() {

        // unionid stays "" when no user is stored in the local database.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        // listNoDataLay has no @Bind field, so it is looked up directly.
        listNoDataLay = findViewById(R.id.list_no_data_lay);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("全部话题");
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


        // The search and type views live in a header inflated here and added to the list, so they
        // scroll with the rows.
        View header = View.inflate(mContext, R.layout.all_topic_header, null);
        llCateSearch = (LinearLayout) header.findViewById(R.id.llCateSearch);
        ll_select = (LinearLayout) header.findViewById(R.id.ll_select);
        tv_search = (TextView) header.findViewById(R.id.tv_search);
        etSearch = (EditText) header.findViewById(R.id.etSearch);
        ivSearch = (ImageView) header.findViewById(R.id.ivSearch);

        ll_select.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // This one-column vertical layout is set after the helper call, so it is the layout
        // manager in effect.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new AllTopicAdapter(mContext, R.layout.show_all_item, list);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.addHeaderView(header);

        // The popup gets the same handler whose messages handleMsg serves.
        popupWindow = new ChooseTopicSearchPopupWindow(mContext, handler);

        CityBean cityBeanOne = new CityBean();
        cityBeanOne.setRegion_name("社区");
        cityBeanOne.setSelect(false);

        CityBean cityBeanTwo = new CityBean();
        cityBeanTwo.setRegion_name("话题");
        cityBeanTwo.setSelect(true);

        chooseList.add(cityBeanOne);
        chooseList.add(cityBeanTwo);

        // First load: page 1 of topics (opt 0) with an empty search text.
        onRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Sends opt, pageIndex and the search text as strings under request code 2126, which handleMsg
     * matches through arg1; both callers call pageRequests.sent first.
     */
    private void getGoodData() {

        HashMap map = new HashMap<>();
        map.put("opt", "" + opt);
        map.put("localpagenum", "" + pageIndex);
        map.put("seachcontent", "" + etSearch.getText().toString());
        UserApi.postMethod(handler, mContext, 2126, map, null, Urls.GET_ALL_TOPIC_LIST);
    }

    @Override
    public void onRefresh() {
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        pageIndex++;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // A search reloads from page 1 with the text currently in etSearch.
            case R.id.ivSearch:
                onRefresh();
                break;

            case R.id.ll_select:
                // The popup is given the list again so it shows the flags that handleMsg last set.
                popupWindow.setData(chooseList);
                popupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                break;
        }
    }
}
