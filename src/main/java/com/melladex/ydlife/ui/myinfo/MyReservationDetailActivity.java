/*
 * Shows one reservation, chosen by the "ordersnpart" intent extra, and lets the user cancel it
 * while its status is "1". onInitView reads the stored user's unionid, sets up the title bar and
 * posts request 2105. Responses return through handler into handleMsg, with the request code in
 * arg1: what 10001 carries a result and what 10003 carries text to show. A 2105 result fills bean
 * and renders it. The cancel button opens a confirmation dialog tagged 2106; an arg2 of 1 from it
 * posts request 2107, and a 2107 result closes the screen.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.PreOrderDetailBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约详情
 */

public class MyReservationDetailActivity extends AbsBaseActivity {

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_bei_zhu)
    TextView tvBeiZhu;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Holds the last loaded detail; cancel reads its ordersnpart, so cancelling sends nothing
     * until a 2105 result has arrived.
     */
    private PreOrderDetailBean bean;
    /**
     * Stays "" when no user is stored, and the detail request then sends that empty value.
     */
    private String unionid = "";
    private UserBean user;
    private String ordersnpart;

    @Override
    protected void handleMsg(Message msg) throws Exception {

        // The outer switch picks the kind of message, and the inner switches pick the request it
        // belongs to.
        switch (msg.what) {
            case 10003:


                // Both requests share the same error path, which shows the text if there is any
                // and does nothing else.
                switch (msg.arg1) {
                    case 2105://预约详情
                    case 2107://取消预约
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());

                        }


                        break;
                    default:

                        break;

                }

                break;
            case 10001:

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {


                    case 2105://预约详情

                        // For request 2105 the response's bdata is treated as a key/value map and
                        // converted into PreOrderDetailBean before it is rendered.
                        bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), PreOrderDetailBean.class);

                        setData();


                        break;
                    case 2107://取消预约


                        showMessage("取消成功");
                        // Closes the screen right after the cancel succeeds.
                        finish();

                        break;
                    default:
                        break;
                }

                break;


            // 2106 is the code handed to Util.hintTwo, so the dialog's answer arrives here through
            // the same handler.
            case 2106:
                switch (msg.arg2) {
                    // Only an arg2 of 1 triggers the cancel request; any other value is ignored.
                    case 1:

                        cancel();

                        break;


                }

                break;
        }
    }

    private void setData() {
        if (bean != null) {
            // Each field falls back to "" when the bean value is null.
            tvTitle.setText(bean.getMaintaingoodname() != null ? bean.getMaintaingoodname() : "");
            tvContent.setText(bean.getServicetype() != null ? bean.getServicetype() : "");
            tvUserName.setText(bean.getConsignee() != null ? bean.getConsignee() : "");
            tvPhone.setText(bean.getTel() != null ? bean.getTel() : "");
            tvAddress.setText(bean.getAddress() != null ? bean.getAddress() : "");
            tvTime.setText(bean.getReservation_time() != null ? bean.getReservation_time() : "");
            tvBeiZhu.setText(bean.getPostscript() != null ? bean.getPostscript() : "");

            // Maps the status codes "1" booked, "2" cancelled and "3" handled; any other code,
            // such as "4", leaves tvStatus with whatever text it already had.
            if (!StringUtil.isEmpty(bean.getOrder_status())) {
                switch (bean.getOrder_status()) {
                    case "1":
                        tvStatus.setText("已预约");
                        break;
                    case "2":
                        tvStatus.setText("已取消");
                        break;
                    case "3":
                        tvStatus.setText("处理成功");
                        break;
                }
            }

            // The cancel button is shown only for status "1"; a null status fails the equals
            // check, so the button is hidden.
            if ("1".equals(bean.getOrder_status())) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_reservation_detail;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        ordersnpart = getIntent().getStringExtra("ordersnpart");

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

        // Issued last, after unionid and ordersnpart have been read, because the request sends
        // both values.
        getDataDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout; onInitView uses mMyTitleView, so these fields
        // must be bound before it runs.
        ButterKnife.bind(this);
    }

    /**
     * 获取预约详情
     */

    private void getDataDetail() {
        HashMap params = new HashMap<>();
        params.put("unionid", unionid);
        params.put("ordersnpart", ordersnpart);

        // Request code 2105 tags the response so that handleMsg can route it to the detail branch.
        UserApi.postMethod(handler, mContext, 2105, params, null, Urls.GET_PRE_ORDER_DEATAIL);


    }

    /**
     * 取消预约
     */
    private void cancel() {

        if (bean != null) {

            HashMap params = new HashMap<>();
            // The "" + form turns the value into a string; a null ordersnpart would be sent as the
            // text "null".
            params.put("ordersnpart", "" + bean.getOrdersnpart());
            UserApi.postMethod(handler, mContext, 2107, params, null, Urls.CANCEL_PRE_ORDER);
        }

    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:


                // The dialog reports back through handler with code 2106, so the actual cancel
                // happens in handleMsg and not here.
                Util.hintTwo(mContext, "提示", "确定取消预约", "确定", "我再想想", handler, 2106, null, 0);

                break;
        }
    }
}
