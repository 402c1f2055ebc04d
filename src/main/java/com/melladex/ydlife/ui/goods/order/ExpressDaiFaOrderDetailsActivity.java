/*
 * Shows one express-dispatch order's details and lets the user cancel it while the order's state
 * is "0". onInitView reads the stored unionid and the intent's ordersnpart, sets up the title bar
 * and posts detail request 2095. Its reply fills bean and the text views through setData. The
 * cancel button opens a confirmation dialog that posts message 2099 back to the handler; an arg2
 * of 1 then sends cancel request 2100. A successful cancel closes the screen, and a failed detail
 * or cancel request shows the server's message.
 */
package com.melladex.ydlife.ui.goods.order;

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
import com.melladex.ydlife.model.ExpressDaFaOrderDetailBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 快递代发订单详情
 *
 */
public class ExpressDaiFaOrderDetailsActivity extends AbsBaseActivity {

    @Bind(R.id.titleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_express_name)
    TextView tvExpressName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_name_receive)
    TextView tvNameReceive;
    @Bind(R.id.tv_phone_receive)
    TextView tvPhoneReceive;
    @Bind(R.id.tv_address_receive)
    TextView tvAddressReceive;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    private UserBean user;
    /**
     * This value comes from the intent and is used only for the detail request; cancel uses the
     * order number held in bean.
     */
    private String ordersnpart;
    /**
     * This stays null until the detail reply arrives, and both setData and cancel check for that.
     */
    private ExpressDaFaOrderDetailBean bean;

    /**
     * This starts as an empty string and stays so when no user is stored.
     */
    private String unionid = "";

    @SuppressWarnings("unchecked")
    @Override
    protected void handleMsg(Message msg) throws Exception {
        NewsResponse<String> result = null;
        switch (msg.what) {
            // The dialog's reply arrives under the 2099 id given to Util.hintTwo. An arg2 of 1
            // runs cancel; any other value does nothing.
            case 2099:
                switch (msg.arg2) {
                    case 1:
                        cancel();
                        break;
                }
                break;
            case 10001:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2095:
                        bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), ExpressDaFaOrderDetailBean.class);
                        setData();
                        break;
                    case 2100:
                        showMessage("取消成功");
                        // After a successful cancel, the screen closes instead of reloading the
                        // details.
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2095:
                    case 2100:
                        // A failed detail or cancel request shows the server's message.
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * If the details never arrived, this does nothing and no cancel request is sent.
     */
    private void cancel() {
        if (bean != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Concatenating with "" turns a null order number into the text "null".
            map.put("ordersnpart", "" + bean.getOrdersnpart());
            UserApi.postMethod(handler, mContext, 2100, map, null, Urls.CANCEL_EXPRESS_ORDER);
        }
    }

    private void setData() {
        if (bean != null) {
            tvNum.setText(bean.getOrdersnpart() != null ? bean.getOrdersnpart() : "");
            tvTime.setText(bean.getApplytime() != null ? bean.getApplytime() : "");
            tvExpressName.setText(bean.getExpresscomname() != null ? bean.getExpresscomname() : "");
            tvStatus.setText(bean.getStatename() != null ? bean.getStatename() : "");

            tvName.setText(bean.getSendername() != null ? bean.getSendername() : "");
            tvPhone.setText(bean.getSenderphone() != null ? bean.getSenderphone() : "");
            tvAddress.setText(bean.getSenderaddress() != null ? bean.getSenderaddress() : "");

            tvNameReceive.setText(bean.getAddresseename() != null ? bean.getAddresseename() : "");
            tvPhoneReceive.setText(bean.getRecipientphone() != null ? bean.getRecipientphone() : "");
            tvAddressReceive.setText(bean.getRecipientaddress() != null ? bean.getRecipientaddress() : "");

            // Calling equals on the literal avoids a NullPointerException, so a null state hides
            // the button the same way any other value does.
            if("0".equals(bean.getState())) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_express_daifa_order_detail;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // This is null when the extra is missing, and it is then sent as a null map value.
        ordersnpart = getIntent().getStringExtra("ordersnpart");
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("快递详情");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                ExpressDaiFaOrderDetailsActivity.this.finish();
            }
        });
        // The details are requested once, when the view is set up, and are not reloaded later.
        getDataDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取详情
     */
    private void getDataDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("ordersnpart", ordersnpart);
        UserApi.postMethod(handler, mContext, 2095, map, null, Urls.GET_EXPRESS_DAFA_DEATAIL);
    }

    // 取消订单

    @OnClick({
            R.id.btn_cancel
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The dialog reports its result to the handler as message 2099, which handleMsg
                // turns into the cancel request.
                Util.hintTwo(mContext, "提示",
                        "确定取消订单", "确定", "我再想想",
                        handler, 2099, null, 0);
                break;
        }
    }
}
