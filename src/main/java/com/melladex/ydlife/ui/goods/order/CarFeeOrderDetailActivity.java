/*
 * Shows the detail of a single parking-space management fee payment. onInitView reads the order id
 * from the intent's "id" extra, sets up the title bar with a back button and calls getDetail.
 * getDetail shows progress and posts the id with request code 2069. handleMsg hides the progress
 * on success or failure. For a successful 2069 reply, it converts the data map into a
 * CarFeeOrderBean and calls setData, which fills the text views and picks the status icon from
 * paystate.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.CarFeeOrderBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 缴费明细---车位管理费
 */
public class CarFeeOrderDetailActivity extends AbsBaseActivity {
    @Bind(R.id.titlebar)
    MyTitleView mMyTitleView;

    @Bind(R.id.tv_serve_type)
    TextView tvServeType;

    @Bind(R.id.tv_address)
    TextView tvAddress;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.iv_status)
    ImageView ivStatus;

    @Bind(R.id.tv_car_num)
    TextView tvCarNum;

    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.tv_week)
    TextView tvWeek;

    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;

    @Bind(R.id.tv_oder_num)
    TextView tvOderNum;

    /**
     * Order id from the launching intent's "id" extra, sent as the orderid parameter of the detail
     * request.
     */
    private String orderid;

    /**
     * Last parsed detail. It stays null until a successful 2069 reply, and setData does nothing
     * while it is null.
     */
    private CarFeeOrderBean bean;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // what separates success (10001) from failure (10003). arg1 is matched against the 2069
        // that getDetail passes to UserApi.postMethod.
        switch (msg.what) {
            // 请求成功
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2069:

                        // The response data is taken as a raw map and converted field by field
                        // into a CarFeeOrderBean.
                        bean = GsonUtil.mapToBean((Map) result.getBdata(), CarFeeOrderBean.class);

                        setData();

                        break;

                    default:
                        break;
                }

                break;

            // 请求失败
            case 10003:
                hideProgress();
                // On failure only the progress is hidden, so every view keeps its layout text.
                int error_code = msg.arg1;

                break;

            default:
                break;
        }
    }

    /**
     * Copies the bean into the views. Each null string becomes empty text, and payamount gets a ￥
     * prefix, so "120" shows as ￥120.
     */
    private void setData() {
        if (bean != null) {
            tvServeType.setText("车位管理费");
            tvAddress.setText(bean.getAddress() != null ? bean.getAddress() : "");
            tvName.setText(bean.getTypename() != null ? bean.getTypename() : "");
            tvCarNum.setText(bean.getParkinglotnum() != null ? bean.getParkinglotnum() : "");
            // tvWeek receives paytype and tvTime receives starttime, whatever the view names
            // suggest.
            tvWeek.setText(bean.getPaytype() != null ? bean.getPaytype() : "");
            tvTime.setText(bean.getStarttime() != null ? bean.getStarttime() : "");
            tvMoney.setText(bean.getPayamount() != null ? "￥" + bean.getPayamount() : "");
            tvCreatTime.setText(bean.getPaytime() != null ? bean.getPaytime() : "");
            tvOderNum.setText(bean.getOrdernum() != null ? bean.getOrdernum() : "");
            // Only paystate 1 shows the success icon. Every other value shows the failure icon.
            if (bean.getPaystate() == 1) {
                ivStatus.setImageResource(R.drawable.jf_success_icon);
            } else {
                ivStatus.setImageResource(R.drawable.js_fail_icon);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_carfee_order_detail;
    }

    @Override
    protected void onInitView() {
        // The id must be read before getDetail, which sends it. The left title button only
        // finishes the activity.
        orderid = getIntent().getStringExtra("id");

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("缴费明细");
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

        getDetail();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. Until this runs, those fields
        // are null.
        ButterKnife.bind(this);
    }

    /**
     * 获取车位管理费详情
     */
    private void getDetail() {
        // Progress shown here is hidden in handleMsg on both the success and the failure path.
        showProgress("");
        HashMap map = new HashMap<>();

        map.put("orderid", orderid);

        // Request code 2069 comes back in msg.arg1, which handleMsg checks before parsing.
        UserApi.postMethod(handler, mContext,
                2069, map, null, Urls.GET_CAR_FEE_ORDER_DETAIL);
    }
}
