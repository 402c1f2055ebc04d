/*
 * Lists payment orders in a paged XRecyclerView and reloads from page 1 each time the fragment
 * resumes. onRefresh and onLoadMore set the page counter and call getGoodsOrderData. That method
 * posts the status and page number under request code 2061 and passes in the fragment's handler.
 * The result comes back to handleMsg as a Message whose arg1 carries that code. There, the refresh
 * and load-more indicators are closed and the progress dialog is dismissed.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.utils.Urls;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

/**
 * 缴费订单列表
 */
public class PaymentOrderFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    View list_no_data_lay;
    @Bind(R.id.reclyView)
    XRecyclerView reclyView;

    /**
     * This is the 1-based page number that is sent. Refresh resets it to 1, and each load-more
     * adds one before requesting. For example, a refresh followed by two load-mores sends
     * localpagenum "3".
     */
    private int cureentPage_ = 1;
    private String status;

    /**
     * The status is stored on the instance rather than in arguments, and it becomes the cidname
     * request parameter.
     */
    public static PaymentOrderFragment newInstance(String status) {
        PaymentOrderFragment fragment = new PaymentOrderFragment();
        fragment.setStatus(status);
        return fragment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {

        // Only arg1 2061, the code getGoodsOrderData passes, is acted on in the 10003 branch. In
        // the 10001 branch, 1077 shows a message and reloads from page 1.
        switch (msg.what) {
            case 10001:
                NewsResponse obj1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2061:
                        if (reclyView != null) {
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            hideProgress();
                        }
                        break;
                    case 1077:
                        showMessage("订单操作成功");
                        onRefresh();
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2061:
                        if (reclyView != null) {
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // Load-more stays off until the next onRefresh turns it back on.
                            reclyView.setLoadingMoreEnabled(false);
                        } else {
                            // If the list view is gone, this returns without dismissing the
                            // progress dialog.
                            return;
                        }
                        break;
                }
                hideProgress();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_common_reclyview;
    }


    @Override
    protected void onInitView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the list's layout setup is reapplied each time. The
        // following refresh discards any pages loaded beyond the first.
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        showProgress("努力加载中");
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 and turning load-more back on undoes the disabling done in the 10003
        // branch of handleMsg.
        cureentPage_ = 1;
        if (reclyView != null) {
            reclyView.setLoadingMoreEnabled(true);
        }
        // 获取订单数据
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request and is not rolled back if that request fails.
        cureentPage_++;
        // 获取订单数据
        getGoodsOrderData();
    }

    /**
     * 获取缴费订单数据
     */
    private void getGoodsOrderData() {
        HashMap map = new HashMap<String, String>();
        // Prefixing with an empty string turns a null status into the text "null", and the page
        // number into its decimal text.
        map.put("cidname", "" + status);
        map.put("localpagenum", "" + cureentPage_);
        map.put("unionid", "YOUR_UNIONID");
        // 2061 is the request code handleMsg matches in msg.arg1 when the reply arrives.
        UserApi.postMethod(handler, mContext, 2061, map, null, Urls.GET_PAYMENT_ORDER_LIST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
