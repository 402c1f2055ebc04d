/*
 * Shows the item being returned and leads into the return-request form. onCreate reads the
 * OrderGoodsBean extra and, if it is present, fills the goods views straight from it with no
 * server request. Tapping the return-money row passes the same bean under the same extra key to
 * ApplyForReturnOrderActivity, which fetches the full return details itself. No requests are sent
 * from here, so handleMsg has nothing to process.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.model.NumberBean;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请前页面
 */
public class ApplyForReturnOrderBeforeActivity extends AbsBaseActivity {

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
    @Bind(R.id.ll_return_money)
    LinearLayout llReturnMoney;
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

    /**
     * Left empty because this screen posts nothing to the handler.
     */
    @Override
    protected void handleMsg(Message msg) {

    }

    @SuppressWarnings({"deprecation", "unchecked"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        sign = getIntent().getIntExtra("sign", 0);
        // With no bean the goods views stay blank, but the row tap still forwards
        // goodsOrderListBean. ApplyForReturnOrderActivity then skips its detail fetch, and its
        // makeOrder refuses to submit.
        goodsOrderListBean = (OrderGoodsBean) getIntent().getSerializableExtra("OrderGoodsBean");
        if (goodsOrderListBean != null) {
            setGoods();
        }
        topTitle.setTitle("申请退款");
        displayWidth = ScreenUtil.getScreenWidth(this);

    }

    /**
     * 显示商品信息
     */
    private void setGoods() {
        // Price, image, name and count come from the passed bean. The next screen shows
        // server-fetched values instead, so the two may differ.
        tvGoodsPrice.setText("￥" + NumberUtil.money(goodsOrderListBean.getGoods_price() + ""));
        // StringUtil.getImageFirst picks the image that is loaded. The default drawable fills the
        // view when there is no image to show.
        Glides.getInstance().load(mContext, StringUtil.getImageFirst(goodsOrderListBean.getGoods_img()),
                ivGoodImg, R.drawable.default_image_1_1);
        tvGoodName.setText(goodsOrderListBean.getGoods_name() + "");
        tvGoodsNum.setText("x" + goodsOrderListBean.getGoods_number());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_activity_apply_for_return_order_before;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null)
            unionid = user.getUnionid();
        // Shows the back button; its listener below closes only this screen.
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                ApplyForReturnOrderBeforeActivity.this.finish();
            }
        });
        topTitle.setBgColor(1);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The switch has just the one id, matching the single view the annotation and binder attach.
     */
    @OnClick({R.id.ll_return_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return_money:
                Bundle bundle = new Bundle();
                // The key must stay "OrderGoodsBean", because ApplyForReturnOrderActivity.onCreate
                // reads the bean under exactly that name.
                bundle.putSerializable("OrderGoodsBean", goodsOrderListBean);
                jumpToPage(ApplyForReturnOrderActivity.class, bundle, false);
                break;
        }
    }
}
