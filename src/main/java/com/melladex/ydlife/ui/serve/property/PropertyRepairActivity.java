/*
 * Shows a paged list of repair requests for the stored user, with two tabs that switch a state
 * filter and a button that opens RepairApplyActivity. onRefresh and onLoadMore set pageIndex and
 * post a list request through getRepairData; the reply comes back to handleMsg, which replaces or
 * extends list and updates the adapter, the empty-state view and load-more. pageRequests is shared
 * by all three: a refresh asked for while a request is pending is re-issued once the reply
 * arrives, and load-more is refused while one is pending. The sign extra picks the title and
 * whether the type row and commit button show.
 */
package com.melladex.ydlife.ui.serve.property;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.RepairBean;
import com.melladex.ydlife.model.RepairBeanInfo;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物业报修
 */
public class PropertyRepairActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {


    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.line_my_repair)
    View lineMyRepair;
    @Bind(R.id.ll_my_repair)
    LinearLayout llMyRepair;
    @Bind(R.id.line_finish)
    View lineFinish;
    @Bind(R.id.ll_repair_finish)
    LinearLayout llRepairFinish;
    @Bind(R.id.m_recycler_view)
    XRecyclerView mRecyclerView;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.ll_type)
    LinearLayout llType;

    private int sign;  // 1-报修记录  2-物业报修，其他-我要报修
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    /**
     * Filter value sent as cstate; the two tabs set it to 5 or 2 and start again from page 1.
     */
    private int cstate = 5;
    private String unionid = "";
    private UserBean user;

    /**
     * Items shown so far, in page order; item clicks index into it.
     */
    private List<RepairBean> list = new ArrayList<>();
    private RepairListAdapter recyclerAdapter;
    private View listNoDataLay;


    @Override
    protected void handleMsg(Message msg) throws Exception {

        //处理结果
        NewsResponse<String> result;
        // Only the 10001 and 10003 branches act; both check arg1 against 2040, the code
        // getRepairData passes to UserApi.postMethod.
        switch (msg.what) {
            case 10001:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2040:
                        // Marked replied before the view check, so the pending state is cleared
                        // even when the views have been unbound.
                        pageRequests.replied();

                        if (null != mRecyclerView) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both end calls run because the reply may answer either a
                            // pull-to-refresh or a load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();

                            // bdata is expected to be a map; the cast fails otherwise and the
                            // exception leaves handleMsg.
                            RepairBeanInfo bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), RepairBeanInfo.class);

                            List<RepairBean> list_goods = GsonUtil
                                    .convertListMap2ListBean(bean.getRepairlist(), RepairBean.class);

                            // Page 1 replaces the list and any later page appends: a reply for
                            // pageIndex 2 adds its items after page 1's.
                            if (pageIndex == 1) {
                                list.clear();
                            }

                            if (null != list_goods && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();

                            // With no items, the empty-state layout takes the list's place, as
                            // with a filter that matches nothing on page 1.
                            if (null != list && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                            // Load-more turns off once the current page reaches the server's page
                            // count. For example, totalpagenum "3" with pageIndex 3 turns it off.
                            // parseInt throws on a non-numeric value, and handleMsg lets that
                            // exception out.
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
                    case 2040:
                        pageRequests.replied();
                        if (null != mRecyclerView) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setLoadingMoreEnabled(false);

                            // Load-more is turned off here. On page 1 the list is emptied; on a
                            // later page the increment from onLoadMore is undone, so pageIndex 3
                            // goes back to 2 and the items already shown stay.
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                            }

                            if (null != list && list.size() > 0) {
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
        return R.layout.activity_property_repair;
    }

    @Override
    protected void onInitView() {

        // With no stored user, unionid stays the empty string and is sent as is.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // Falls back to the field's current value, 0, when the extra is absent, which lands in the
        // else branch below.
        sign = getIntent().getIntExtra("sign", sign);

        topTitle.setVisibility(View.VISIBLE);


        if (sign == 1) {
            topTitle.setTitle("报修记录");
            llType.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);

        }else if (sign == 2) {
            topTitle.setTitle("物业报修");
            llType.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);

        } else {
            topTitle.setTitle("我要报修");
            llType.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
        }

        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);


        listNoDataLay = findViewById(R.id.list_no_data_lay);
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // One-column staggered grid set after the helper's setup, so it is the layout manager in
        // use.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new RepairListAdapter(mContext, list, handler);

        recyclerAdapter.setSign(sign);
        mRecyclerView.setAdapter(recyclerAdapter);

        mRecyclerView.setLoadingListener(this);



        recyclerAdapter.setOnRecyclerViewItemListener(new RepairListAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {

                // The reported position is one ahead of the list index, so position 1 opens
                // list.get(0).
                startActivity(new Intent(PropertyRepairActivity.this, RepairDetailActivity.class)
                        .putExtra("id", list.get(position - 1).getRepairid()));
            }
        });

        // onResume calls onRefresh as well; if this first request is still pending then, that
        // refresh is held and re-run when the reply comes in.
        onRefresh();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //刷新
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @OnClick({R.id.ll_my_repair, R.id.ll_repair_finish, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_repair:
                lineMyRepair.setBackgroundColor(lineMyRepair.getResources().getColor(R.color.mainnew));
                lineFinish.setBackgroundColor(lineMyRepair.getResources().getColor(R.color.white));
                // Changing the filter restarts paging from page 1, so the reply replaces the list.
                cstate = 5;
                onRefresh();
                break;
            case R.id.ll_repair_finish:
                lineFinish.setBackgroundColor(lineMyRepair.getResources().getColor(R.color.mainnew));
                lineMyRepair.setBackgroundColor(lineMyRepair.getResources().getColor(R.color.white));
                cstate = 2;
                onRefresh();
                break;
            case R.id.btn_commit:
                // Opening the form sends no request here; the list reloads through onResume on
                // return.
                startActivity(new Intent(mContext, RepairApplyActivity.class));


                break;

        }
    }


    //获取报修列表数据
    private void getRepairData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("cstate", cstate);
        // pageIndex is sent as a string, while cstate goes as an int.
        map.put("localpagenum", pageIndex + "");
        UserApi.postMethod(handler, mContext, 2040, map, null, Urls.GET_REPAIR_LIST);
    }

    @Override
    public void onRefresh() {
        // While a request is pending, holdRefresh defers this call, and handleMsg runs onRefresh
        // again when the reply arrives.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getRepairData();
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pending request only stops its spinner; pageIndex is left unchanged
        // so no page is skipped.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // The increment happens before the request; handleMsg's 10003 branch undoes it.
        pageIndex++;
        pageRequests.sent();
        getRepairData();
    }
}
