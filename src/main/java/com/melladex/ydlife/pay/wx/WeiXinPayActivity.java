/*
 * Runs the client side of a WeChat app payment in three steps. First it asks the app server for a
 * random number and builds out_trade_no from the order number, an underscore and that number. Next
 * it posts a signed unified order to WeChat on a worker thread. Finally it sends the returned
 * prepay id to the WeChat app as a signed PayReq. Server replies arrive in handleMsg as 10001 or
 * 10003, and the worker thread reports through the same handler with PREPAY_OK or PREPAY_FAIL.
 * Every failure path hides the progress dialog, shows a message and finishes.
 */
package com.melladex.ydlife.pay.wx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.utils.LogUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 微信支付. Extras: "payType" (1 goods, 2 phone top-up, 3 property, 4 parking, 5 group buy),
 * "orderSnSingle" (order number and amount) and "subject". Gets a unique trade number from the
 * server, places the WeChat unified order (its notify_url chosen by payType) and hands the
 * PayReq to WeChat. WeChat answers in WXPayEntryActivity, which tells handler_ (1128); this
 * screen then closes.
 */
public class WeiXinPayActivity extends AbsBaseActivity {

    /**
     * This is static and public so code outside the activity can post 1128 to close it. The
     * anonymous Handler refers to this instance until onDestroy sets the field to null.
     */
    public static Handler handler_;

    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    /**
     * These are the worker thread's message codes. They must not clash with 10001 or 10003, which
     * handleMsg reads from the same handler.
     */
    private static final int PREPAY_OK = 1;
    private static final int PREPAY_FAIL = 2;

    private IWXAPI api;
    private int payType;
    private OrderSnSingleBean orderSnSingle;
    private String subject;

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
        // Defaults to 0 when the extra is missing, and getNotifyUrl treats 0 like goods.
        payType = getIntent().getIntExtra("payType", 0);
        // This extra must be present. If it is missing the field is null, and the later getOrdersn
        // or getOrderamount call throws.
        orderSnSingle = (OrderSnSingleBean) getIntent().getSerializableExtra("orderSnSingle");
        subject = getIntent().getStringExtra("subject");

