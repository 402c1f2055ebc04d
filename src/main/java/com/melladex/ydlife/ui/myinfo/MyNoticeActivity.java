/*
 * Shows the user's notices as a paged list that reloads from page 1 on each resume and grows by
 * one page with each load-more gesture. onRefresh and onLoadMore set pageIndex and call
 * getGoodData, which posts the unionid and page number with request code 2110. handleMsg receives
 * the reply, merges that page into list, updates the adapter and switches between the list and the
 * empty layout. A PageRequests instance shared by these methods keeps one list request at a time:
 * load-more is refused while a request is pending, and a refresh asked for meanwhile is replayed
 * when the reply arrives.
 */
package com.melladex.ydlife.ui.myinfo;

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
import com.melladex.ydlife.model.MessageBean;
import com.melladex.ydlife.model.MessageRespBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MyNoticeAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNoticeActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    /**
     * 1-based page number sent as localpagenum. A reply while it is 1 rebuilds the list; a reply
     * for any higher value appends to it.
     */
    private int                          pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    /**
     * Stays empty when no user is stored, and requests then go out with an empty unionid.
     */
    private String unionid="";
    private MyNoticeAdapter recyclerAdapter;
    /**
     * The same object is given to the adapter, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<MessageBean> list = new ArrayList<>();
    private UserBean user;
    /**
     * Found by ID in onInitView instead of through ButterKnife. It is shown in place of the list
     * whenever the list is empty.
     */
    View listNoDataLay;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: // 请求成功

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2110: // 消息列表
                        // The pending mark is cleared for every 2110 reply before anything else,
                        // so the onRefresh called below is not held back by this same request.
                        pageRequests.replied();
                        // A null recycler view skips all handling, including the replay of a held
                        // refresh.
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both the pull-to-refresh and load-more indicators are stopped,
                            // because this reply may answer either gesture.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // The body is read as a map into MessageRespBean, and its messagelist
                            // is converted item by item into MessageBean objects.
                            MessageRespBean bean = GsonUtil.mapToBean(((Map<String, String>) result.getBdata()), MessageRespBean.class);
                            List<MessageBean> list_goods = null;
                            list_goods = GsonUtil.convertListMap2ListBean(bean.getMessagelist(),MessageBean.class);
                            // Page 1 replaces the list, and later pages append. Example: after
                            // pages 1 and 2 with 10 notices each the list holds 20, and a refresh
                            // reply carrying 10 notices brings it back to 10.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // The empty layout and the list swap visibility, so only one of them
                            // is shown.
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                            // Load more turns off only when pageIndex equals the reported total.
                            // With totalpagenum "3", pages 1 and 2 leave it on and page 3 turns it
                            // off. A null or non-numeric total makes parseInt throw out of
                            // handleMsg.
                            Integer total_page = Integer.parseInt(bean.getTotalpagenum());
                            if (pageIndex == total_page) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }

                        }

                        break;

                }
                break;

            case 10003: // 请求失败
                switch (msg.arg1) {
                    case 2110:
                        // As on success, the pending mark is cleared and a held refresh takes
                        // priority over handling this failure.
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }

                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // After a failure, load more stays off until a later successful reply
                            // turns it back on.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // A failed page 1 empties the list. A failed later page steps
                            // pageIndex back so it matches the last page shown: a failed request
                            // for page 3 leaves pageIndex at 2, and the rows from pages 1 and 2
                            // stay.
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

            default:
                break;
        }
    }


    @Bind(R.id.topTitle)
    MyTitleView mMyTitleView;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_notice;
    }

    @Override
    protected void onInitView() {
        // Only the unionid is kept from the stored user.
        user = new UserDBUtils(mContext).getDbUserData();
        if(user !=null){
           unionid = user.getUnionid();
        }
        listNoDataLay=findViewById(R.id.list_no_data_lay);
        mMyTitleView.setVisibility(View.VISIBLE);

        mMyTitleView.setTitle("我的通知");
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



        // The helper's layout setup is followed by a single-column vertical staggered grid, which
        // places one item per row.
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1));
        // The adapter gets the shared list and this activity's handler.
        recyclerAdapter = new MyNoticeAdapter(mContext,list,handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);

        // Item clicks are accepted but do nothing.
        recyclerAdapter.setOnRecyclerViewItemListener(new MyNoticeAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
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
        // Each resume reloads from page 1. If a request is still pending, the refresh is held and
        // replayed when that reply arrives.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // While a request is pending, the refresh is recorded and this call returns, so pageIndex
        // is never reset under a request that is in flight.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        // The request is marked pending before it is sent, so a refresh or load-more in the
        // meantime sees it.
        pageRequests.sent();
        getGoodData();
    }

    private void getGoodData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("unionid", "" + unionid);
        // Example: the third load-more after a refresh sends localpagenum 4.
        params.put("localpagenum", "" + pageIndex);

        UserApi.postMethod(handler, mContext, 2110, params, null, Urls.GET_MESSAGE_LIST);
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, load-more is refused. loadMoreComplete stops the footer
        // indicator so the gesture can be tried again, and pageIndex stays as it is.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // pageIndex advances before the request is sent, which is why a failed later page steps it
        // back in handleMsg.
        pageIndex++;
        pageRequests.sent();
        getGoodData();

    }
}
