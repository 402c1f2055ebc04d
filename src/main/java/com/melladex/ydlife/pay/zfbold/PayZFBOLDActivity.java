/*
 * Runs one Alipay payment, from fetching a server random value to broadcasting the result to the
 * screens that asked for it. onCreate reads payType and the AliaPayBean from the intent and posts
 * request 2070. When handleMsg gets the reply, it appends the random value to the trade number,
 * stores the bean as payment and calls checkPay. checkPay bounces through a worker thread to
 * mHandler, which calls payAli; payAli builds and signs the order string and runs PayTask on
 * another thread. That result returns to mHandler, which finishes the screen and signals success
 * (200) or failure (201) through other screens' static handlers.
 */
package com.melladex.ydlife.pay.zfbold;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.ui.goods.MakeGoodOrderActivity;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.ui.serve.handyPeople.CallFeeActivity;
import com.melladex.ydlife.ui.serve.property.CarFeeDetailActivity;
import com.melladex.ydlife.ui.serve.property.PayPropertyActivity;
import com.melladex.ydlife.utils.LogUtil;
import com.melladex.ydlife.utils.Urls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付宝支付
 */
public class PayZFBOLDActivity extends AbsBaseActivity {


    /**
     * Chooses notify_url in getOrderInfo; the intent default of 0, or any value outside 1 to 5,
     * adds no notify_url.
     */
    private int payType;//1商品，2紧急呼叫。3物业水电，4物业停车，5拼团
    /**
     * The bean currently being paid; set in handleMsg, read by getOrderInfo and initProductList,
     * and cleared after each payment result.
     */
    AliaPayBean payment;
    /**
     * Loaded from the intent in onCreate; it must be non-null by the time the 2070 reply arrives,
     * or handleMsg throws.
     */
    private AliaPayBean aliaPayBean;

