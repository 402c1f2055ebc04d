/*
 * Shows one parking space's fee and starts its payment. onInitView reads the space number and
 * community id from the intent and posts request 2051, and handleMsg turns the reply into a
 * ParkingInfoBean that fills the text views. Tapping pay posts order request 2080 built from that
 * bean. Its reply opens an OrderPayPopupWindow that is given the static handler_ created in
 * onCreate. A message with what 10000 and arg1 200 on that handler opens the payment order screen
 * and closes this one; dismissing the popup also closes this screen.
 */
package com.melladex.ydlife.ui.serve.property;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CallOrderSnBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.model.ParkingInfoBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.order.PaymentOrderActivity;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class CarFeeDetailActivity extends AbsBaseActivity {

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_serve_type)
    TextView tvServeType;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_spend_time)
    TextView tvSpendTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.btn_pay)
    Button btnPay;

    private UserBean user;
    private String unionid = "";

    private String parkinglotnum;//	车位号
    private String communityid;//	小区id

    /**
     * Stays null until request 2051 succeeds and parses; until then the pay button does nothing.
     */
    private ParkingInfoBean parkBean;

    private OrderPayPopupWindow orderPayPop;//订单支付页面

    /**
     * Public and static, so code outside this activity can reach it. onDestroy clears it only
     * while it still points to this instance's handler.
     */
    public static Handler handler_;
    /**
     * Keeps this instance's own handler, so onDestroy can tell whether handler_ was later replaced
     * by another instance's handler.
     */
    private Handler ownHandler_;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: {
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 2051://获取车位信息
                        // setData checks for a null bean, so a reply that does not parse leaves
                        // the views unchanged.
                        parkBean = GsonUtil.mapToBean((Map<String, String>) result.getBdata(), ParkingInfoBean.class);
                        setData();
                        break;
                    case 2080://获取订单
                        CallOrderSnBean orderSnSingle = GsonUtil.mapToBean((Map<String, String>) result.getBdata(), CallOrderSnBean.class);
                        if (orderSnSingle != null){
                            OrderSnSingleBean orderSn = new OrderSnSingleBean();
                            // parseDouble throws on a null or non-numeric payamount, and the
                            // exception leaves handleMsg through its declared throws.
                            orderSn.setOrderamount(Double.parseDouble(orderSnSingle.getPayamount()));
                            orderSn.setOrdersn(orderSnSingle.getOrdernum());
                            // The popup gets handler_, not the base handler, so its payment result
                            // reaches the handler built in onCreate rather than handleMsg.
                            orderPayPop = new OrderPayPopupWindow(mContext, handler_, orderSn, 4);
                            orderPayPop.showAtLocation(btnPay, Gravity.BOTTOM, 0, 0);
                            // Any dismissal finishes the screen, including closing the popup
                            // without paying; it also hides the keyboard first.
                            orderPayPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    hintKbTwo();
                                    finish();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // A failure of either request only hides the progress indicator; the views and
            // parkBean keep their earlier values.
            case 10003: {
                hideProgress();
                break;
            }
            default:
                break;
        }
    }

    private void setData() {
        if (parkBean != null){
            // Each null field is shown as an empty string, so setText never receives null.
            tvServeType.setText(parkBean.getServiceType() != null ? parkBean.getServiceType() : "");
            tvCarType.setText(parkBean.getTypename() != null ? parkBean.getTypename() : "");
            tvEndTime.setText(parkBean.getEndtime() != null ? parkBean.getEndtime() : "");
            tvMoney.setText(parkBean.getParkpaymoney() != null ? parkBean.getParkpaymoney() : "");
            tvNum.setText(parkBean.getParkinglotnum() != null ? parkBean.getParkinglotnum() : "");
            // The period is a fixed one-year label and is not read from the bean.
            tvSpendTime.setText("1年");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_car_fee_detail;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();

        if (user != null) {// 用户信息
            unionid = user.getUnionid();
        }

        // Both extras are read once here and used only for the 2051 request; a missing extra
        // becomes the text "null" through the string concatenation below.
        parkinglotnum = getIntent().getStringExtra("parkinglotnum");
        communityid = getIntent().getStringExtra("communityid");

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("车位费缴纳");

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

        // Fetched once at init, unlike the list screen, which refetches on every resume.
        getParkingFeeInfo();
    }

    //获取车位费信息
    private void getParkingFeeInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("parkinglotnum", "" + parkinglotnum);//	车位号
        map.put("communityid", "" + communityid);//	小区id
        UserApi.postMethod(handler, mContext, 2051, map, null, Urls.GET_PARKING_FEE_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The chained assignment makes both fields refer to the same handler, which is what the
        // check in onDestroy compares.
        handler_ = ownHandler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10000:
                        switch (msg.arg1) {
                            // After a successful payment, the order screen opens with
                            // item_position 1 and this screen finishes so the user cannot return
                            // to pay again.
                            case 200://支付成功后跳转到订单页
                                hintKbTwo();
                                Bundle bundle = new Bundle();
                                bundle.putInt("item_position", 1);
                                jumpToPage(PaymentOrderActivity.class, bundle, false);
                                finish();
                                break;

                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay://缴纳
                // Without fee info there is nothing to build the order from, so the tap is
                // ignored.
                if (parkBean == null) {
                    break;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("propertyid", parkBean.getPropertyid());//	物业id
                map.put("communityid", parkBean.getCommunityid());//	小区id
                map.put("serviceType", parkBean.getServiceType());//	服务名称
                map.put("typename", "" + parkBean.getTypename());//	车位类型名称
                map.put("typeid", parkBean.getTypeid());//	车位类型id
                map.put("parkinglotnum", parkBean.getParkinglotnum());//	车位号
                map.put("parkid", parkBean.getId());//	停车信息id
                map.put("endtime", parkBean.getEndtime());//	到期时间
                // paytype, source and paymethod are fixed codes, and operators and openid are sent
                // empty; they do not depend on the bean.
                map.put("paytype", "12");
                map.put("parkpaymoney", parkBean.getParkpaymoney());//	停车费
                map.put("feetype", parkBean.getFeetype());//	费用类型
                map.put("source", "2");
                map.put("operators", "");
                map.put("unionid", "" + unionid);//	用户id
                map.put("paymethod", "0");
                map.put("openid", "");

                // The reply comes back to handleMsg under code 2080, which opens the payment
                // popup.
                UserApi.postMethod(handler, mContext, 2080, map, null, Urls.CAR_FEE_ORDER_SN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If a newer instance has already replaced handler_, it is left alone. Otherwise pending
        // messages are dropped and the static reference is cleared, so nothing posted to it runs
        // after this activity is gone.
        if(handler_ != null && handler_ == ownHandler_){
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }
}
