/*
 * Runs a screen that turns a hospital and its selected inspection items into a priced order, then
 * into a payment. onInitView reads the user, hospital and items, and setView sends a preview
 * request (code 10059); its reply fills the doctor and price views through setOrderView. Tapping
 * pay runs check and then makeOrder (code 10060). That reply stores the created order and calls
 * getTime (code 1155), whose reply measures time against the order's creation and opens the pay
 * popup, and closing the popup finishes the screen. Network replies arrive in handleMsg keyed by
 * those codes in arg1, while payment success arrives separately on the static handler_.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.DoctorBean;
import com.melladex.ydlife.model.GoodsOrderListBean;
import com.melladex.ydlife.model.HospitalBean;
import com.melladex.ydlife.model.MakeGoodOrderBean;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MakeGoodsAdapter;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.utils.DateUtil;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.widget.YuanJiaoImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeInspectOrderActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.make_inspect_img)
    YuanJiaoImageView makeInspectImg;
    @Bind(R.id.make_inspect_name)
    TextView makeInspectName;
    @Bind(R.id.make_inspect_distance)
    TextView makeInspectDistance;
    @Bind(R.id.make_inspect_list)
    RecyclerView makeInspectList;
    @Bind(R.id.tv_hospital_money)
    TextView tvHospitalMoney;
    @Bind(R.id.tv_inspect_money)
    TextView tvInspectMoney;
    @Bind(R.id.tv_inspect_money1)
    TextView tvInspectMoney1;
    @Bind(R.id.tv_choice_doctor)
    TextView tvChoiceDoctor;
    @Bind(R.id.choice_doctor_img)
    ImageView choiceDoctorImg;
    @Bind(R.id.choice_doctor_name)
    TextView choiceDoctorName;
    @Bind(R.id.choice_doctor_title)
    TextView choiceDoctorTitle;
    @Bind(R.id.choice_doctor_hospital)
    TextView choiceDoctorHospital;
    @Bind(R.id.lay_choice_doctor_desc)
    LinearLayout layChoiceDoctorDesc;
    @Bind(R.id.lay_choice_doctor)
    LinearLayout layChoiceDoctor;
    @Bind(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @Bind(R.id.et_invoice_phone)
    EditText etInvoicePhone;
    @Bind(R.id.invoice_choice)
    ImageView invoiceChoice;
    @Bind(R.id.lay_invoice)
    LinearLayout layInvoice;
    @Bind(R.id.et_invoice)
    EditText etInvoice;
    @Bind(R.id.lay_invoice_msg)
    LinearLayout layInvoiceMsg;
    @Bind(R.id.hospital_inspect_money)
    TextView hospitalInspectMoney;
    @Bind(R.id.hospital_inspect_money1)
    TextView hospitalInspectMoney1;
    @Bind(R.id.tv_save_money)
    TextView tvSaveMoney;
    @Bind(R.id.btn_hospital_inspect_pay)
    Button btnHospitalInspectPay;
    @Bind(R.id.hospital_inspect_pay_lay)
    LinearLayout hospitalInspectPayLay;
    @Bind(R.id.activity_make_inspect_order)
    LinearLayout activityMakeInspectOrder;

    //选择的医生
    private DoctorBean doctors;
    //选择的药品
    private List<MedicinesBean> selectedGoods = new ArrayList<>();
    /**
     * Holds the same list object as selectedGoods, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private MakeGoodsAdapter recyclerAdapter;

    private HospitalBean hospital;

    private UserBean user;
    //是否开具发票  1 开具  0 不开具
    private int invoice = 0;

    //检查类支付弹出框
    private OrderPayPopupWindow orderPayPop;
    /**
     * Public and static so it can be reached without a reference to this activity. It is created
     * in onCreate and cleared in onDestroy, so anything posting to it must handle null when no
     * screen is alive.
     */
    public static Handler handler_;
    /**
     * Preview returned for request 10059; it is only used when parsing produced a non-null bean.
     */
    private MakeGoodOrderBean orderDetail;
    /**
     * Order created by request 10060. Its creation time is the base for the calculation in the
     * 1155 reply, so 1155 must only follow a successful 10060, and getTime's single call site
     * ensures that.
     */
    private GoodsOrderListBean goodsOrderListBean;


    /**
     * Codes 1101 and 10003 hide progress and show the error text. Code 10001 carries successful
     * replies, with the originating request code in arg1.
     */
    @Override
    protected void handleMsg(Message msg) {

        switch (msg.what) {

            case 1101:
                hideProgress();
                if (null != msg.obj)
                    showMessage(msg.obj.toString());
                break;

            case 10001:
                // Unchecked cast. Depending on arg1, the payload is either parsed with GsonUtil or
                // read as text.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1155:

                        hideProgress();
                        // Removes every double quote from the server time, so only the bare text
                        // is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; a quoted value would
                        // not match that pattern.
                        String time = result.getData().toString().replaceAll("\"", "");
                        // Milliseconds from the server's current time to ten minutes after the
                        // order's creation. For example, an order created at 12:00:00 and a server
                        // time of 12:03:00 give 12:10:00 minus 12:03:00 = 420000. A negative value
                        // means that window has already passed.
                        long time_ = DateUtil.parseStr2Date(DateUtil.addDateMinute(goodsOrderListBean.getCreateTime() , 10), "yyyy-MM-dd HH:mm:ss").getTime() - DateUtil.parseStr2Date(time, "yyyy-MM-dd HH:mm:ss").getTime();
                        // The popup is anchored at the bottom of the pay bar. Dismissing it by any
                        // means hides the keyboard and finishes this screen, so the user never
                        // returns to the same form.
                        orderPayPop.showAtLocation(hospitalInspectPayLay, Gravity.BOTTOM, 0, 0);

                        orderPayPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {

                                hintKbTwo();
                                finish();
                            }
                        });


                        break;
                    case 10059://获取订单详情

                        orderDetail = (MakeGoodOrderBean) GsonUtil.getObject(result.getData(), MakeGoodOrderBean.class);
                        // The doctor and price views change only when the preview parses, and
                        // progress is hidden either way.
                        if (orderDetail != null) {
                            setOrderView();
                        }
                        hideProgress();

                        break;
                    case 10060:
                        goodsOrderListBean = (GoodsOrderListBean) GsonUtil.getObject(result.getData(), GoodsOrderListBean.class);
                        // With a parsed order, progress stays visible until the server-time reply
                        // arrives. Otherwise progress is hidden here and the flow stops.
                        if (goodsOrderListBean != null) {
                            getTime();
                        } else {
                            hideProgress();
                        }
                        break;

                }
                break;

            case 10003:
                hideProgress();
                if (null != msg.obj)
                    showMessage(msg.obj.toString());

                switch (msg.what) {
                }
                break;
        }
    }

    /**
     * Asks the server for its current time with no parameters; the reply is handled under arg1
     * 1155. This makes the countdown depend on the server clock rather than the device clock.
     */
    private void getTime() {
        UserApi.postMethod(handler, mContext, 1155,
                null, null, Urls.SYSTEMTIME);
    }


    /**
     * 设置订单的数据源
     */
    private void setOrderView() {

        // The preview's doctor replaces any earlier choice, and a null doctor switches the view
        // back to the prompt.
        doctors = orderDetail.getDoc();
        setDocView();

        tvHospitalMoney.setText("医院检查价格：￥" + NumberUtil.money("" + orderDetail.getOldSum()));
        // The order sum is split across two adjacent views: setMoney's text followed by a dot,
        // then setMoney_'s text. The pay bar below repeats the same pair.
        tvInspectMoney.setText(NumberUtil.setMoney("" + orderDetail.getSum()) + ".");
        tvInspectMoney1.setText("" + NumberUtil.setMoney_("" + orderDetail.getSum()));

        hospitalInspectMoney.setText(NumberUtil.setMoney("" + orderDetail.getSum()) + ".");
        hospitalInspectMoney1.setText("" + NumberUtil.setMoney_("" + orderDetail.getSum()));

        tvSaveMoney.setText("I 医生为您省去" + NumberUtil.money("" + orderDetail.getSpare()) + "元");
    }


    /**
     * 设置界面
     */
    private void setDocView() {

        // Shows either the doctor prompt or the chosen doctor's details, never both. Called after
        // the preview arrives and after returning from doctor selection.
        if (doctors != null) {

            tvChoiceDoctor.setVisibility(View.GONE);
            layChoiceDoctorDesc.setVisibility(View.VISIBLE);
            Glides.getInstance().loadCircle(mContext, doctors.getIcon(), choiceDoctorImg, R.drawable.default_header);
            choiceDoctorName.setText(doctors.getName());
            choiceDoctorHospital.setText(doctors.getHospitalName());
            // Department and title are joined with a space; Java string concatenation writes a
            // null part as "null".
            choiceDoctorTitle.setText(doctors.getTerraceDepartName() + " " + doctors.getTitle());

        } else {
            tvChoiceDoctor.setVisibility(View.VISIBLE);
            layChoiceDoctorDesc.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate on the main thread, so messages posted to handler_ run on the UI
        // thread. Only what 10000 with arg1 200 has an effect, which hides the keyboard and opens
        // PayResultActivity; every other message is ignored.
        handler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case 10000:

                        switch (msg.arg1) {
                            case 200://支付成功
                                hintKbTwo();
                                Intent intent = new Intent(MakeInspectOrderActivity.this, PayResultActivity.class);
                                startActivity(intent);
                                break;
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_make_inspect_order;
    }

    @Override
    protected void onInitView() {
        // Progress is shown before any request and is hidden only when handleMsg processes a
        // reply.
        showProgress("");
        user = new UserDBUtils(mContext).getDbUserData();
        hospital = (HospitalBean) getIntent().getSerializableExtra("hospital");
        List<MedicinesBean> selectedGood = (List<MedicinesBean>) getIntent().getSerializableExtra("selectedGood");
        // A null or empty "selectedGood" extra leaves selectedGoods empty rather than null, so the
        // adapter and the payload loops never see null.
        if (selectedGood != null && selectedGood.size() > 0) {
            this.selectedGoods.clear();
            this.selectedGoods.addAll(selectedGood);
        }
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("立即购买");
        topTitle.setBgColor(2);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // A vertical staggered grid with one span lays the items out as a single column.
        makeInspectList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new MakeGoodsAdapter(this, selectedGoods);
        makeInspectList.setAdapter(recyclerAdapter);

        // setView must run after the adapter is attached, because it notifies that adapter.
        setView();
    }

    /**
     * 设置界面
     */
    private void setView() {
        recyclerAdapter.notifyDataSetChanged();
        // Without a hospital extra, no preview request is sent.
        if (hospital != null) {
            Glides.getInstance().load(mContext, hospital.getIcon(), makeInspectImg, R.drawable.default_image_1_1);
            makeInspectName.setText(hospital.getName());
            makeInspectDistance.setText(hospital.getGradName());

            submitOrder();
        }
    }


    /**
     * 提交订单信息
     */
    private void submitOrder() {
        // The preview payload carries userId, type as the string "2", the hospital id, and one
        // orderGoods entry per item. Two items, for example, give an array of two objects. The
        // whole object goes out as a JSON string in the form field "medicineOrder".
        JsonObject medicineOrder = new JsonObject();
        medicineOrder.addProperty("userId", user.getId());
        medicineOrder.addProperty("type", "2");
        medicineOrder.addProperty("itemId", hospital.getId());
        JsonArray js = new JsonArray();
        if (selectedGoods != null && selectedGoods.size() > 0) {
            for (int i = 0; i < selectedGoods.size(); i++) {

                JsonObject good = new JsonObject();
                good.addProperty("medicineId", selectedGoods.get(i).getId());
                good.addProperty("sellNum", selectedGoods.get(i).getNum());
                good.addProperty("itemId", selectedGoods.get(i).getHospitalId());
                js.add(good);
            }
        }
        medicineOrder.add("orderGoods", js);

        Map<String, String> map = new HashMap<String, String>();
        map.put("medicineOrder", medicineOrder.toString());

        UserApi.postMethod(handler, mContext, 10059,
                map, null, Urls.MEDICINEORDER);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. The invoice
     * header is required only when invoice is 1.
     */
    private boolean check() {
        if (hospital == null) {
            ToastUtil.show("未获取商品信息");
            return false;
        } else if (selectedGoods == null) {
            ToastUtil.show("未获取商品信息");
            return false;
        } else if (StringUtil.isNullOrEmpty(etInvoiceTitle.getText().toString())) {
            ToastUtil.show("请输入检查人姓名");
            return false;
        } else if (StringUtil.isNullOrEmpty(etInvoicePhone.getText().toString())) {
            ToastUtil.show("请输入检查人联系电话");
            return false;
        } else if (invoice == 1) {
            //是否开具发票
            if (StringUtil.isNullOrEmpty(etInvoice.getText().toString())) {
                ToastUtil.show("请输入发票抬头");
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 225 with result 212. It reads the "doctors" extra and redraws the
        // doctor area, and a missing extra switches back to the prompt.
        if (requestCode == 225 && resultCode == 212) {
            doctors = (DoctorBean) data.getSerializableExtra("doctors");
            setDocView();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handler so payment messages stop reaching this destroyed screen and
        // the handler no longer keeps it in memory.
        handler_ = null;

    }

    @OnClick({R.id.invoice_choice, R.id.btn_hospital_inspect_pay, R.id.lay_choice_doctor})
    public void onViewClicked(View view) {
        // One method receives clicks from three ids, and this switch chooses behaviour by the
        // clicked view's id.
        switch (view.getId()) {

            case R.id.invoice_choice://选择是否开具发票
                // Each tap flips invoice between 0 and 1, swaps the check image, and shows or
                // hides the invoice input. check and makeOrder read the resulting value.
                if (invoice == 1) {
                    invoiceChoice.setImageResource(R.drawable.choice_btn_nol);
                    invoice = 0;
                    layInvoiceMsg.setVisibility(View.GONE);
                } else {
                    invoiceChoice.setImageResource(R.drawable.choice_btn_sel);
                    invoice = 1;
                    layInvoiceMsg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_hospital_inspect_pay://支付
                if (check()) {
                    makeOrder();
                }
                break;
        }
    }

    /**
     * 生成订单信息
     */
    private void makeOrder() {
        // Builds the final order sent as form field "order" under code 10060. It holds the
        // receiver name and phone from the two inputs and isInvoice. The invoice text is added
        // only when invoice is 1, and docId only when a doctor is chosen. Unlike the preview, type
        // is a number here.
        showProgress("");
        JsonObject order = new JsonObject();
        order.addProperty("type", 2);
        order.addProperty("userId", user.getId());
        order.addProperty("itemId", hospital.getId());
        order.addProperty("receiveName", etInvoiceTitle.getText().toString());
        order.addProperty("receivePhone", etInvoicePhone.getText().toString());
        order.addProperty("isInvoice", invoice);//0：不开票 1 开票
        if (invoice == 1) {
            order.addProperty("invoice", etInvoice.getText().toString());
        }

        if (doctors != null) {
            order.addProperty("docId", doctors.getId());
        }

        JsonArray js = new JsonArray();
        if (selectedGoods != null && selectedGoods.size() > 0) {
            for (int i = 0; i < selectedGoods.size(); i++) {

                JsonObject good = new JsonObject();

                good.addProperty("medicineId", selectedGoods.get(i).getId());
                good.addProperty("sellNum", selectedGoods.get(i).getNum());
                good.addProperty("itemId", selectedGoods.get(i).getHospitalId());

                js.add(good);
            }
        }

        order.add("orderGoods", js);

        Map<String, String> map = new HashMap<String, String>();
        map.put("order", order.toString());

        UserApi.postMethod(handler, mContext, 10060,
                map, null, Urls.SUBMIT);
    }
}
