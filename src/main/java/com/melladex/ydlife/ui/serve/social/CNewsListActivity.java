/*
 * Shows one news category as a paged list with a search box. onInitView reads the category id and
 * title from the starting Intent, sets up the title bar and the list, and then calls onRefresh.
 * onRefresh and onLoadMore set pageIndex and send a request tagged 2074 through getGoodData.
 * handleMsg receives the reply on the activity's handler and fills the list that the adapter
 * displays. pageIndex and pageRequests are shared by the sending side and the reply side, so each
 * reply is read against the page that was asked for.
 */
package com.melladex.ydlife.ui.serve.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsListBean;
import com.melladex.ydlife.model.NewsListBeanInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.CNewsListAdapterNew;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表
 */
public class CNewsListActivity extends AbsBaseActivity implements
        XRecyclerView.LoadingListener {

    /**
     * ButterKnife.bind fills these fields from the ids named here. The search icon and the search
     * text also deliver their clicks to onViewClicked.
     */
    @Bind(R.id.topTitle)
    MyTitleView mMyTitleView;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.llCateSearch)
    LinearLayout llCateSearch;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    /**
     * Looked up by id in onInitView rather than bound. handleMsg shows it when list is empty after
     * a reply and hides it otherwise.
     */
    View listNoDataLay;

    /**
     * The page last requested, starting at 1. onRefresh resets it to 1 and onLoadMore raises it
     * before sending. On the 10003 reply branch it is lowered again for any page after the first.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    private CNewsListAdapterNew recyclerAdapter;

    private UserBean user;
    /**
     * Given to the adapter when the adapter is created. handleMsg changes this list in place and
     * then calls notifyDataSetChanged; it never hands the adapter a new list.
     */
    List<NewsListBean> list = new ArrayList<>();
    /**
     * Both values come from the Intent extras "id" and "title". newstypeid is sent with every list
     * request.
     */
    private String newstypeid;
    private String title;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_c_news_list;
    }

    @Override
    protected void onInitView() {
        // user may be null here. In that case getGoodData sends an empty communityid.
        user = new UserDBUtils(mContext).getDbUserData();
        newstypeid = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        listNoDataLay = findViewById(R.id.list_no_data_lay);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle(title);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                CNewsListActivity.this.finish();
            }
        });

        // setLayoutManager is called after the helper, so the one-column vertical staggered grid
        // replaces any manager the helper set.
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        mRecyclerView
                .setLayoutManager(new StaggeredGridLayoutManager(
                        1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new CNewsListAdapterNew(
                mContext, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        // The activity itself is the loading listener, so pull-to-refresh goes to onRefresh and
        // scrolling to the end goes to onLoadMore.
        mRecyclerView.setLoadingListener(this);

        recyclerAdapter
                .setOnRecyclerViewItemListener(new CNewsListAdapterNew.OnRecyclerViewItemListener() {

                    @Override
                    public void onItemClickListener(View v, int position) {
                        // The click position is lowered by one before it indexes list, so position
                        // 1 opens list item 0. That item's news id is passed to the detail screen
                        // as the "id" extra.
                        startActivity(new Intent(CNewsListActivity.this, CNewsDetailActivity.class)
                                .putExtra("id", list.get(position - 1).getNewsid()));
                    }
                });
        // Requests page 1 once the list and adapter exist.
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
     * Replies are sorted first by msg.what and then by msg.arg1, which holds the request code.
     * Only code 2074 is acted on; any other code passes through with no effect.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2074://资讯列表
                        // Clears the pending state that onRefresh and onLoadMore check. It runs
                        // before the view check, so it happens even when the views are gone.
                        pageRequests.replied();
                        // All view work is skipped once the bound views have been cleared.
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
                            NewsListBeanInfo bean = (NewsListBeanInfo) GsonUtil.mapToBean((Map<?, ?>) result.getBdata(), NewsListBeanInfo.class);
                            List<NewsListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getNewslist(), NewsListBean.class);
                            // Page 1 replaces the list and later pages are appended. For example,
                            // page 1 with 10 items leaves 10 items, and page 2 with 10 more gives
                            // 20.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                            // totalpagenum arrives as a string. With pageIndex 3 and "3",
                            // load-more is turned off; with pageIndex 2 and "3", it stays on. A
                            // value that is not a number makes parseInt throw out of handleMsg.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                }
                break;
            // This branch reads no payload. It stops both spinners and turns load-more off.
            case 10003:
                switch (msg.arg1) {
                    case 2074://资讯列表
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // On this branch page 1 empties the list, while a later page is
                            // stepped back. For example, pageIndex 3 becomes 2, so the next
                            // load-more asks for page 3 again.
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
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

    /**
     * Both controls restart the list from page 1 using whatever text is in the search box at that
     * moment.
     */
    @OnClick({R.id.ivSearch, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
            case R.id.tv_search:
                onRefresh();
                break;
        }
    }

    /**
     * Builds the request from the current state, so pageIndex must be set before this call. The
     * reply arrives in handleMsg as code 2074.
     */
    private void getGoodData() {
        PreferencesManager.getInstance();
        HashMap<String, String> params = new HashMap<String, String>();
        if (user != null) {
            params.put("communityid", "" + user.getCommunityid());
        } else {
            params.put("communityid", "");
        }
        // If the "id" extra was missing, newstypeid is null, and the concatenation sends the text
        // "null".
        params.put("newstypeid", "" + newstypeid);
        params.put("localpagenum", "" + pageIndex);
        // The search box is read when each request is sent. A load-more therefore filters by the
        // text in the box at that time, not by the text used for the last refresh.
        params.put("searchname", "" + etSearch.getText().toString());
        UserApi.postMethod(handler, mContext, 2074, params, null, Urls.GET_CNEWS_LIST);
    }

    @Override
    public void onRefresh() {
        // While a request is pending, holdRefresh records the refresh and the method returns here.
        // handleMsg later picks the refresh up with takeHeldRefresh and calls onRefresh again.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        // The request is marked as sent before it goes out, so a second gesture made during the
        // call sees it as pending.
        pageRequests.sent();
        getGoodData();

    }

    @Override
    public void onLoadMore() {
        // Load-more is refused while a request is pending. loadMoreComplete is still called so the
        // footer spinner stops, and pageIndex is left unchanged.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // pageIndex is raised before sending, so getGoodData asks for the next page.
        pageIndex++;
        pageRequests.sent();
        getGoodData();
    }
}