    /**
     * The what codes for mHandler: 1 carries the PayTask result string, and 2 carries the Boolean
     * from checkPay.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Handles server replies; what 10001 carries a NewsResponse, and arg1 tells which request it
     * answers.
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {

            case 10003:
                showMessage("");
                break;
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {

                    // 获取随机数
                    case 2070:

                        // Without random data the flow stops here and no payment starts.
                        if (result.getBdata() != null) {
                            aliaPayBean.setOut_tra_no(aliaPayBean.getOut_tra_no() + "_" + result.getBdata().toString());
                            LogUtil.showLog("weixinPay.getOrder_number()============================", aliaPayBean.getOut_tra_no());
                            // payment must be set before checkPay, because the payAli that follows
                            // reads it through getOrderInfo.
                            setpaymentAli_(aliaPayBean);
                            checkPay();
                        } else {
                            showMessage("");
                            return;
                        }

                        break;
                }

                break;
        }
    }

    /**
     * Static and replaced on every onCreate, so it points at the newest instance; other screens
     * send what 10000 with arg1 200 to close it.
     */
    public static Handler handler_;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * results posted from the worker threads are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    // Only resultStatus decides the branch; the value from getResult is discarded.
                    String resultStatus = payResult.getResultStatus();
                    // The screen finishes before the status is checked, so it closes for every
                    // outcome; the later finish calls repeat this.
                    finish();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("");
                        // On status 9000, each listening screen whose static handler is non-null
                        // gets what 10000 with arg1 200; screens with a null handler are skipped.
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
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            finish();
                        } else {
                            // Any status other than 9000 or 8000 notifies only
                            // MakeGoodOrderActivity, with arg1 201.
                            if (MakeGoodOrderActivity.handler_ != null) {
                                Message m = MakeGoodOrderActivity.handler_.obtainMessage(10000);
                                m.arg1 = 201;
                                m.sendToTarget();
                            }
                            finish();
                        }
                    }
                    // After this, getOrderInfo needs payment to be set again, or it throws a
                    // NullPointerException.
                    payment = null;
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Both branches call payAli, and checkPay always sends true, so the flag never
                    // changes the outcome.
                    boolean isExist = (Boolean) msg.obj;
                    if (isExist) {
                        payAli();
                    } else {
                        payAli();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the order string, signs it, and only URL-encodes the signature. The final form is
     * orderInfo&sign="..."&sign_type="RSA". If encoding throws, the raw signature is sent as is.
     */
    public void payAli() {
        String orderInfo = getOrderInfo();
        LogUtil.showPrint("orderInfo------:" + orderInfo);
        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();
        LogUtil.showPrint("payInfo------:" + payInfo);
        // PayTask.pay blocks until the user finishes, so it runs on its own thread and its result
        // is posted back to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) mContext);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The worker thread sends true every time; the round trip only delivers SDK_CHECK_FLAG to
     * mHandler, which then starts payAli.
     */
    public void checkPay() {
        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                boolean isExist = true;
                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = isExist;
                mHandler.sendMessage(msg);
            }
        };
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    /**
     * get the sdk version.
     *
     */
    public void getSDKVersion() {
        // Shows the Alipay SDK version as a toast; nothing else in this class calls it.
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo() {
        initProductList();
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";
        orderInfo += "&";
        orderInfo += "";

        // 商户网站唯一订单号   此处的订单号必须唯一
        orderInfo += "&";
        orderInfo += "out_trade_no=" + "\"" + payment.getOut_tra_no() + "\"";

        // 商品名称
        orderInfo += "&";
        // subject and body both come from the map key "sub", so they are always the same.
        orderInfo += "subject=" + "\"" + mproductlist.get(0).subject + "\"";

        // 商品详情
        orderInfo += "&";
        orderInfo += "body=" + "\"" + mproductlist.get(0).body + "\"";

        // 商品金额
        orderInfo += "&";
        orderInfo += "total_fee=" + "\"" + mproductlist.get(0).price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&";
        switch (payType) {
            case 1:
                orderInfo += "notify_url=" + "\"" + Urls.PAY_ZFB_PAY_GOOD_COMEN
                        + "\"";
                break;
            case 2:
                orderInfo += "notify_url=" + "\"" + Urls.PAY_ZFB_PAY_CALL
                        + "\"";
                break;
            case 3:
                orderInfo += "notify_url=" + "\"" + Urls.PAY_ZFB_PAY_WY
                        + "\"";
                break;
            case 4:
                orderInfo += "notify_url=" + "\"" + Urls.PAY_ZFB_PAY_PARK
                        + "\"";
                break;
            case 5:
                orderInfo += "notify_url=" + "\"" + Urls.PAY_ZFB_PAY_GROUP_ORDER
                        + "\"";
                break;
        }


        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"" + "30m" + "\"";

        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 获取商户订单号
     */
    public String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        return SignUtils.sign(content, PartnerConfig.RSA_PRIVATE);
    }

    /**
     * Rebuilt from a new Products on each initProductList call, so it holds exactly one entry.
     */
    ArrayList<Products.ProductDetail> mproductlist;

    protected void initProductList() {
        Products products = new Products();
        // payment and its map must be non-null, or this throws NullPointerException.
        mproductlist = products.retrieveProductInfo(payment.getAlipayData_());
    }

    /**
     * 获取签名方式
     */
    public String getSignType() {
        // Must name the same algorithm that SignUtils.sign uses on the order string.
        return "sign_type=\"RSA\"";
    }

    public AliaPayBean getpaymentAli_() {
        return payment;
    }

    public void setpaymentAli_(AliaPayBean payment) {
        this.payment = payment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_base;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which means no notify_url is added.
        payType = this.getIntent().getIntExtra("payType", 0);
        aliaPayBean = (AliaPayBean) getIntent().getSerializableExtra("aliaPayBean");
        // The payment flow starts here; nothing is charged until the 2070 reply reaches handleMsg.
        getRandom();
        // Published after getRandom, so it is in place before the reply can be handled on this
        // thread.
        handler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10000:
                        switch (msg.arg1) {
                            case 200:
                                PayZFBOLDActivity.this.finish();
                                break;
                        }
                        break;
                }
            }
        };

    }

    private void getRandom() {
        // Posts request code 2070 through the inherited handler, not mHandler or handler_;
        // handleMsg acts on the reply as what 10001 with arg1 2070.
        UserApi.postMethod(handler, mContext, 2070, null, null, Urls.GET_RANDOM_NUM);
    }
}
