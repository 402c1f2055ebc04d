/*
 * Shows a payment result screen whose list has a header of order details above pages of goods
 * loaded from the server. getGoods posts the current page with request code 10050, and the reply
 * comes back to handleMsg through the handler. There, success fills or extends the goods list, and
 * failure rolls the page back. onRefresh and onLoadMore move cureentPage before sending, and
 * pageRequests keeps them from overlapping: a load-more during a pending request is dropped, while
 * a refresh is held and reissued from the reply handler.
 */
package com.melladex.ydlife.ui.goods;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.DrugstoreBean;
import com.melladex.ydlife.model.GoodsOrderListBean;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.ui.adapter.GoodsListAdapterNew;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.widget.YuanJiaoImageView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayResultActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {


    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    TextView tvPayResultType;//支付
    YuanJiaoImageView ivGoodImg;//商品图片
    LinearLayout llYuanjiaoBg;//商品图片背景
    TextView tvPharmacyName;//店铺名称
    ImageView ivGoodsNums;//共几个商品
    LinearLayout layPayResult;
    TextView tvPayOrderNum;
    TextView tvPayOrderTime;
    private List<DrugstoreBean> drugstores = new ArrayList<>();
    private GoodsOrderListBean goodsOrderListBean;
    /**
     * Page being requested or last loaded, starting at 1. It moves before each request so the
     * reply handler knows whether to replace or append.
     */
    private int cureentPage = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    /**
     * List handed to goodsAdapter. Page 1 replies replace its contents and later pages append to
     * it.
     */
    private List<MedicinesBean> goods = new ArrayList<>();
    private GoodsListAdapterNew goodsAdapter;
    @Override
    protected void handleMsg(Message msg) {
        // what selects the outcome: 1101 and 10003 show the message in obj, and 10001 carries a
        // NewsResponse. arg1 holds the request code, and 10050 is the goods list request from
        // getGoods.
        switch (msg.what) {
            case 1101:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            case 10003:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                // a failed page load rolls the page counter back
                switch (msg.arg1) {
                    case 10050:
                        // The pending request is over even though it failed, so a held refresh can
                        // now go out.
                        pageRequests.replied();
                        // For example, a load-more that moved the page from 2 to 3 and failed puts
                        // it back to 2, so the next load-more asks for 3 again; page 1 stays at 1.
                        if (cureentPage > 1) {
                            cureentPage--;
                        }
                        if (mRecyclerView != null) {
                            // Returning here leaves the refresh and load-more indicators running
                            // while the reissued page 1 request is pending; that request's reply
                            // completes them.
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                        }
                        break;
                }
                break;
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 10050://随时购商品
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
                            List<MedicinesBean> medicine_temps = GsonUtil.getMedicinesList(result.getData());
                            // Page 1 replaces the list, so a refresh that returns no goods leaves
                            // it empty. Later pages only append; for example, page 2 with 10 items
                            // adds them after page 1's items.
                            if (cureentPage == 1) {
                                goods.clear();
                            }
                            if (medicine_temps != null && medicine_temps.size() > 0)
                                goods.addAll(medicine_temps);
                            goodsAdapter.notifyDataSetChanged();

                            // Load-more is turned off when the reply reports no next page and back
                            // on otherwise, so a refresh re-enables it after the end was reached.
                            if (!result.getPage().isHasNext()) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            hideProgress();

                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onInitView() {
        // Hidden again by handleMsg when a reply comes in, whatever its outcome.
        showProgress("");
        goodsOrderListBean= (GoodsOrderListBean) getIntent().getSerializableExtra("goodsOrderListBean");
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("支付结果");
        topTitle.setBgColor(3);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setRightTxtTitle("完成");
        topTitle.setRightTxtVisibility(View.VISIBLE);
        topTitle.setRightTxtListener(new MyTitleView.RightTxtListener() {
            @Override
            public void onRightTxtClick() {

            }
        });
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // The helper runs first and the single-column vertical StaggeredGridLayoutManager is set
        // after it, so this manager is the last one applied.
        XRecyclerViewHelper.init().setLinearLayout(this,mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingListener(this);

        // The header's views are looked up in the inflated header, not in the activity layout, and
        // addHeaderView places the header above the goods rows.
        View headerView = View.inflate(this, R.layout.item_pay_result_header, null);
        //支付
        tvPayResultType = (TextView) headerView.findViewById(R.id.tv_pay_result_type);
        //商品图片
        ivGoodImg = (YuanJiaoImageView) headerView.findViewById(R.id.iv_good_img);
        //商品图片布局背景
        llYuanjiaoBg= (LinearLayout) headerView.findViewById(R.id.llYuanjiaoBg);
        //店铺名称
        tvPharmacyName = (TextView) headerView.findViewById(R.id.tv_pharmacy_name);
        //商品数
        ivGoodsNums = (ImageView) headerView.findViewById(R.id.iv_goods_nums);
        layPayResult = (LinearLayout) headerView.findViewById(R.id.lay_pay_result);
        tvPayOrderNum= (TextView) headerView.findViewById(R.id.tv_pay_order_num);
        tvPayOrderTime= (TextView) headerView.findViewById(R.id.tv_pay_order_time);
        mRecyclerView.addHeaderView(headerView);
        // The adapter receives the handler and the goods list that handleMsg fills;
        // notifyDataSetChanged there redraws the rows.
        goodsAdapter = new GoodsListAdapterNew(this, handler, goods);
        mRecyclerView.setAdapter(goodsAdapter);
        setView();
        // The first page goes out directly, with cureentPage at 1.
        getGoods();
    }

    private void getGoods() {

        Map<String, Object> params = new HashMap<>();
        // pageIndex is sent as a string built from cureentPage, while isRecommend is sent as the
        // integer 1.
        params.put("isRecommend", 1);
        params.put("pageIndex", "" + cureentPage);
        UserApi.postMethod(this.handler, this.mContext,
                10050, params, null, Urls.MEDICINELIST);
    }

    private void setView() {
    }

    @Override
    public void onRefresh() {
        // While a request is pending, the refresh is held instead of sent; the reply handler later
        // takes it and calls onRefresh again.
        if (pageRequests.holdRefresh()) {
            return;
        }
        cureentPage=1;
        pageRequests.sent();
        getGoods();
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pending request is dropped, not held. Its indicator is stopped at
        // once so the list does not stay in the loading state.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // The page moves forward before the request, and a failure reply moves it back.
        cureentPage++;
        pageRequests.sent();
        getGoods();

    }
}
