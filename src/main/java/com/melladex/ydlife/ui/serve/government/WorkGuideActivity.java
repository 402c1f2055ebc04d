/*
 * Shows a paged list of items for the category given as the "title" intent extra, with
 * pull-to-refresh and load-more. onRefresh and onLoadMore set pageIndex and call getGoodData,
 * which posts a request tagged 2056. handleMsg then receives the reply on the activity's handler
 * and matches it by that same 2056 in arg1. It replaces or appends to list, toggles the empty view
 * and switches load-more on or off. pageRequests ties sender and reply together, so pageIndex is
 * only changed when no request is pending. Each onResume starts again from page 1.
 */
package com.melladex.ydlife.ui.serve.government;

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
import com.melladex.ydlife.model.GoodDataBean;
import com.melladex.ydlife.model.MessageListBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataAdapter;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkGuideActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    /**
     * The reply handler checks this for null and skips every view update when it is.
     */
    @Bind(2131689693)
    XRecyclerView mRecyclerView;
    GoodDataAdapter recyclerAdapter;
    /**
     * Empty-state view, shown when list holds nothing after a reply.
     */
    View listNoDataLay;
    @Bind(R.id.myTitleView)
    MyTitleView mMyTitleView;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<GoodDataBean> list = new ArrayList<>();
    private UserBean user;
    /**
     * 1-based page of the latest request; replies read it to choose between replacing (page 1) and
     * appending.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    private String title;
    /**
     * Stays empty unless a stored user exists; sent as-is in every request.
     */
    private String unionid = "";

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:// 处理成功

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2056:
                        // Called before the view check, so the pending state clears even when the
                        // views are gone.
                        pageRequests.replied();

                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both spinners are stopped because this one path serves both refresh
                            // and load-more replies.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            MessageListBean bean = GsonUtil.mapToBean((Map) result.getBdata(),
                                    MessageListBean.class);
                            List<GoodDataBean> list_goods = GsonUtil.convertListMap2ListBean(
                                    bean.getMessagelist(), GoodDataBean.class);

                            // Page 1 replaces the list: a refresh while three pages are shown
                            // clears them before the new first page is added.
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

                            // Load-more stays on until the page just loaded equals the total. With
                            // totalpagenum "4", pageIndex 4 turns it off and pageIndex 2 keeps it
                            // on. A non-numeric total makes parseInt throw out of handleMsg.
                            if (pageIndex == Integer.parseInt(bean
                                    .getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
            // onLoadMore has already advanced pageIndex, so here a page past 1 is stepped back (3
            // to 2) and the next load-more asks for page 3 again. On page 1 the list is cleared
            // instead.
            case 10003:
                switch (msg.arg1) {
                    case 2056:
                        pageRequests.replied();

                        if (mRecyclerView != null) {
                            // Same hand-off as the 10001 path: this reply is dropped and the held
                            // refresh is sent now.
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Stays off until a 10001 reply sets it again.
                            mRecyclerView.setLoadingMoreEnabled(false);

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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_data;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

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
                finish();
            }
        });
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        // The adapter keeps list itself and also receives the activity's handler.
        recyclerAdapter = new GoodDataAdapter(mContext, list, handler);
        recyclerAdapter.setType(1);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new GoodDataAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // position is one above the index in list, so position 1 opens list.get(0).
                startActivity(new Intent(WorkGuideActivity.this, GoodDataDetailActivity.class)
                        .putExtra("id", list.get(position - 1).getId()).putExtra("type", 1)
                        .putExtra("title", title));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a request is still pending, this refresh is held rather than sent.
        onRefresh();

    }

    private void getGoodData() {
        // Each request carries the category, the user's unionid and the current pageIndex as a
        // string, e.g. "2".
        HashMap map = new HashMap<>();
        map.put("typename", title);
        map.put("unionid", "" + unionid);
        map.put("localpagenum", pageIndex + "");
        UserApi.postMethod(handler, mContext, 2056, map, null, Urls.GET_TEXT_MESSAGE_LIST);
    }

    @Override
    public void onRefresh() {
        // A refresh asked for while a request is pending is not sent now; it waits for the reply
        // handler.
        if (pageRequests.holdRefresh()) {
            return;
        }
        // Reset before sending, so the reply sees page 1 and replaces the list.
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, load-more is ignored and its spinner stopped at once, so
        // pageIndex never skips a page.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // Advanced before sending, so the reply handler sees the page it asked for.
        pageIndex++;
        pageRequests.sent();
        getGoodData();

    }
}
