/*
 * Lists the logged-in user's refund orders page by page, with pull-to-refresh, load-more and an
 * empty-state layout that reloads when tapped. onResume and the empty-state tap call onRefresh,
 * which resets to page 1, and onLoadMore advances the page. Both go through getGoodsOrderData,
 * which posts only when UserUtil.isLogin is true. Replies tagged 1075 arrive in handleMsg, which
 * fills list and switches between the list and empty-state views. handleMsg also opens a
 * phone-call dialog for a 1076 message, using the number read from stored common parameters in
 * onCreate.
 */
package com.melladex.ydlife.ui.goods.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.CommonParamsDBUtils;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CommonParameterBean;
import com.melladex.ydlife.model.GoodsOrderListBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.UserUtil;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetundOrderActivity extends AbsBaseActivity implements
        XRecyclerView.LoadingListener {


    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.xrecyclerview)
    XRecyclerView reclyView;

    @Bind(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @Bind(R.id.list_no_data_tv)
    TextView list_no_data_tv;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    @Bind(R.id.lay_line)
    View layLine;

    /**
     * Page the next request asks for. Refresh sets it to 1, and load-more adds 1 before sending,
     * so for example 2 becomes 3.
     */
    private int cureentPage_ = 1;

    private UserBean user;
    private HashMap map;
    private String phone;
    private Activity context;

    /**
     * Rows kept across pages; a page-1 reply or a logged-out resume clears them.
     */
    private List<GoodsOrderListBean> list = new ArrayList<>();


    /**
     * Every 10001 or 10003 message hides the progress first, whichever request it answers.
     */
    @Override
    protected void handleMsg(Message msg) {

        switch (msg.what) {
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1075:
                        if (reclyView != null) {
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            List<GoodsOrderListBean> list_media1 = GsonUtil.getGoodsOrderListBeanList(result.getData());

                            // A page-1 reply replaces the rows, and later pages append to them.
                            if (cureentPage_ == 1) {
                                list.clear();
                            }
                            if (list_media1 != null && list_media1.size() > 0) {
                                list.addAll(list_media1);
                            }
                            // The reply's page info decides load-more. When it reports no next
                            // page, pulling further stays off until a later reply reports one.
                            if (!result.getPage().isHasNext()) {
                                reclyView.setLoadingMoreEnabled(false);
                            } else {
                                reclyView.setLoadingMoreEnabled(true);
                            }
                            if (list != null && list.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }

                        }
                        break;
                }
                break;
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 1075:
                        if (reclyView != null) {
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            reclyView.setLoadingMoreEnabled(false);
                            // A page-1 reply here empties the list, and a later page keeps the
                            // rows already loaded.
                            if (cureentPage_ == 1) {
                                list.clear();
                            }
                            break;
                        }
                        // Unbound views end the handling here, before the visibility update below.
                        return;
                }
                // Reached after the 1075 branch breaks, or for any other arg1, so the empty-state
                // layout shows whenever list has no rows.
                if (list != null && list.size() > 0) {
                    list_no_data_lay.setVisibility(View.GONE);
                    reclyView.setVisibility(View.VISIBLE);
                } else {
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    reclyView.setVisibility(View.GONE);
                }
                break;
            case 1076:
                // The cast means a 1076 message must carry a GoodsOrderListBean in obj. Only arg1
                // 5 acts, offering to dial phone, which is null when no common parameters were
                // stored.
                GoodsOrderListBean order = (GoodsOrderListBean) msg.obj;
                if (order != null) {
                    switch (msg.arg1) {
                        case 5:
                            Util.dialPhoneDialog(mContext, phone, "是否拨打客服电话？");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a bound view right after super.onCreate, so binding must be done by then. A tap
        // reloads page 1.
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        CommonParameterBean commonParameterBean = new CommonParamsDBUtils(mContext).getDbData();
        if (commonParameterBean != null) {
            phone = commonParameterBean.getKefuphone();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        XRecyclerViewHelper.init().setLinearLayout(mContext, reclyView);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL));
        // A logged-out resume drops the cached rows. onRefresh then sends nothing, since
        // getGoodsOrderData checks login too.
        if (!UserUtil.isLogin(context)) {
            list.clear();
        }
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_xreclyview;
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("退款订单");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                RetundOrderActivity.this.finish();
            }
        });
        topTitle.setBgColor(2);
    }

    private void getGoodsOrderData() {
        if (UserUtil.isLogin(context)) {
            // The user is read again for each request, so the current id is sent.
            user = new UserDBUtils(mContext).getDbUserData();
            map = new HashMap();
            map.put("pageIndex", "" + cureentPage_);
            map.put("userId", "" + user.getId());
            // The map is raw, so type goes in as the Integer 1 while the other values are strings.
            map.put("type", 1);
            UserApi.postMethod(handler, mContext, 1075, map, null, Urls.GET_RETURN_ORDER_LIST);
        }
    }

    @Override
    public void onRefresh() {
        cureentPage_ = 1;
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        cureentPage_++;
        getGoodsOrderData();
    }


}
