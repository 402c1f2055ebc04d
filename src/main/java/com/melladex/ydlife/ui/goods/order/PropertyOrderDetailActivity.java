/*
 * Shows the details of one property payment order, looked up by the "id" intent extra. onInitView
 * configures the title bar and calls getDetail, which shows a progress dialog and posts the order
 * id under request code 2067. handleMsg receives the reply, dismisses the dialog, converts the
 * response data map into a PropertyOrderBean and hands it to setData to fill the views. Nothing is
 * filled in until that reply arrives.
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
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.PropertyOrderBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 物业缴费详情
 */

public class PropertyOrderDetailActivity extends AbsBaseActivity {

    private String orderid;
    @Bind(R.id.top_title)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_serve_type)
    TextView tvServeType;//服务类型
    @Bind(R.id.tv_address)
    TextView tvAddress;//地址
    @Bind(R.id.tv_name)
    TextView tvName;//联系人
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;//日期
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_money)
    TextView tvMoney;//支付总金额
    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;//支付时间
    @Bind(R.id.tv_oder_num)
    TextView tvOderNum;//订单编号
    PropertyOrderBean bean;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                hideProgress();
                // The progress dialog from getDetail is dismissed in both the 10001 and 10003
                // branches, whatever the request code.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2067:
                        // The response data is cast to a Map before conversion, so the data must
                        // arrive as a JSON object.
                        bean = GsonUtil.mapToBean(((Map) result.getBdata()), PropertyOrderBean.class);
                        setData();
                        break;
                }
                break;
            case 10003:
                hideProgress();
                break;
        }
    }

    /**
     * Nothing is written when the bean is null, so the views keep their layout defaults.
     */
    private void setData() {
        if (bean != null) {
            tvServeType.setText("物业费");
            // A null field shows as empty text rather than the word null.
            tvAddress.setText(bean.getAddress() != null ? bean.getAddress() : "");
            tvName.setText(bean.getOperators() != null ? bean.getOperators() : "");
            tvStartTime.setText(bean.getStarttime() != null ? bean.getStarttime() : "");
            tvWeek.setText(bean.getPaytype() != null ? bean.getPaytype() : "");
            // The amount gets the yuan sign prefix. For example, a payamount of 120.5 is shown as
            // ￥120.5.
            tvMoney.setText(bean.getPayamount() != null ? "￥" + bean.getPayamount() : "");
            tvCreatTime.setText(bean.getPaytime() != null ? bean.getPaytime() : "");
            tvOderNum.setText(bean.getOrdernum() != null ? bean.getOrdernum() : "");
            // The state is compared as a number equal to 1.0. Any other value, such as 0 or 2,
            // shows the failure icon.
            if (bean.getPaystate() == 1.0) {//支付状态  1支付成功
                ivStatus.setImageResource(R.drawable.jf_success_icon);
            } else {
                ivStatus.setImageResource(R.drawable.js_fail_icon);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_property_oder_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        // This is the order id sent as the orderid parameter; a missing extra leaves it null.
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

    private void getDetail() {
        showProgress("");
        // 2067 is the request code that handleMsg matches in msg.arg1 to recognise this reply.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("orderid", orderid);//订单id
        UserApi.postMethod(handler, mContext, 2067, mParams,
                null, Urls.GET_PROPERTY_ORDER_DETAIL);
    }


}
