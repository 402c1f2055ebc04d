/*
 * Shows a paged list of talents with a follow button on each row, and switches to an empty-state
 * layout when no rows are left. List and follow requests go out through UserApi.postMethod, and
 * handleMsg sorts replies by the request code in arg1. A PageRequests instance keeps one list
 * request in flight at a time and holds a refresh until the pending reply arrives. A static
 * handler takes follow-state changes posted by DaRenHomeActivity for the row that opened it.
 */
package com.melladex.ydlife.ui.serve.social;

import android.os.Bundle;
import android.os.Handler;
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
import com.melladex.ydlife.model.DaRenInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.TalentListBean;
import com.melladex.ydlife.model.TalentListInfoBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.DaRenListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaRenListActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Static so DaRenHomeActivity can post a 2140 message with the updated profile; it is nulled
     * in onDestroy, which makes that sender skip.
     */
    public static Handler handler_;

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private DaRenListAdapter recyclerAdapter;

    /**
     * Rows handed to recyclerAdapter; each change below is followed by a notify call.
     */
    private List<TalentListBean> list = new ArrayList<>();

    //数据加载相关
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();

    /**
     * Stays empty when no user record is found, and is then sent as the list request's unionid.
     */
    private String unionid = "";

    private UserBean user;

    /**
     * Layout position of the row whose follow button was tapped, read back when the 2127 reply
     * arrives.
     */
    private int position;

    /**
     * Id of the talent on the tapped row, sent as aunionid.
     */
    private String aunionid;

    /**
     * 1 to follow or 0 to unfollow, chosen as the opposite of the tapped row's attentionstate.
     */
    private int dowhat = 1;

    /**
     * Empty-state layout shown in place of the list when the list has no rows.
     */
    private View listNoDataLay;


    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2125://达人列表
                        // Marking the reply before takeHeldRefresh lets the onRefresh below send
                        // page 1 straight away; returning early leaves the indicators running for
                        // that new request.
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
                            TalentListInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), TalentListInfoBean.class);
                            List<TalentListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getTalentlist(), TalentListBean.class);
                            // Page 1 clears the old rows first; later pages are appended.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();

                            // A successful but empty first page shows the empty-state layout and
                            // hides the list.
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                            // With totalpagenum "2", page 1 keeps load-more on and page 2 turns it
                            // off; a total that is not a number makes parseInt throw.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                    case 2127://关注/取消关注
                        // The row is updated in place from dowhat without fetching again; layout
                        // position minus 1 is the list index, so layout position 1 is list.get(0).
                        list.get(position - 1).setAttentionstate(dowhat + "");

                        recyclerAdapter.notifyItemChanged(position, "update");

                        break;
                }
                break;
            case 10003:
                // No progress is hidden here, unlike in DaRenHomeActivity.
                switch (msg.arg1) {
                    case 2125://达人列表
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
                                // A failed page 4 returns pageIndex to 3, so the next load-more
                                // asks for page 4 again.
                                pageIndex--;
                            }

                            // After a failed first page the list is empty, so the empty state
                            // shows; a failed later page keeps the rows already loaded visible.
                            if (list == null || list.size() <= 0) {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 2127://关注/取消关注
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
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
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        // Looked up directly because no field is bound to it.
        listNoDataLay = findViewById(R.id.list_no_data_lay);

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("达人榜");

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
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new DaRenListAdapter(mContext, R.layout.da_ren_list_item, list);
        mRecyclerView.setAdapter(recyclerAdapter);

        mRecyclerView.setLoadingListener(this);

        recyclerAdapter.setOnCareListener(new DaRenListAdapter.OnCareListener() {
            @Override
            public void care(TalentListBean item, int layoutPosition) {
                // Only the value "1" counts as followed, so the tap unfollows; any other value
                // follows.
                if ("1".equals(item.getAttentionstate())) {
                    dowhat = 0;
                } else {
                    dowhat = 1;
                }
                aunionid = item.getTal_unionid();

                position = layoutPosition;

                updateAttention();
            }
        });

        onRefresh();
    }

    /**
     * Sends the follow toggle with code 2127 for aunionid, using dowhat as set by the row
     * listener.
     */
    private void updateAttention() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dowhat", dowhat + "");//0:取消关注;1:发布关注
        params.put("unionid", user.getUnionid() + "");//点击关注人的unionid
        params.put("aunionid", aunionid + "");//被关注人的unionid

        UserApi.postMethod(handler, mContext, 2127, params, null, Urls.UPDATE_ATTENTION);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests page pageIndex with code 2125; callers mark pageRequests.sent() first.
     */
    private void getGoodData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionid", unionid + "");
        params.put("localpagenum", pageIndex + "");

        UserApi.postMethod(handler, mContext, 2125, params, null, Urls.GET_TALENT_LIST);
    }


    @Override
    public void onRefresh() {
        // While a list request is pending, the refresh is held and replayed by the reply handler
        // instead of being sent now.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        // Ends the footer's loading state without a request, so pageIndex stays put while another
        // page is pending.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        pageIndex++;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A 2140 message carries a DaRenInfoBean and the row's layout position in arg1; only
        // attentionstate is copied, with the offset of 1, and the row is redrawn with the "update"
        // payload.
        handler_ = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2140:
                        DaRenInfoBean bean = (DaRenInfoBean) msg.obj;
                        int updatePosition = msg.arg1;
                        list.get(updatePosition - 1).setAttentionstate(bean.getAttentionstate() + "");

                        recyclerAdapter.notifyItemChanged(updatePosition, "update");
                        break;
                    default:
                        break;
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing queued messages and the static field makes DaRenHomeActivity's null check skip
        // posting here.
        if (handler_ != null) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }

}
