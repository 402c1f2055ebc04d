/*
 * Runs the return-request form for one ordered item. onCreate reads the OrderGoodsBean extra and
 * asks the server for the item's return details. The reply comes back through handleMsg and fills
 * the goods and refundable-amount views. The user then chooses a goods status and a reason from
 * pickers and may add a remark. makeOrder checks these, disables the submit button and posts the
 * request. handleMsg re-enables the button on either outcome; on success it shows a dialog whose
 * handler code opens the refund details page and closes this screen.
 */
package com.melladex.ydlife.ui.goods.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.GoodsReturnInfoBean;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.NumberBean;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;
import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款
 */
@SuppressWarnings("deprecation")
public class ApplyForReturnOrderActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.iv_good_img)
    ImageView ivGoodImg;
    @Bind(R.id.tv_good_name)
    TextView tvGoodName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.lay_goods_one)
    LinearLayout layGoodsOne;
    @Bind(R.id.tv_goods_type)
    TextView tvGoodsType;
    @Bind(R.id.lay_goods_type)
    LinearLayout layGoodsType;
    @Bind(R.id.tv_return_reason)
    TextView tvReturnReason;
    @Bind(R.id.lay_return_reason)
    LinearLayout layReturnReason;
    @Bind(R.id.tv_return_money)
    TextView tvReturnMoney;
    @Bind(R.id.et_return_remark)
    EditText etReturnRemark;
    @Bind(R.id.btn_post)
    Button btnPost;
    @Bind(R.id.tv_return_money_resp)
    TextView tvReturnMoneyResp;
    private int type;
    private int sign;
    private List<MedicinesBean> list = new ArrayList<>();
    private List<MedicinesBean> goodsBeans;
    private float[] rids;

    private List<NumberBean> list_reason = new ArrayList<>();
    private List<NumberBean> list_goods_type = new ArrayList<>();

    private OrderGoodsBean goodsOrderListBean;//商品信息
    private String unionid = "";
    private UserBean user;
    private GoodsReturnInfoBean goodsBean;

    /**
     * Dispatches on msg.what: 10001 carries a NewsResponse in obj, and 10003 a failure whose obj
     * may hold text to show. arg1 matches the request codes this class passes to
     * UserApi.postMethod, 2142 for the detail fetch and 1093 for the submission.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                @SuppressWarnings("unchecked")
                NewsResponse<String> result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1093:// 提交退款申请
                        hideProgress();
                        // Undoes the setClickable(false) from makeOrder now that the submission
                        // has returned.
                        btnPost.setClickable(true);
                        // Passes handler and 2032 with the dialog; the 2032 case below is what
                        // opens the details page and finishes this activity.
                        Util.hintOne(mContext, "已提交您的申请", "确定", handler, 2032, null, 1, 0);
                        break;
                    case 2142:// 商品信息
                        // bdata is cast to a Map and converted field by field into
                        // GoodsReturnInfoBean, which setGoods then reads, so goodsBean stays null
                        // until this reply arrives.
                        goodsBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), GoodsReturnInfoBean.class);
                        setGoods();
                        break;
                    default:
                        break;
                }
                break;
            case 1145:
                ApplyForReturnOrderActivity.this.finish();
                break;
            // goodsOrderListBean is non-null here, because only a 1093 submission leads to this
            // code and makeOrder sends 1093 only when the bean is present.
            case 2032:
                startActivity(new Intent(mContext, RetundOrderDetailsActivity.class)
                        .putExtra("id", goodsOrderListBean.getOrdergoodsid()));
                ApplyForReturnOrderActivity.this.finish();
                break;
            // hideProgress runs for every failed request, but only a failed submission re-enables
            // the button. A failed 2142 fetch leaves the goods views unfilled.
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 1093:// 提交退款申请
                        btnPost.setClickable(true);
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

    @SuppressWarnings({"deprecation", "unchecked"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // type and sign default to 0 when the caller leaves them out.
        type = getIntent().getIntExtra("type", 0);
        sign = getIntent().getIntExtra("sign", 0);
        goodsOrderListBean = (OrderGoodsBean) getIntent().getSerializableExtra("OrderGoodsBean");
        // Without the bean no detail request is made, the goods views stay empty, and makeOrder
        // later refuses to submit.
        if (goodsOrderListBean != null) {
            getDetail();
        }
        topTitle.setTitle("申请退款");
        displayWidth = ScreenUtil.getScreenWidth(this);

        // The four reason choices are fixed and kept in picker order, because the picker callback
        // looks them up by the selected index.
        NumberBean fw = new NumberBean();
        fw.setName("描述与商品不符");
        NumberBean fw2 = new NumberBean();
        fw2.setName("发错货物");
        NumberBean fw3 = new NumberBean();
        fw3.setName("商品破损");
        NumberBean fw4 = new NumberBean();
        fw4.setName("其他");
        list_reason.add(fw);
        list_reason.add(fw2);
        list_reason.add(fw3);
        list_reason.add(fw4);
    }

    /**
     * Sends the item's ordergoodsid as a string (the + "" conversion) under request code 2142,
     * which handleMsg later turns into goodsBean.
     */
    private void getDetail() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("ordergoodsid", goodsOrderListBean.getOrdergoodsid() + "");
        UserApi.postMethod(handler, mContext,
                2142, param, null, Urls.GET_GOODS_INFO);
    }

    /**
     * 显示商品信息
     */
    private void setGoods() {
        // Fills the views only from goodsBean, so this must run after the 2142 reply has set it.
        tvGoodsPrice.setText("￥" + NumberUtil.money(goodsBean.getGoods_price() + ""));
        Glides.getInstance().load(mContext, StringUtil.getImageFirst(goodsBean.getGoods_img()),
                ivGoodImg, R.drawable.default_image_1_1);
        tvGoodName.setText(goodsBean.getGoods_name() + "");
        tvGoodsNum.setText("x" + goodsBean.getGoods_number());
        tvReturnMoney.setText("￥" + NumberUtil.money(goodsBean.getReturnmoney() + ""));
        // The postage part of the hint is fixed text; only the maximum refund comes from the
        // reply.
        tvReturnMoneyResp.setText("最多￥" + NumberUtil.money(goodsBean.getReturnmoney()) +
                "，含发货邮费￥0.00");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_activity_apply_for_return_order;
    }

    @Override
    protected void onInitView() {
        // If no user is stored, unionid stays "" and makeOrder sends that empty value.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null)
            unionid = user.getUnionid();
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                ApplyForReturnOrderActivity.this.finish();
            }
        });
        topTitle.setBgColor(1);
        // The two goods-status choices, in the order the picker shows them.
        NumberBean fw = new NumberBean();
        fw.setName("未收到货");
        NumberBean fw2 = new NumberBean();
        fw2.setName("已收到货");
        list_goods_type.add(fw);
        list_goods_type.add(fw2);
    }

    /**
     * Both the annotation and the binder's listeners lead here, and the view id chooses the
     * action.
     */
    @OnClick({R.id.lay_goods_type, R.id.lay_return_reason, R.id.btn_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_goods_type:// 货物状态
                // The guard keeps an empty list from opening a picker with nothing in it.
                if (list_goods_type != null && list_goods_type.size() > 0) {
                    OptionsPickerView<NumberBean> pvView = new OptionsPickerView<>(mContext);
                    pvView.setTitle("");
                    pvView.setPicker((ArrayList<NumberBean>) list_goods_type);
                    pvView.show();
                    pvView.setCyclic(false);
                    pvView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Only the first picker column is used, and options1 indexes straight
                            // into list_goods_type.
                            NumberBean fw = list_goods_type.get(options1);
                            if (fw != null) {
                                // A null name shows as empty text, which makeOrder then treats as
                                // no status chosen.
                                tvGoodsType.setText(fw.getName() != null ? "" + fw.getName() : "");
                            }
                        }
                    });
                }
                break;
            case R.id.lay_return_reason:// 退款原因
                if (list_reason != null && list_reason.size() > 0) {
                    OptionsPickerView<NumberBean> pvView = new OptionsPickerView<>(mContext);
                    pvView.setTitle("");
                    pvView.setPicker((ArrayList<NumberBean>) list_reason);
                    pvView.show();
                    pvView.setCyclic(false);
                    pvView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // As above, options1 indexes list_reason, whose order was fixed in
                            // onCreate.
                            NumberBean fw = list_reason.get(options1);
                            if (fw != null) {
                                tvReturnReason.setText(fw.getName() != null ? "" + fw.getName() : "");
                            }
                        }
                    });
                    // Hides the keyboard opened by the remark field so it does not cover the
                    // picker.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etReturnRemark.getWindowToken(), 0);
                    // Moves focus to the reason row so the remark field gives up focus along with
                    // the keyboard.
                    layReturnReason.setFocusable(true);
                    layReturnReason.requestFocus();
                }
                break;
            case R.id.btn_post:// 提交
                makeOrder();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast: missing bean, then empty
     * reason, then empty goods status. The goods status only gates submission; its text is not put
     * into param.
     */
    private void makeOrder() {
        if (goodsOrderListBean == null) {
            ToastUtil.show("未获取商品信息");
        } else if (StringUtil.isNullOrEmpty(tvReturnReason.getText().toString())) {
            ToastUtil.show("请选择退款原因");
        }else if (StringUtil.isNullOrEmpty(tvGoodsType.getText().toString())) {
            ToastUtil.show("请选择货物状态");
        } else {
            // Disabling the button keeps a second tap from sending a duplicate request; handleMsg
            // turns it back on for both success and failure of 1093.
            btnPost.setClickable(false);
            showProgress("正在提交");
            Map<String, String> param = new HashMap<String, String>();
            param.put("unionid", unionid + "");
            param.put("ordergoodsid", goodsOrderListBean.getOrdergoodsid() + "");
            // A non-empty remark is joined to the reason with ";", e.g. reason 商品破损 and remark
            // "box crushed" give "商品破损;box crushed". Without a remark only the reason is sent.
            if (!StringUtil.isNullOrEmpty(etReturnRemark.getText().toString())) {
                param.put("return_reason", tvReturnReason.getText().toString() + ";" + etReturnRemark.getText().toString());
            } else {
                param.put("return_reason", tvReturnReason.getText().toString());
            }
            UserApi.postMethod(handler, mContext,
                    1093, param, null, Urls.MAKE_GOODS_RETURN_ORDER);

        }
    }

    /**
     * Only delegates to the base class; there is nothing extra to release here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
