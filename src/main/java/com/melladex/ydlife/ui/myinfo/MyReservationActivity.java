/*
 * Lists the stored user's reservations page by page and opens a reservation's detail screen on
 * tap. onCreate binds the views and reads the user, onInitView builds the title bar and the list,
 * and each onResume calls onRefresh. onRefresh and onLoadMore set pageIndex and call getData,
 * which posts request code 1605. handleMsg merges each reply into list and updates the adapter and
 * the empty layout. A PageRequests instance shared by these methods keeps one list request at a
 * time and replays a refresh that was asked for while a request was pending.
 */
package com.melladex.ydlife.ui.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.PreOrderListBean;
import com.melladex.ydlife.model.PreOrderListInfoBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MyReservationAdapter;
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
 * 我的预约
 */
public class MyReservationActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.topTitle)
    MyTitleView mMyTitleView;
    @Bind(R.id.recyclerview)
    XRecyclerView reclyView;
    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * 1-based page number sent as localpagenum. Page 1 rebuilds the list, and later pages append
     * to it.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    private UserBean user;
    /**
     * Created in onInitView and passed to the adapter; after that it is only cleared and appended
     * in place.
     */
    private List<PreOrderListBean> list;
    private int id;
    private MyReservationAdapter recyclerAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_reservation;
    }

    @Override
    protected void onInitView() {
        list = new ArrayList<>();

        mMyTitleView.setVisibility(View.VISIBLE);


        mMyTitleView.setTitle("我的预约");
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


        XRecyclerViewHelper.init().setLinearLayout(this, reclyView);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1));
        // The adapter receives this list and the handler.
        recyclerAdapter = new MyReservationAdapter(this, handler, list);
        recyclerAdapter.setOnRecyclerViewItemListener(new MyReservationAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {

                // The listener's position is one past the list index, so position 1 opens
                // list.get(0). The detail screen receives that reservation's ordersnpart under the
                // "ordersnpart" key.
                startActivity(new Intent(mContext, MyReservationDetailActivity.class)
                        .putExtra("ordersnpart",list.get(position - 1).getOrdersnpart()));

            }
        });
        reclyView.setAdapter(recyclerAdapter);
        reclyView.setLoadingListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read once here; getData sends this user's unionid with every list request.
        user = new UserDBUtils(mContext).getDbUserData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so a cancelled reservation shows its new status.
        onRefresh();
    }


    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: // 请求成功
                // Every successful reply hides the progress indicator before the request code is
                // checked.
                hideProgress();

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1605: // 预约列表
                        // The pending mark is cleared first, so the onRefresh called below is not
                        // held back by this same request.
                        pageRequests.replied();
                        if (reclyView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both the pull-to-refresh and load-more indicators are stopped,
                            // because the reply may answer either gesture.
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            // The body map becomes a PreOrderListInfoBean, and its preorderlist is
                            // converted into PreOrderListBean rows.
                            PreOrderListInfoBean bean = GsonUtil.mapToBean(((Map<String, String>) result.getBdata()), PreOrderListInfoBean.class);
                            List<PreOrderListBean> list_media1 = GsonUtil.convertListMap2ListBean(bean.getPreorderlist(), PreOrderListBean.class);
                            // Page 1 replaces the list. Later pages add their rows after the ones
                            // already shown.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_media1 != null && list_media1.size() > 0) {
                                list.addAll(list_media1);
                            }

                            recyclerAdapter.notifyDataSetChanged();
                            // Load-more state changes only when a total is present; otherwise the
                            // previous setting stays. Example: with totalpagenum "2", page 1
                            // enables load more, and page 2 or any higher page disables it.
                            if (bean.getTotalpagenum() != null) {
                                if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                    reclyView.setLoadingMoreEnabled(false);
                                } else {
                                    reclyView.setLoadingMoreEnabled(true);
                                }
                            }

                            // The empty layout and the list swap visibility, so only one of them
                            // is shown.
                            if (list != null && list.size() > 0) {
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

            case 10003: // 请求失败
                switch (msg.arg1) {
                    case 1605:
                        // Failure handling follows the same order as success: clear the pending
                        // mark, then replay a held refresh before anything else.
                        pageRequests.replied();
                        if (reclyView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            // Load more stays off until a successful reply enables it again. After
                            // a failed later page, pageIndex keeps the number that failed and the
                            // rows already shown stay.
                            reclyView.setLoadingMoreEnabled(false);
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }

                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }

                            // This break leaves only the inner switch, so control reaches
                            // hideProgress below. The held-refresh path and a null recycler view
                            // return before it.
                            break;
                        }
                        return;

                }
                // Reached after a 1605 failure handled above, or for a failure with any other
                // request code.
                hideProgress();
                break;

            default:
                break;
        }
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("unionid", user.getUnionid());
        // Example: after a refresh and two load-mores, this sends localpagenum 3.
        params.put("localpagenum", "" + pageIndex);
        UserApi.postMethod(handler, mContext, 1605, params, null, Urls.GET_MY_RESERVATION_LIST);
    }

    @Override
    public void onRefresh() {
        // While a request is pending, the refresh is recorded and replayed from handleMsg, so
        // pageIndex is never reset under a request that is in flight.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        // The request is marked pending before it is sent, so gestures made in the meantime see
        // it.
        pageRequests.sent();
        getData();
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, load-more is refused. loadMoreComplete stops the footer
        // indicator, and pageIndex stays as it is.
        if (pageRequests.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        // pageIndex advances before the request is sent, so the reply handler sees the page that
        // was asked for.
        pageIndex++;
        pageRequests.sent();
        getData();
    }


}
