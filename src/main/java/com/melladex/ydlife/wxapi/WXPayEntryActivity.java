/*
 * Shows the result of a WeChat payment and passes it to other screens through their static
 * Handlers. onCreate and onNewIntent give the launching intent to IWXAPI.handleIntent, which calls
 * back onResp. onResp records errCode in error_code, updates the views and sends message 1128 to
 * the payment screen. The overridden finish() reads error_code to notify the order, fee and
 * property screens. onSubmit also reads error_code.
 */
package com.melladex.ydlife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.pay.wx.WeiXinPayActivity;
import com.melladex.ydlife.ui.goods.MakeGoodOrderActivity;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.ui.serve.handyPeople.CallFeeActivity;
import com.melladex.ydlife.ui.serve.property.CarFeeDetailActivity;
import com.melladex.ydlife.ui.serve.property.PayPropertyActivity;
import com.melladex.ydlife.widget.MyTitleView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private TextView tv;

    private MyTitleView mMyTitleView;

    private ImageView iv_succ_or_fail;

    private TextView tv_succ_or_fail, tv_desc;

    private Button btn_operate;

    /**
     * The starting value 10000 is neither 0 nor the cancel code, so finish() sends nothing until
     * onResp records a real code.
     */
    private int error_code = 10000;

    private int pay_type;

    private String payTypeStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        findViews();
        // Views are looked up before handleIntent below, because the SDK can call onResp during
        // that call and onResp writes to these views.
        setListeners();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    protected void findViews() {
        tv = (TextView) findViewById(R.id.tv_wxpay_result);

        mMyTitleView = (MyTitleView) findViewById(R.id.my_title_view);

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("支付结果");
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                WXPayEntryActivity.this.finish();
            }
        });
        mMyTitleView.setLeftBackGround(R.drawable.back_black);
        mMyTitleView.setRightButtonVisibility(View.INVISIBLE);

        iv_succ_or_fail = (ImageView) findViewById(R.id.iv_succ_or_fail);
        tv_succ_or_fail = (TextView) findViewById(R.id.tv_succ_or_fail);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        btn_operate = (Button) findViewById(R.id.btn_operate);

        tv_desc.setVisibility(View.GONE);
    }

    protected void setListeners() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it, then hands it to the SDK, because a
        // reused instance gets the next result here and not in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, and error_code keeps its previous value.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            error_code = resp.errCode;

            if (error_code == 0) {
                tv_succ_or_fail.setText("支付成功");
                tv_desc.setVisibility(View.GONE);
                iv_succ_or_fail.setBackgroundResource(R.drawable.pay_success);

                if (WeiXinPayActivity.handler_ != null) {
                    // Message 1128 carries the result code in arg1 and the outcome in arg2: 0 for
                    // success, 1 for cancel, 2 for failure.
                    Message msg = WeiXinPayActivity.handler_
                            .obtainMessage(1128, error_code, 0, null);
                    msg.sendToTarget();
                }
            } else if (error_code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                tv_succ_or_fail.setText("支付取消");
                tv_desc.setText("您的支付取消了，请返回重新支付！");
                iv_succ_or_fail.setBackgroundResource(R.drawable.pay_fail);
                tv_desc.setVisibility(View.VISIBLE);

                if (WeiXinPayActivity.handler_ != null) {
                    Message msg = WeiXinPayActivity.handler_
                            .obtainMessage(1128, error_code, 1, null);
                    msg.sendToTarget();
                }

                // A caller that started this activity for a result receives 5001 on cancel.
                setResult(5001);

                // The close listener is attached only in the cancel and failure branches.
                btn_operate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        WXPayEntryActivity.this.finish();

                    }
                });
            } else {
                iv_succ_or_fail.setBackgroundResource(R.drawable.pay_fail);
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText("sorry!您的支付失败了，可能是由于您的卡内余额不足等原因!请返回选择其他方式进行支付");
                tv_succ_or_fail.setText("支付失败");

                if (WeiXinPayActivity.handler_ != null) {
                    Message msg = WeiXinPayActivity.handler_
                            .obtainMessage(1128, error_code, 2, null);
                    msg.sendToTarget();
                }

                setResult(-1);

                // The caller receives 5002, the value set last.
                setResult(5002);

                btn_operate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        WXPayEntryActivity.this.finish();

                    }
                });
            }
        }
    }


    /**
     * Has the signature Android expects for a layout click handler. finish() is overridden, so
     * after a success the payment screen first gets 1128 with arg1 210 from finish, then 1128 with
     * arg1 0 and arg2 0 from here.
     */
    public void onSubmit(View v) {
        finish();

        if (WeiXinPayActivity.handler_ != null) {
            Message msg = WeiXinPayActivity.handler_
                    .obtainMessage(1128, error_code, 0, null);
            msg.sendToTarget();
        }
    }


    @Override
    public void finish() {

        // finish only schedules the activity's destruction, so the messages below are still sent.
        // The back button and the close listeners all end here, and so does system back through
        // the default handling.
        super.finish();

        // Notify every waiting screen of the payment outcome
        if (error_code == 0) {
            // On success, the payment screen gets 1128 with arg1 210, and five other screens get
            // 10000 with arg1 200, each only when its static handler is set.
            if (WeiXinPayActivity.handler_ != null) {
                Message m = WeiXinPayActivity.handler_.obtainMessage(1128);
                m.arg1 = 210;
                m.sendToTarget();
            }

            if (OrderPayPopupWindow.handler_ != null) {
                Message m = OrderPayPopupWindow.handler_.obtainMessage(10000);
                m.arg1 = 200;
                m.sendToTarget();
            }

            if (MakeGoodOrderActivity.handler_ != null) {
                Message m = MakeGoodOrderActivity.handler_.obtainMessage(10000);
                m.arg1 = 200;
                m.sendToTarget();
            }

            if (CarFeeDetailActivity.handler_ != null) {
                Message m = CarFeeDetailActivity.handler_.obtainMessage(10000);
                m.arg1 = 200;
                m.sendToTarget();
            }

            if (PayPropertyActivity.handler_ != null) {
                Message m = PayPropertyActivity.handler_.obtainMessage(10000);
                m.arg1 = 200;
                m.sendToTarget();
            }

            if (CallFeeActivity.handler_ != null) {
                Message m = CallFeeActivity.handler_.obtainMessage(10000);
                m.arg1 = 200;
                m.sendToTarget();
            }
        } else if (error_code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            // On cancel, only the order screen is told, with arg1 201. Any other error code sends
            // nothing from finish.
            if (MakeGoodOrderActivity.handler_ != null) {
                Message m = MakeGoodOrderActivity.handler_.obtainMessage(10000);
                m.arg1 = 201;
                m.sendToTarget();
            }
        }

    }

}
