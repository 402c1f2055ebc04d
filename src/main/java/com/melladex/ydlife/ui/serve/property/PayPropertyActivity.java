/*
 * Shows a house's property-fee details, lets the user pick a payment period, and requests a
 * payment order for the computed amount. On each resume it posts a house-details request for the
 * id passed in the intent, and handleMsg fills houseBean and the text views from the reply.
 * Tapping the selector opens a popup listing four periods; the choice comes back as message 8005
 * and sets payNum and payamount. Tapping pay posts an order request, and its reply opens an
 * OrderPayPopupWindow that reports back through the static handler_. A reply there with arg1 200
 * moves to the payment order screen and closes this one.
 */
package com.melladex.ydlife.ui.serve.property;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CallOrderSnBean;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.model.ProPayHouseBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.order.PaymentOrderActivity;
import com.melladex.ydlife.ui.goods.shopcart.ShopCartUtil;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPropertyActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.tv_house_name)
    TextView tvHouseName;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_stand)
    TextView tvStand;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.btn_pay)
    Button btnPay;
    private ChooseAreaPopupWindow popupWindow;
    private CityBean item;
    private ProPayHouseBean houseBean;
    private String houseid;
    /**
     * Number of months in the chosen period (1, 3, 6 or 12, taken from list); it is sent as
     * paytype and multiplied into the amount.
     */
    private int payNum;
    /**
     * Amount string shown in tvMoney and sent with the order request; it is reset to "0.00" when
     * the popup reports arg1 0.
     */
    private String payamount = "";
    private OrderPayPopupWindow orderPayPop;
    private List<CityBean> list = new ArrayList<>();
    private UserBean user;
    private String unionid = "";

    private int sign;
    private int titleType;

    /**
     * Public and static so that OrderPayPopupWindow and other code can post to the live activity.
     * ownHandler_ records which handler this instance created, so onDestroy can tell whether
     * handler_ still belongs to it.
     */
    public static Handler handler_;
    private Handler ownHandler_;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_property;
    }

    @Override
    protected void onInitView() {
        // unionid stays "" when no user is stored locally, and that empty value is still sent with
        // the order request.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        houseid = getIntent().getStringExtra("id");
        // The current field value, 0, is the default when the extra is absent.
        sign = getIntent().getIntExtra("sign", sign);
        titleType = getIntent().getIntExtra("titleType", titleType);
        topTitle.setVisibility(View.VISIBLE);
        if (titleType == 1) {
            topTitle.setTitle("物业费缴纳");
        } else {
            topTitle.setTitle("物业费缴纳");
        }
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);
        // The popup is given handler, the same one the API calls use, so its selection reaches
        // handleMsg as message 8005 with the picked CityBean as obj.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
        // Each CityBean pairs a period label with its month count. The popup receives this list on
        // every selector tap, and payNum is read back from the chosen entry.
        CityBean beanOne = new CityBean();
        beanOne.setWeek("一个月");
        beanOne.setPayNum(1);

        CityBean beanTwo = new CityBean();
        beanTwo.setWeek("一个季度");
        beanTwo.setPayNum(3);

        CityBean beanThree = new CityBean();
        beanThree.setWeek("半年");
        beanThree.setPayNum(6);

        CityBean beanFour = new CityBean();
        beanFour.setWeek("一年");
        beanFour.setPayNum(12);

        list.add(beanOne);
        list.add(beanTwo);
        list.add(beanThree);
        list.add(beanFour);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // A second handler, separate from handler, published through handler_ for the payment
        // popup. It acts only on what 10000 with arg1 200: it hides the keyboard, opens
        // PaymentOrderActivity with item_position 0, and finishes this activity. Other messages
        // are ignored.
        handler_ = ownHandler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10000:
                        if (msg.arg1 == 200) {
                            hintKbTwo();
                            Bundle bundle = new Bundle();
                            bundle.putInt("item_position", 0);
                            jumpToPage(PaymentOrderActivity.class, bundle, false);
                            finish();
                        }

                        break;
                    default:

                        break;
                }
            }
        };
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // Reply to an API request. arg1 carries the request code given to UserApi.postMethod,
            // and getBdata() is cast to a map that GsonUtil turns into a bean.
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2049://房屋详情
                        houseBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), ProPayHouseBean.class);
                        setDate();
                        break;
                    case 2079://获取订单号
                        CallOrderSnBean orderSnSingle = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), CallOrderSnBean.class);
                        if (orderSnSingle != null) {
                            OrderSnSingleBean bean = new OrderSnSingleBean();
                            // The server's payamount is parsed as a double, so a non-numeric value
                            // throws NumberFormatException out of handleMsg.
                            bean.setOrderamount(Double.parseDouble(orderSnSingle.getPayamount()));
                            bean.setOrdersn(orderSnSingle.getOrdernum());
                            // Passing handler_ lets the popup's result reach the handler built in
                            // onCreate rather than handleMsg.
                            orderPayPop = new OrderPayPopupWindow(mContext, handler_, bean, 3);
                            orderPayPop.showAtLocation(btnPay, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // For message 10003 the progress indicator is hidden, and no field or view changes.
            case 10003:
                hideProgress();
                int arg1 = msg.arg1;//得到请求类型
                break;
            case 8005:
                // item is stored before arg1 is checked, so even a reset (arg1 0) replaces it.
                item = (CityBean) msg.obj;

                switch (msg.arg1) {
                    // arg1 0 restores the placeholder label, which makes the pay button ask for a
                    // period again.
                    case 0:
                        tvWeek.setText("点击选择");
                        tvMoney.setText("0.00元");
                        payamount = "0.00";
                        break;
                    case 9:
                        // Without house details there is no area or fee to price, so the selection
                        // is ignored and tvWeek keeps its placeholder.
                        if (houseBean == null) {
                            break;
                        }
                        payNum = item.getPayNum();
                        tvWeek.setText(item.getWeek());
                        // One month's price is area times fee per square metre, then multiplied by
                        // the month count. For example, area "100" and fee "1.5" give 150, and a
                        // quarter (payNum 3) gives 450 before moneyNoZero formats it. The product
                        // is computed again for payamount, so the shown text and the sent amount
                        // differ only by the "元" suffix.
                        String onePrice = ShopCartUtil.multiply(houseBean.getHousingarea(), houseBean.getPropertyfee());
                        tvMoney.setText(NumberUtil.moneyNoZero(ShopCartUtil.multiply(payNum + "", onePrice)) + "元");
                        payamount = NumberUtil.moneyNoZero(ShopCartUtil.multiply(payNum + "", onePrice));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void setDate() {
        if (houseBean != null) {
            // Address parts are joined without separators, in order from province down to room. A
            // null or empty part is skipped rather than printed as "null".
            tvHouseName.setText((!StringUtil.isNullOrEmpty(houseBean.getProvincename())?houseBean.getProvincename():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getCityname())?houseBean.getCityname():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getDistrictname())?houseBean.getDistrictname():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getCommunityname())?houseBean.getCommunityname():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getHouse())?houseBean.getHouse():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getUnit())?houseBean.getUnit():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getFloor())?houseBean.getFloor():"")+
                    (!StringUtil.isNullOrEmpty(houseBean.getRoom())?houseBean.getRoom():"")
            );//此处需要处理值为null的情况
            tvCompanyName.setText(houseBean.getPropertyname() != null ? houseBean.getPropertyname() : "");//此处需要处理值为null的情况
            // Unit suffixes are added only when the value exists, so a missing area or fee shows
            // an empty label.
            tvArea.setText(houseBean.getHousingarea() != null ? houseBean.getHousingarea() + "平米" : "");
            tvStand.setText(houseBean.getPropertyfee() != null ? houseBean.getPropertyfee() + "元/平米" : "");//此处需要处理值为null的情况
            tvTime.setText(houseBean.getEndtime() != null ? houseBean.getEndtime() : "");
        }
    }

    /**
     * 接口方法（房屋缴费详情）
     */
    private void getProHouseInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("houseid", houseid);
        // The reply arrives in handleMsg under request code 2049 and fills houseBean.
        UserApi.postMethod(handler, mContext, 2049, params, null, Urls.GET_PROHOURS_INFO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the details are fetched again after
        // returning from another screen. No request goes out when the intent had no id.
        if (!StringUtil.isEmpty(houseid))
            getProHouseInfo();
    }


    @OnClick({R.id.btn_pay, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                popupWindow.setData(list);
                popupWindow.showAtLocation(llSelect, Gravity.CENTER, 0, 0);
                popupWindow.setType(9);
                break;
            case R.id.btn_pay:
                // The check compares the label text with the placeholder, so tvWeek also records
                // whether a period was chosen.
                if (tvWeek.getText().toString().equals("点击选择")) {
                    showMessage("请选择缴费周期");

                } else {
                    // tvWeek leaves the placeholder only in the 8005 branch that requires
                    // houseBean, which is why its ids and endtime1 (sent as the start time) are
                    // read here directly. The reply, code 2079, opens the payment popup.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("houseid", houseid);
                    params.put("propertyid", houseBean.getPropertyid());
                    params.put("communityid", houseBean.getCommunityid());
                    params.put("payamount", "" + payamount);
                    params.put("starttime", houseBean.getEndtime1());
                    params.put("paytype", payNum + "");
                    params.put("paymethod", "0");
                    params.put("operators", "");
                    params.put("source", "2");
                    params.put("unionid", unionid + "");
                    UserApi.postMethod(handler, mContext, 2079, params, null, Urls.GET_PROPERTY_ORDER_SN);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance's handler, so a
        // newer PayPropertyActivity that already replaced handler_ keeps its own. Pending messages
        // on the handler are removed first.
        if (handler_ != null && handler_ == ownHandler_) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }
}
