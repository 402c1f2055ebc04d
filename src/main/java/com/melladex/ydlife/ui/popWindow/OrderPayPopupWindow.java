/*
 * The constructor shows the order amount and installs handler_ as a public static Handler, so
 * other code can post to the newest sheet without a reference to it. onClick starts WeChat or
 * Alipay payment with the order data and payType, and getSubject turns payType into the order
 * title that both payment paths send.
 */
package com.melladex.ydlife.ui.popWindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.pay.wx.WeiXinPayActivity;
import com.melladex.ydlife.pay.zfbold.AliaPayBean;
import com.melladex.ydlife.pay.zfbold.PayZFBOLDActivity;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay sheet of an order: shows the amount and pays it with WeChat (WeiXinPayActivity) or
 * Alipay (PayZFBOLDActivity). payType: 1 goods, 2 phone top-up, 3 property fee, 4 parking fee,
 * 5 group buy. The paying screens report the outcome to the order screens themselves; a
 * 10000/200 (paid) on handler_ closes this sheet.
 */
public class OrderPayPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Reassigned by every constructor, so it points to the sheet built last.
     */
    public static Handler handler_;

    private Context mContext;
    private OrderSnSingleBean orderSnSingle;
    private int payType;

    public OrderPayPopupWindow(Context context, Handler handler, OrderSnSingleBean orderSnSingle, int payType) {
        super(context);
        this.mContext = context;
        this.orderSnSingle = orderSnSingle;
        this.payType = payType;

        View view = LayoutInflater.from(context).inflate(R.layout.popwin_order_pay, null);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_pay_amount);
        // The amount is turned into a string and formatted by NumberUtil.money before the ￥ sign
        // is added.
        tvAmount.setText("￥" + NumberUtil.money(orderSnSingle.getOrderamount() + ""));
        view.findViewById(R.id.ll_pay_wx).setOnClickListener(this);
        view.findViewById(R.id.ll_pay_zfb).setOnClickListener(this);
        view.findViewById(R.id.iv_pay_close).setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);

        // new Handler() binds to the looper of the thread running the constructor, so dismiss runs
        // on that thread.
        handler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10000:
                        // Only arg1 200 closes the sheet; any other result under 10000 leaves it
                        // open.
                        if (msg.arg1 == 200) {
                            dismiss();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_wx:
                // WeChat gets the whole order bean, payType and the subject; the sheet stays open
                // until a paid message arrives.
                mContext.startActivity(new Intent(mContext, WeiXinPayActivity.class)
                        .putExtra("payType", payType)
                        .putExtra("orderSnSingle", orderSnSingle)
                        .putExtra("subject", getSubject()));
                break;
            case R.id.ll_pay_zfb:
                // Alipay gets a bean built here: payType as a string, the order number as
                // out_tra_no, and the subject and price under "sub" and "price".
                AliaPayBean aliaPayBean = new AliaPayBean();
                aliaPayBean.setType(payType + "");
                aliaPayBean.setOut_tra_no(orderSnSingle.getOrdersn());
                Map<String, String> alipayData = new HashMap<>();
                alipayData.put("sub", getSubject());
                // Formatted as the shown amount, so the price sent matches the one on the sheet.
                alipayData.put("price", NumberUtil.money(orderSnSingle.getOrderamount() + ""));
                aliaPayBean.setAlipayData_(alipayData);
                mContext.startActivity(new Intent(mContext, PayZFBOLDActivity.class)
                        .putExtra("payType", payType)
                        .putExtra("aliaPayBean", aliaPayBean));
                break;
            case R.id.iv_pay_close:
                dismiss();
                break;
        }
    }

    private String getSubject() {
        // Any payType other than 2 to 5, 1 included, falls back to the goods title.
        switch (payType) {
            case 2:
                return "话费充值";
            case 3:
                return "物业缴费";
            case 4:
                return "停车缴费";
            case 5:
                return "拼团订单";
            default:
                return "商品订单";
        }
    }
}
