/*
 * Phone recharge screen. Once the phone field holds exactly 11 characters, it requests the amount
 * options for that number (2059) and shows them in a three-column grid next to the returned
 * operator. Tapping an amount checks it and requests an order (2078). The order reply opens
 * OrderPayPopupWindow, which reports back through the static handler_; on 10000 with arg1 200 that
 * handler opens PaymentOrderActivity. Dismissing the popup finishes the activity. Both requests
 * reply through the base handler into handleMsg, keyed by arg1.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.MainApp;
import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CallOrderSnBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.model.ParModelBean;
import com.melladex.ydlife.model.RechageBeanInfo;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.RechargeMoneyAdapter;
import com.melladex.ydlife.ui.goods.order.PaymentOrderActivity;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallFeeActivity extends AbsBaseActivity {
    /**
     * This is static so the payment popup can post back to it. Each onCreate replaces it and
     * onDestroy clears it if it is still that instance's own, so only the most recently created
     * instance receives payment results.
     */
    public static Handler handler_;
    /**
     * The handler this instance created; onDestroy compares it with handler_ so a newer instance's
     * handler is left alone.
     */
    private Handler ownHandler_;
    @Bind(2131689693)
    RecyclerView reclyView;
    @Bind(R.id.myTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.tv_phone_type)
    TextView tvPhoneType;
    private RechargeMoneyAdapter recyclerAdapter;
    private ArrayList<ParModelBean> list = new ArrayList<>();
    private UserBean user;
    private ParModelBean rechargeBean;
    /**
     * Holds the result of the last 2059 reply. The item click reads its province and city, and the
     * grid only gets options from that reply.
     */
    private RechageBeanInfo rechageBeanInfo;
    /**
     * Placeholder shown instead of the grid when the number is not 11 characters long or no
     * options came back.
     */
    private View ll_no_phone;
    private OrderPayPopupWindow orderPayPop;
    private String unionid = "";

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:// 处理成功

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2078:
                        // Converts the bdata map to the order bean; a null result opens no popup.
                        CallOrderSnBean orderSnSingle = GsonUtil.mapToBean((Map) result.getBdata(),
                                CallOrderSnBean.class);
                        if (orderSnSingle != null) {
                            OrderSnSingleBean bean = new OrderSnSingleBean();
                            // payamount arrives as a string and is parsed, e.g. "30.00" becomes
                            // 30.0; a non-numeric value throws out of handleMsg.
                            bean.setOrderamount(Double.parseDouble(orderSnSingle.getPayamount()));
                            bean.setOrdersn(orderSnSingle.getOrdernum());
                            // The popup gets the static handler_, not handler, so its results
                            // reach the handleMessage set up in onCreate.
                            orderPayPop = new OrderPayPopupWindow(mContext, handler_, bean, 2);
                            orderPayPop.showAtLocation(reclyView, Gravity.BOTTOM, 0, 0);
                            // Any dismissal, paid or not, closes this screen.
                            orderPayPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    hintKbTwo();
                                    CallFeeActivity.this.finish();
                                }
                            });
                        }
                        break;
                    case 2059:

                        if (reclyView != null) {
                            rechageBeanInfo = GsonUtil.mapToBean((Map) result.getBdata(),
                                    RechageBeanInfo.class);
                            if (rechageBeanInfo != null) {
                                // An absent operator clears the label instead of keeping the
                                // previous number's.
                                tvPhoneType.setText(rechageBeanInfo.getPhoneOperator() != null ? rechageBeanInfo.getPhoneOperator() : "");
                                List<ParModelBean> list_money = GsonUtil.convertListMap2ListBean(rechageBeanInfo.getParmodel(), ParModelBean.class);

                                // Cleared before refilling so a new number's options replace the
                                // old ones rather than adding to them.
                                list.clear();
                                if (list_money != null && list_money.size() > 0) {
                                    list.addAll(list_money);
                                    reclyView.setVisibility(View.VISIBLE);
                                    ll_no_phone.setVisibility(View.GONE);
                                } else {
                                    ll_no_phone.setVisibility(View.VISIBLE);
                                    reclyView.setVisibility(View.GONE);
                                }

                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
            case 10003:
                switch (msg.arg1) {
                    case 2059:
                        // Shows the reply's text if there is any, then hides the grid and empties
                        // the options.
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }

                        if (reclyView != null) {
                            reclyView.setVisibility(View.GONE);
                            ll_no_phone.setVisibility(View.VISIBLE);

                            list.clear();
                            recyclerAdapter.notifyDataSetChanged();
                        }

                        break;

                }
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_call_fee;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("充值");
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
        ll_no_phone = findViewById(R.id.ll_no_phone);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        // This grid manager replaces the staggered one set just above, so options show three per
        // row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        reclyView.setLayoutManager(mgr);
        recyclerAdapter = new RechargeMoneyAdapter(this, list);
        reclyView.setAdapter(recyclerAdapter);
        recyclerAdapter
                .setOnRecyclerViewItemListener(new RechargeMoneyAdapter.OnRecyclerViewItemListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Hides the keyboard and moves focus off the phone field before the order
                        // is requested.
                        InputMethodManager imm = (InputMethodManager) MainApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editPhone.getWindowToken(), 0);
                        reclyView.setFocusable(true);
                        reclyView.requestFocus();
                        // Single selection: only the tapped index stays checked, e.g. tapping
                        // index 2 of 5 unchecks 0, 1, 3 and 4.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setChecked(true);
                                rechargeBean = list.get(i);
                            } else {
                                list.get(i).setChecked(false);
                            }

                        }

                        recyclerAdapter.notifyDataSetChanged();
                        HashMap map = new HashMap<>();
                        // paymethod and openid are sent empty and source fixed to "2"; the reply
                        // comes back to handleMsg as arg1 2078.
                        map.put("id", list.get(position).getId());
                        map.put("phone", editPhone.getText().toString());
                        map.put("paymethod", "");
                        map.put("openid", "");
                        map.put("source", "2");
                        map.put("unionid", unionid + "");
                        map.put("province", rechageBeanInfo.getProvince());
                        map.put("city", rechageBeanInfo.getCity());
                        UserApi.postMethod(handler, mContext, 2078, map, null, Urls.GET_CALL_ORDER_SN);
                    }

                });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters triggers a lookup, so each edit that lands on 11 sends one
                // request; 10 or 12 characters hide the grid and show the placeholder.
                if (editPhone.getText().toString().length() == 11) {
                    getData();
                } else {
                    ll_no_phone.setVisibility(View.VISIBLE);
                    reclyView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both fields get the same instance so onDestroy can tell whether handler_ still belongs
        // here. Handler() with no looper binds to the current thread's looper, which is the main
        // thread in onCreate.
        handler_ = ownHandler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10000:
                        // Other arg1 values do nothing here; closing the popup is left to its
                        // dismiss listener.
                        if (msg.arg1 == 200) {
                            //支付成功跳转到订单
                            hintKbTwo();
                            Bundle bundle = new Bundle();
                            bundle.putInt("item_position", 2);
                            jumpToPage(PaymentOrderActivity.class, bundle, false);
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends only the phone text; handleMsg gets the reply under arg1 2059.
     */
    private void getData() {
        HashMap map = new HashMap<>();
        map.put("phone", editPhone.getText().toString());
        UserApi.postMethod(handler, mContext, 2059, map, null, Urls.RECHARGE_MONEY_LIST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler_ != null && handler_ == ownHandler_) {
            // Drops any queued messages before the static reference is released.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }
}