        // The handler is created before the install check. So even when the screen finishes at
        // once, handler_ stays set until onDestroy.
        handler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 1128 only closes this screen; no payment result is read here.
                    case 1128:
                        WeiXinPayActivity.this.finish();
                        break;
                }
            }
        };

        api = WXAPIFactory.createWXAPI(this, WeiXinConfig.APP_ID);
        api.registerApp(WeiXinConfig.APP_ID);
        // Without the WeChat app there is nothing to hand the PayReq to. The screen ends before
        // any server call is made.
        if (!api.isWXAppInstalled()) {
            showMessage("您还未安装微信客户端");
            finish();
            return;
        }
        showProgress("正在发起支付");
        // Request code 2070 comes back as msg.arg1 under 10001, which is how handleMsg matches the
        // reply to this call.
        UserApi.postMethod(handler, mContext, 2070, null, null, Urls.GET_RANDOM_NUM);
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // 获取随机数
                    case 2070:
                        if (result.getBdata() != null) {
                            // For example, order "A100" and reply 4711 give out_trade_no
                            // "A100_4711".
                            unifiedOrder(orderSnSingle.getOrdersn() + "_" + result.getBdata().toString());
                        } else {
                            hideProgress();
                            showMessage("获取订单号失败");
                            finish();
                        }
                        break;
                }
                break;
            // 10003 is the failure path of the random number call. The server's text is shown if
            // there is any; otherwise a default message is used.
            case 10003:
                hideProgress();
                showMessage(msg.obj != null ? msg.obj.toString() : "获取订单号失败");
                finish();
                break;
            case PREPAY_OK:
                hideProgress();
                // msg.obj is the prepay id string that the worker thread posted.
                sendPayReq((String) msg.obj);
                break;
            case PREPAY_FAIL:
                hideProgress();
                showMessage("微信下单失败");
                finish();
                break;
        }
    }

    /**
     * Places the unified order on a worker thread; the prepay id comes back as PREPAY_OK.
     */
    private void unifiedOrder(final String outTradeNo) {
        // A TreeMap keeps keys in ascending order. That gives sign its sorted input and also fixes
        // the order of the XML elements built below.
        final SortedMap<String, String> params = new TreeMap<>();
        params.put("appid", WeiXinConfig.APP_ID);
        params.put("mch_id", WeiXinConfig.MCH_ID);
        params.put("nonce_str", nonceStr());
        params.put("body", subject);
        params.put("out_trade_no", outTradeNo);
        // Converts yuan to fen. Rounding matters here: 19.99 times 100 gives 1998.9999999999998 as
        // a double, which a plain cast would cut to 1998, while Math.round gives 1999.
        params.put("total_fee", Math.round(orderSnSingle.getOrderamount() * 100) + "");
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", getNotifyUrl());
        params.put("trade_type", "APP");
        // The signature is computed before "sign" is put into the map, so it covers every other
        // parameter but not itself.
        params.put("sign", sign(params));
        LogUtil.showLog("weixinPay out_trade_no============================", outTradeNo);
        // The HTTP call blocks, so it runs off the main thread. Android throws
        // NetworkOnMainThreadException for network calls made on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String prepayId = null;
                try {
                    StringBuilder xml = new StringBuilder("<xml>");
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Each value is wrapped in CDATA, so characters such as & or < in body
                        // need no escaping, unless a value itself contains "]]>".
                        xml.append("<").append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                                .append("]]></").append(entry.getKey()).append(">");
                    }
                    xml.append("</xml>");
                    Request request = new Request.Builder().url(UNIFIED_ORDER_URL)
                            .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), xml.toString()))
                            .build();
                    Response response = new OkHttpClient().newCall(request).execute();
                    String body = response.body() != null ? response.body().string() : "";
                    response.close();
                    // Takes the text after <prepay_id>, skipping an optional CDATA opener, up to
                    // the next < or ]. For example, <prepay_id><![CDATA[wx123]]> gives wx123.
                    Matcher matcher = Pattern.compile("<prepay_id>(?:<!\\[CDATA\\[)?([^<\\]]*)").matcher(body);
                    if (matcher.find()) {
                        prepayId = matcher.group(1);
                    }
                } catch (Exception e) {
                    // Any network or read error leaves prepayId null, which falls through to
                    // PREPAY_FAIL below.
                    e.printStackTrace();
                }
                // A missing or empty prepay id, which also covers a WeChat error reply without
                // one, is reported as a failed order.
                if (prepayId != null && prepayId.length() > 0) {
                    handler.obtainMessage(PREPAY_OK, prepayId).sendToTarget();
                } else {
                    handler.obtainMessage(PREPAY_FAIL).sendToTarget();
                }
            }
        }).start();
    }

    private void sendPayReq(String prepayId) {
        PayReq req = new PayReq();
        req.appId = WeiXinConfig.APP_ID;
        req.partnerId = WeiXinConfig.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // This is a fresh nonce, separate from the unified order's. The signature below covers
        // this one.
        req.nonceStr = nonceStr();
        // The timestamp is in seconds, not milliseconds.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // This signature uses WeChat's lowercase client field names (appid, noncestr, package,
        // partnerid, prepayid, timestamp), not the PayReq field names.
        SortedMap<String, String> signParams = new TreeMap<>();
        signParams.put("appid", req.appId);
        signParams.put("noncestr", req.nonceStr);
        signParams.put("package", req.packageValue);
        signParams.put("partnerid", req.partnerId);
        signParams.put("prepayid", req.prepayId);
        signParams.put("timestamp", req.timeStamp);
        req.sign = sign(signParams);
        // sendReq only hands the request to the WeChat app. It returns without any payment result.
        api.sendReq(req);
    }

    /**
     * Any payType other than 2 to 5, including a missing value (0) and goods (1), uses the goods
     * callback.
     */
    private String getNotifyUrl() {
        switch (payType) {
            case 2:
                return Urls.PAY_WX_PAY_CALL;
            case 3:
                return Urls.PAY_WX_PAY_WY;
            case 4:
                return Urls.PAY_WX_PAY_PARK;
            case 5:
                return Urls.PAY_WX_PAY_GROUP_ORDER;
            default:
                return Urls.PAY_WX_PAY_GOOD_COMEN;
        }
    }

    /**
     * WeChat's MD5 signature: the parameters sorted by name as k=v&..., then &key=API_KEY.
     */
    private String sign(SortedMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null and empty values are left out of the string. An empty subject therefore drops
            // body from the signature.
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.append("key=").append(WeiXinConfig.API_KEY);
        return Util.string2MD5(sb.toString()).toUpperCase();
    }

    private String nonceStr() {
        // Adds a random number from 0 to 9999 to the millisecond clock, then hashes the sum. Two
        // calls can still produce the same nonce if the sums happen to be equal.
        return Util.string2MD5(String.valueOf(new Random().nextInt(10000) + System.currentTimeMillis()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so the closed activity is no longer reachable through it. A
        // message sent after this point finds handler_ null.
        handler_ = null;
    }
}
