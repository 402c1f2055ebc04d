/*
 * Confirms an order before payment, either for a single item (goodsBean extra, sign 1) or for cart
 * entries (cartids extra, sign 2). onInitView reads the extras, shows or fetches an address and
 * requests order info; replies reach handleMsg keyed by msg.arg1, fill the price views and set
 * addressid. Money is held as strings in tvGoodMoney, tvGoodSendFee and allGoodsMoney. The
 * delivery popup, the cart adapter and the e-card result each recompute the total from these, and
 * a changed fee clears any chosen e-card. Paying requests an order serial, then shows
 * OrderPayPopupWindow, whose result returns through the static handler_.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AddressBean;
import com.melladex.ydlife.model.CarArraylistBean;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.model.CarJsonBean;
import com.melladex.ydlife.model.CarPayInfoBean;
import com.melladex.ydlife.model.GoodSingleBean;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.model.ShippingListBean;
import com.melladex.ydlife.model.ShopListBean;
import com.melladex.ydlife.model.SinglePayInfoBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.ecard.ECardActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.goods.shopcart.ShopCartUtil;
import com.melladex.ydlife.ui.myinfo.MyAddrActivity;
import com.melladex.ydlife.ui.popWindow.ChooseSendTypeWindow;
import com.melladex.ydlife.ui.popWindow.OrderPayPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单界面
 */
public class MakeGoodOrderActivity extends AbsBaseActivity {

    @Bind(R.id.activity_make_good_order)
    LinearLayout activityMakeGoodOrder;
    @Bind(R.id.img_address_bg)
    ImageView imgAddressBg;
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.lay_addr)
    LinearLayout layAddr;
    @Bind(R.id.ll_select_e)
    LinearLayout llSelectE;
    @Bind(R.id.all_goods_money)
    TextView allGoodsMoney;
    @Bind(R.id.tv_save_money)
    TextView tvSaveMoney;
    @Bind(R.id.btn_goods_pay)
    Button btnGoodsPay;
    @Bind(R.id.hospital_goods_pay_lay)
    LinearLayout hospitalGoodsPayLay;
    @Bind(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @Bind(R.id.iv_choose)
    ImageView ivChoose;
    @Bind(R.id.lay_choose)
    RelativeLayout layChoose;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_is_def)
    TextView tvIsDef;
    @Bind(R.id.iv_default)
    ImageView ivDefault;
    @Bind(R.id.ll_set_default)
    LinearLayout llSetDefault;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.lay_edit)
    LinearLayout layEdit;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.ll_set_my_address)
    LinearLayout llSetMyAddress;
    @Bind(R.id.lay_has_addr)
    LinearLayout layHasAddr;
    @Bind(R.id.view_bg)
    View viewBg;
    @Bind(R.id.tv_good_money)
    TextView tvGoodMoney;
    @Bind(R.id.tv_good_send_fee)
    TextView tvGoodSendFee;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.make_goods_list)
    RecyclerView makeGoodsList;
    @Bind(R.id.iv_good)
    ImageView ivGood;
    @Bind(R.id.tv_good_name)
    TextView tvGoodName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_cut_type)
    TextView tvCutType;
    @Bind(R.id.ll_send_type)
    LinearLayout llSendType;
    @Bind(R.id.tv_send_type_desc)
    TextView tvSendTypeDesc;
    @Bind(R.id.tv_send_type_fee)
    TextView tvSendTypeFee;
    @Bind(R.id.ll_send_type_yes_or_no)
    LinearLayout llSendTypeYesOrNo;
    @Bind(R.id.et_distribution)
    EditText etDistribution;
    @Bind(R.id.ll_note)
    LinearLayout llNote;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.tv_shop_price)
    TextView tvShopPrice;
    @Bind(R.id.make_good_deliveryfee)
    TextView makeGoodDeliveryfee;
    @Bind(R.id.lay_deliveryfee)
    LinearLayout layDeliveryfee;
    @Bind(R.id.ll_single_good)
    LinearLayout llSingleGood;
    @Bind(R.id.tv_ecard_money)
    TextView tvEcardMoney;


    /**
     * Loaded once in onInitView from the local user database. unionid is copied from it and sent
     * with every request this screen makes.
     */
    private UserBean user;
    private String unionid;

    /**
     * The address on display. It is set from the intent, from the first entry of the address list
     * (reply 1068) or from handler_ message 1061. initAddr and the payment-success bundle read it.
     */
    private AddressBean addressBean;
    private GoodsBean goodsBean;
    private String cartids;
    private int payNum;
    private OrderSnSingleBean orderSnSingle;

    /**
     * Address id sent with orders. It starts empty, so the pay button refuses to proceed until a
     * reply or a 1061 message fills it. An address passed in the intent is shown by initAddr but
     * is not copied here.
     */
    private String addressid = "";

    private ShippingCarPayAdapter myAdapter;

    private ChooseSendTypeWindow popupWindow;

    /**
     * Shop rows shown by myAdapter, which is built with this instance. The 2021 reply clears and
     * refills it in place, then notifies the adapter.
     */
    private List<ShopListBean> list = new ArrayList<>();

    /**
     * Delivery options for single-item mode. The 2023/20230 reply replaces it, and a click on the
     * delivery row hands it to the popup; before that reply it is empty.
     */
    private List<ShippingListBean> shippingListBeanList = new ArrayList<>();

    private OrderPayPopupWindow orderPayPop;
    /**
     * Both come from the single-item info reply. singleBean is also read for the shop address when
     * 到店自提 is picked.
     */
    private GoodSingleBean singleGoodsBean; //单买商品
    private SinglePayInfoBean singleBean;
    /**
     * Set by the delivery popup and sent as shippingid in the single-item order request.
     */
    private String shippingid = "";   //配送方式id

    /**
     * Keys returned by ECardActivity. They are emptied when the delivery fee changes or message
     * 8005 arrives, because the deduction on screen was computed against the old total.
     */
    private String cardkeys = ""; //e卡
    private String cutMoney = "0"; //抵扣金额

    /**
     * Set in onInitView. It stays 0 if the intent carried neither goodsBean nor cartids; then the
     * e-card click does nothing and the pay click takes the cart branch.
     */
    private int sign;  // 1单买  2购物车
    /**
     * Read from the intent extra type. A value of 1 hides the e-card row and switches single-item
     * requests to the group endpoints, with reply codes 20230 and 20240.
     */
    private int type;
    private boolean isSelectSendType;

    /**
     * Static so that other screens and the pay popup, which is handed it, can post results here.
     * onCreate points it at this activity's handler.
     */
    public static Handler handler_;
    /**
     * Remembers which handler this instance installed, so onDestroy clears handler_ only if a
     * later instance has not replaced it.
     */
    private Handler ownHandler_;

    /**
     * Routes request results by msg.what. 10001 carries a NewsResponse whose getBdata is the
     * payload, with arg1 set to the code passed to UserApi. 10003 carries error text for the same
     * codes, and 8005 clears the e-card.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        NewsResponse<String> result;
        switch (msg.what) {
            case 10001:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1068:
                        List<AddressBean> list_user = GsonUtil.convertListMap2ListBean(
                                (List<Map<String, String>>) result.getBdata(), AddressBean.class);
                        // An empty or missing list leaves addressBean unchanged (null when no
                        // address came in the intent), so initAddr shows the add-address row.
                        if (list_user != null && list_user.size() > 0) {
                            addressBean = list_user.get(0);
                            addressid = addressBean.getAddressid();
                        }
                        initAddr();
                        break;
                    case 2021:
                        // Cart summary: the shipping address in this reply overwrites addressid,
                        // even if one was already set.
                        CarPayInfoBean bean = GsonUtil.mapToBean(
                                (Map<String, String>) result.getBdata(), CarPayInfoBean.class);
                        AddressBean addressBean = GsonUtil.mapToBean(
                                bean.getShippingaddress(), AddressBean.class);
                        addressid = addressBean.getAddressid();

                        List<ShopListBean> listBean = GsonUtil.convertListMap2ListBean(bean.getShoplist(), ShopListBean.class);
                        // Cleared before the size check, so an empty shop list also empties the
                        // adapter's rows and leaves the totals unchanged.
                        list.clear();
                        if (listBean != null && listBean.size() > 0) {

                            list.addAll(listBean);

                            // Goods total is price × quantity summed over every shop and every
                            // cart item, using ShopCartUtil string arithmetic. For example, items
                            // 12.5×2 and 3×1 give 25 and 3, total 28. Both the goods line and the
                            // payable total start from this, before any delivery fee.
                            String goodMoney = "0";
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < GsonUtil.convertListMap2ListBean(list.get(i).getCartgoodslist(), CarGoodBean.class).size(); j++) {
                                    String price = "" + GsonUtil.convertListMap2ListBean(list.get(i).getCartgoodslist(), CarGoodBean.class).get(j).getGoods_price();
                                    String num = "" + GsonUtil.convertListMap2ListBean(list.get(i).getCartgoodslist(), CarGoodBean.class).get(j).getGoods_number();
                                    String countMoney = ShopCartUtil.multiply(price, num);
                                    goodMoney = ShopCartUtil.add(goodMoney, countMoney);
                                }
                            }
                            tvGoodMoney.setText(goodMoney);
                            allGoodsMoney.setText(goodMoney);
                        }
                        // Runs even when the list came back empty, so the adapter redraws with no
                        // rows.
                        myAdapter.notifyDataSetChanged();
                        break;
                    case 2024:
                        // Single-item order serial. A zero or negative amount needs no payment, so
                        // the screen jumps to the order list (item_position 2) and closes.
                        // Otherwise the pay popup opens in mode 1 at the bottom of the window that
                        // holds btnGoodsPay.
                        orderSnSingle = GsonUtil.mapToBean(
                                (Map<String, String>) result.getBdata(), OrderSnSingleBean.class);
                        if (orderSnSingle != null) {
                            if (Double.parseDouble("" + orderSnSingle.getOrderamount()) <= 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("item_position", 2);
                                jumpToPage(GoodsOrderActivity.class, bundle, false);
                                finish();
                            } else {
                                orderPayPop = new OrderPayPopupWindow(mContext, handler_,
                                        orderSnSingle, 1);
                                orderPayPop.showAtLocation(btnGoodsPay, Gravity.BOTTOM, 0, 0);

                            }
                        }

                        break;
                    case 2025:
                        // Cart order serial. It is also stored into orderSnSingle because the
                        // payment-success handler puts that field into the bundle for
                        // PayFinishActivity.
                        OrderSnSingleBean orderSnSingleCar = orderSnSingle = GsonUtil.mapToBean(
                                (Map<String, String>) result.getBdata(), OrderSnSingleBean.class);

                        if (orderSnSingleCar != null) {  // 购物车的
                            if (Double.parseDouble("" + orderSnSingleCar.getOrderamount()) <= 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("item_position", 2);
                                jumpToPage(GoodsOrderActivity.class, bundle, false);
                                finish();
                            } else {
                                orderPayPop = new OrderPayPopupWindow(mContext, handler_,
                                        orderSnSingleCar, 1);
                                orderPayPop.showAtLocation(btnGoodsPay, Gravity.BOTTOM, 0, 0);
                            }
                        }

                        break;
                    case 2023:
                    case 20230:

                        // Normal (2023) and group (20230) single-item info are parsed the same
                        // way. Goods, delivery options and address id come from nested maps in one
                        // reply.
                        singleBean = GsonUtil.mapToBean((Map<String, String>) result.getBdata(), SinglePayInfoBean.class);
                        singleGoodsBean = GsonUtil.mapToBean(singleBean.getGoodslist(), GoodSingleBean.class);
                        shippingListBeanList = GsonUtil.convertListMap2ListBean(singleBean.getShipplist(), ShippingListBean.class);
                        AddressBean address = GsonUtil.mapToBean(singleBean.getAddress(), AddressBean.class);
                        addressid = address.getAddressid();


                        // A missing shop name shows as empty text.
                        tvShopName.setText(singleBean.getShopname() != null ? singleBean.getShopname() : "");
                        if (singleGoodsBean != null) {
                            tvGoodName.setText(singleGoodsBean.getGoodname());
                            tvGoodsPrice.setText("￥" + singleGoodsBean.getGoodprice());
                            tvNum.setText("x" + singleGoodsBean.getGoodnum());

                            Glides.getInstance().load(mContext, singleGoodsBean.getGoodpic(), ivGood, R.drawable.default_image_1_1_small,
                                    ScreenUtil.dp2px(mContext, 75), ScreenUtil.dp2px(mContext, 75));

                        }
                        // tvShopPrice keeps the goods sum that selectSendType compares with each
                        // option's free-delivery threshold. allGoodsMoney starts at the server's
                        // order price.
                        tvShopPrice.setText("" + singleBean.getGoodsumprice());
                        tvGoodMoney.setText("" + singleBean.getGoodsumprice());
                        allGoodsMoney.setText("" + singleBean.getOrderprice());


                        break;
                    case 20240:
                        // A group order serial always opens the pay popup, in mode 5, with no
                        // zero-amount shortcut.
                        orderSnSingle = GsonUtil.mapToBean(
                                (Map<String, String>) result.getBdata(), OrderSnSingleBean.class);

                        if (orderSnSingle != null) {
                            orderPayPop = new OrderPayPopupWindow(mContext, handler_,
                                    orderSnSingle, 5);
                            orderPayPop.showAtLocation(btnGoodsPay, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                }
                break;
            case 10003:
                // Every failure hides the progress indicator first; error text is shown only when
                // some was sent.
                hideProgress();
                switch (msg.arg1) {
                    case 1068:
                        // When the address list fails, the add-address row replaces the address
                        // block.
                        llAddAddress.setVisibility(View.VISIBLE);
                        layHasAddr.setVisibility(View.GONE);
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2021:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2024:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2025:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2023:
                    case 20230:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }

                        break;
                    case 20240:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;

            case 8005:  //清除已选e卡
                cardkeys = "";
                tvEcardMoney.setText("使用e卡");
                PreferencesManager.getInstance().saveCard(null);

                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_make_good_order;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        // The extras decide the mode further down: goodsBean wins over cartids. payNum and type
        // default to 0 when absent.
        cartids = getIntent().getStringExtra("cartids");
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        payNum = getIntent().getIntExtra("payNum", 0);
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        type = getIntent().getIntExtra("type", 0); //0 普通订单  1 团购

        if (type == 1) { //团购
            llSelectE.setVisibility(View.GONE);
        } else {
            llSelectE.setVisibility(View.VISIBLE);
        }

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("确认订单");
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

        // An address passed in is shown at once. Otherwise the address list is requested, and
        // reply 1068 uses its first entry.
        if (addressBean != null) {
            initAddr();
        } else {
            getDefAddr();
        }


        // A one-column vertical staggered grid, which lays out the shop rows like a plain list.
        makeGoodsList.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

        // The adapter gets the base handler and the shared list field; its callbacks below tie it
        // to this screen's totals.
        myAdapter = new ShippingCarPayAdapter(mContext, R.layout.shipping_pay_car_item, list, handler);
        makeGoodsList.setAdapter(myAdapter);
        makeGoodsList.setNestedScrollingEnabled(false);


        //购物车提交
        myAdapter.setOnChangeListener(new ShippingCarPayAdapter.OnChangeListener() {
            // Receives the delivery fee the adapter computed, and payable becomes goods + fee,
            // e.g. 28 + 6 = 34. The e-card is cleared because its deduction was based on the
            // previous total.
            @Override
            public void onDataChange(String sendMoney) {
                tvGoodSendFee.setText(sendMoney);
                allGoodsMoney.setText(ShopCartUtil.add(tvGoodMoney.getText().toString(), sendMoney));

                cardkeys = "";
                tvEcardMoney.setText("使用e卡");
                PreferencesManager.getInstance().saveCard(null);
            }

            // b reports whether delivery has been chosen; if not, only a prompt is shown. If it
            // has and cartids is non-empty, each shop's cart item ids are joined into a comma
            // list, e.g. ids 5, 8 and 9 become "5,8,9".
            @Override
            public void Pay(List<ShopListBean> shopList, boolean b) {

                isSelectSendType = b;
                if (b) {
                    if (!StringUtil.isEmpty(cartids)) {
                        for (int i = 0; i < shopList.size(); i++) {
                            for (int j = 0; j < shopList.get(i).getCartGoodslBeanList().size(); j++) {
                                if (j == 0) {
                                    shopList.get(i).setIds(shopList.get(i).getCartGoodslBeanList().get(j).getId());
                                } else {
                                    shopList.get(i).setIds(shopList.get(i).getIds() + "," + shopList.get(i).getCartGoodslBeanList().get(j).getId());
                                }
                            }

                        }

                        // One CarArraylistBean per shop carries its ids, note, delivery choices
                        // and shop id. The whole CarJsonBean is posted as JSON, and the reply
                        // arrives as request 2025. The local list here shadows the list field, so
                        // the adapter's rows are not replaced.
                        CarJsonBean bean = new CarJsonBean();
                        List<CarArraylistBean> list = new ArrayList<>();
                        for (int i = 0; i < shopList.size(); i++) {
                            CarArraylistBean car = new CarArraylistBean();
                            car.setIds(shopList.get(i).getIds());
                            car.setMark(shopList.get(i).getMark());
                            car.setShippingid(shopList.get(i).getShippingid());
                            car.setDeliverid(shopList.get(i).getDeliverid());
                            car.setIsusecabinet(shopList.get(i).getIsusecabinet());
                            car.setShippingname(shopList.get(i).getShippingname());
                            car.setShop_id(shopList.get(i).getShop_id());

                            list.add(car);
                        }
                        bean.setArraylist(list);
                        bean.setAddressid(addressid);
                        bean.setUnionid("" + unionid);
                        // Fixed values sent with every cart order; cardkeys is always sent as a
                        // non-null string.
                        bean.setOpenid("0");
                        bean.setSource("2");
                        bean.setPaytype("");
                        if (cardkeys != null) {
                            bean.setCardkeys("" + cardkeys);
                        } else {
                            bean.setCardkeys("");
                        }

                        String json = GsonUtil.getJson(bean);

                        UserApi.postMethodUpjson(handler, mContext, 2025, json, Urls.GET_CAR_ORDER_SN);

                    }
                } else {
                    showMessage("请选择配送方式");
                }

            }

            // Called back by the adapter after isSelectType(). The e-card picker opens with
            // request code 100 only when delivery is chosen, and onActivityResult reads its
            // result.
            @Override
            public void isSelectSendType(boolean isSelect) {
                if (isSelect) {

                    Intent intent = new Intent(mContext, ECardActivity.class);
                    startActivityForResult(intent, 100);

                } else {
                    showMessage("请选择配送方式");
                }
            }

        });

        /**
         * 配送方式
         */

        popupWindow = new ChooseSendTypeWindow(mContext, handler, 1);
        popupWindow.setItemOnclickListener(new ChooseSendTypeWindow.ItemOnclickListener() {
            // Handles a delivery choice for the single item. The option's shipname decides the
            // branch, and each branch resets the e-card because the fee changes.
            @Override
            public void selectSendType(ShippingListBean item) {
                llSendTypeYesOrNo.setVisibility(View.VISIBLE);
                tvCutType.setText(item.getShipname());
                shippingid = item.getShippid();
                if (tvCutType.getText().toString().equals("配送到家") || tvCutType.getText().toString().equals("网点代收") || tvCutType.getText().toString().equals("快递柜代收")) {
                    tvSendTypeDesc.setText("满" + item.getFullamount() + "免费配送");
                    tvSendTypeFee.setText("运费:  ￥" + item.getExpressfee());

                    //实际支付改变
                    tvGoodSendFee.setText(item.getExpressfee());

                    // Delivery is free once the goods sum reaches the threshold. With sum 120 and
                    // threshold 99 the difference is 21 ≥ 0, so the fee is 0; with sum 80 it is
                    // −19, so the option's expressfee applies. The payable total then becomes
                    // goods + fee.
                    if (Double.parseDouble(tvShopPrice.getText().toString()) - Double.parseDouble(item.getFullamount()) >= 0) {
                        makeGoodDeliveryfee.setText("0");
                        tvGoodSendFee.setText("0");
                    } else {
                        makeGoodDeliveryfee.setText(item.getExpressfee());
                        tvGoodSendFee.setText(item.getExpressfee());
                    }
                    allGoodsMoney.setText(ShopCartUtil.add(tvGoodMoney.getText().toString(), tvGoodSendFee.getText().toString()));


                    cardkeys = "";
                    tvEcardMoney.setText("使用e卡");
                    PreferencesManager.getInstance().saveCard(null);


                } else if (tvCutType.getText().toString().equals("到店自提")) {
                    // Pickup costs nothing and shows the shop address from the single-item reply,
                    // so singleBean must already be set.
                    tvSendTypeDesc.setText(singleBean.getShopaddr());
                    tvSendTypeFee.setText("运费:  ￥0");

                    makeGoodDeliveryfee.setText("0");
                    tvGoodSendFee.setText("0");
                    allGoodsMoney.setText(tvGoodMoney.getText().toString());


                    cardkeys = "";
                    tvEcardMoney.setText("使用e卡");
                    PreferencesManager.getInstance().saveCard(null);

                }

                // For group orders with a delivery option, the threshold text is hidden but keeps
                // its space (INVISIBLE); every other choice shows it.
                if (type == 1 && (tvCutType.getText().toString().equals("配送到家") || tvCutType.getText().toString().equals("网点代收") || tvCutType.getText().toString().equals("快递柜代收"))) {
                    tvSendTypeDesc.setVisibility(View.INVISIBLE);
                } else {
                    tvSendTypeDesc.setVisibility(View.VISIBLE);
                }


            }

            // Resets the label to 点击选择, which the e-card and pay clicks treat as "no delivery
            // chosen", and drops the fee and the e-card.
            @Override
            public void selectSendTypeNo() {
                llSendTypeYesOrNo.setVisibility(View.GONE);
                tvCutType.setText("点击选择");

                makeGoodDeliveryfee.setText("0");
                tvGoodSendFee.setText("0");

                allGoodsMoney.setText(tvGoodMoney.getText().toString());

                cardkeys = "";
                tvEcardMoney.setText("使用e卡");
                PreferencesManager.getInstance().saveCard(null);

            }
        });

        // If neither extra is present, sign stays 0 and no info request is sent.
        if (goodsBean != null) {
            sign = 1;
            llSingleGood.setVisibility(View.VISIBLE);
            getSingleGood();
        } else if (!StringUtil.isEmpty(cartids)) {
            sign = 2;
            llSingleGood.setVisibility(View.GONE);

            getCarBuyData();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The same new handler goes into both the static and the instance field, so onDestroy can
        // tell whether handler_ still belongs to this instance.
        handler_ = ownHandler_ = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1061:
                        // A chosen address replaces the current one and its id; the cast requires
                        // msg.obj to be an AddressBean.
                        addressBean = (AddressBean) msg.obj;
                        addressid = addressBean.getAddressid();
                        initAddr();
                        break;
                    case 10000:  //200 支付成功
                        switch (msg.arg1) {
                            // The cart screen, if alive, gets the same 10000/200 message. The
                            // saved e-card is cleared, and PayFinishActivity receives type,
                            // address and the order serial before this screen closes.
                            case 200:
                                if (ShopCartActivity.handler_ != null) {
                                    ShopCartActivity.handler_.obtainMessage(10000, 200, 0).sendToTarget();
                                }
                                hintKbTwo();
                                PreferencesManager.getInstance().saveCard(null);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putSerializable("addressBean", addressBean);
                                bundle.putSerializable("orderSnSingle", orderSnSingle);
                                jumpToPage(PayFinishActivity.class, bundle, false);
                                finish();

                                break;
                            case 201:
                                // Acted on only for normal orders (type 0): the cart screen is
                                // sent arg1 200, as on success, and the order list opens at
                                // item_position 1. For group orders nothing happens.
                                if (type == 0) {
                                    if (ShopCartActivity.handler_ != null) {
                                        Message m = ShopCartActivity.handler_.obtainMessage(10000);
                                        m.arg1 = 200;
                                        m.sendToTarget();
                                    }
                                    hintKbTwo();
                                    PreferencesManager.getInstance().saveCard(null);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("item_position", 1);
                                    bundle1.putInt("type", type);
                                    jumpToPage(GoodsOrderActivity.class, bundle1, false);
                                    finish();
                                }
                                break;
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
     * 立即购买 的 确认订单
     */
    private void getSingleGood() {
        // Single-item info request. type picks both the endpoint and the reply code, and handleMsg
        // treats 2023 and 20230 alike.
        Map<String, Object> map = new HashMap<>();
        map.put("goodid", goodsBean.getGoodsid());
        map.put("buynum", payNum);
        map.put("shopid", goodsBean.getShopid());
        map.put("unionid", "" + unionid);
        if (type == 1) {
            UserApi.postMethod(handler, mContext, 20230, map,
                    null, Urls.SINGLE_GROUP_GOOD_BUY_INFO);
        } else {
            UserApi.postMethod(handler, mContext, 2023, map,
                    null, Urls.SINGLE_GOOD_BUY_INFO);
        }

    }


    /**
     * 购物车 的 确认订单
     */
    private void getCarBuyData() {
        // When this is called from onInitView, addressid may still be empty; the 2021 reply then
        // sets it from its shipping address.
        Map<String, Object> map = new HashMap<>();
        map.put("cartids", cartids);
        if (!StringUtil.isEmpty(addressid)) {
            map.put("addressid", addressid);
        } else {
            map.put("addressid", "");
        }
        map.put("unionid", "" + unionid);

        UserApi.postMethod(handler, mContext, 2021, map,
                null, Urls.GET_CAR_BUY_INFO);
    }

    @OnClick({R.id.lay_addr, R.id.ll_send_type, R.id.ll_select_e, R.id.btn_goods_pay})
    public void onViewClicked(View view) {
        // MyAddrActivity is started without asking for a result; this screen gets a new address
        // only through handler_ message 1061.
        switch (view.getId()) {
            case R.id.lay_addr:
                startActivity(new Intent(mContext, MyAddrActivity.class));
                break;
            // Opens the delivery popup with the current options, which are empty until the
            // single-item reply arrives.
            case R.id.ll_send_type:
                if (shippingListBeanList != null) {
                    popupWindow.setData(shippingListBeanList);
                    popupWindow.showAtLocation(llSendType, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.ll_select_e:  //选择e卡
                // Single mode checks the 点击选择 label itself. Cart mode asks the adapter, which
                // answers through isSelectSendType.
                if (sign == 1) {
                    if ("点击选择".equals(tvCutType.getText().toString())) {
                        showMessage("请选择配送方式");
                    } else {
                        Intent intent = new Intent(mContext, ECardActivity.class);
                        startActivityForResult(intent, 100);
                    }
                } else if (sign == 2) {
                    myAdapter.isSelectType();
                }
                break;
            case R.id.btn_goods_pay:

                // No order is placed without an address id. After that, single mode needs a
                // delivery choice, while cart mode lets the adapter check and answer through Pay.
                if (StringUtil.isEmpty(addressid)) {
                    showMessage("请选择收货地址");
                    return;
                }

                if (sign == 1) {
                    if ("点击选择".equals(tvCutType.getText().toString())) {
                        showMessage("请选择配送方式");
                    } else {
                        getOrderCodeSingle();
                    }
                } else {

                    myAdapter.noticePay();
                }

        }
    }

    /**
     * 购物车 支付sn
     */
    private void getOrderCodeCar(List<ShopListBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("arraylist", GsonUtil.getJson(list));
        if (!StringUtil.isEmpty(addressid)) {
            map.put("addressid", addressid);
        } else {
            map.put("addressid", "");
        }
        map.put("unionid", "" + unionid);
        map.put("openid", "0");
        map.put("source", "2");
        map.put("paytype", "");
        if (cardkeys != null) {
            map.put("cardkeys", "" + cardkeys);
        } else {
            map.put("cardkeys", "");
        }

        UserApi.postMethod(handler, mContext, 2025, map,
                null, Urls.GET_CAR_ORDER_SN);


        String json = "";

        UserApi.uploadUpjson(mContext, Urls.GET_CAR_ORDER_SN, json, handler);
    }

    /**
     * 单买 支付sn
     */
    private void getOrderCodeSingle() {

        // Does nothing without goodsBean. The note text, address id and shippingid come from the
        // screen's current state.
        if (goodsBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("shopid", goodsBean.getShopid());
            map.put("buynum", payNum);
            map.put("goodid", goodsBean.getGoodsid());
            map.put("beizhu", etDistribution.getText().toString());
            if (!StringUtil.isEmpty(addressid)) {
                map.put("addressid", addressid);
            } else {
                map.put("addressid", "");
            }
            map.put("shippingid", shippingid);
            map.put("paytype", "");
            map.put("source", "2");
            map.put("unionid", "" + unionid);
            map.put("openid", "0");
            // Fixed flags, sent as "0" with every single-item order.
            map.put("iskdg", "0");
            map.put("wangdian", "0");

            // E-card keys (duihuanstr) are sent only with normal orders. Group orders go to
            // GROUP_ORDER_SN and come back as reply 20240.
            if (type == 0) {
                if (cardkeys != null) {
                    map.put("duihuanstr", "" + cardkeys);
                } else {
                    map.put("duihuanstr", "");
                }
            }

            if (type == 1) {
                UserApi.postMethod(handler, mContext, 20240, map,
                        null, Urls.GROUP_ORDER_SN);
            } else {
                UserApi.postMethod(handler, mContext, 2024, map,
                        null, Urls.GET_SINGLE_ORDER_SN);
            }
        }

    }


    /**
     * 初始化收货地址
     */
    private void initAddr() {
        // Shows the address block, or the add-address row when there is no address. Only non-empty
        // parts are joined; the 收货地址 label is attached to the province, so with no province the
        // line has no label.
        if (addressBean != null) {
            llAddAddress.setVisibility(View.GONE);
            layHasAddr.setVisibility(View.VISIBLE);
            tvName.setText(StringUtil.isEmpty(addressBean.getConsignee()) ? "" : "收货人: " + addressBean.getConsignee());
            tvPhone.setText(addressBean.getMobile());
            tvAddress.setText((StringUtil.isNullOrEmpty(addressBean.getProvincename()) ? "" : "收货地址: " + addressBean.getProvincename()) +
                    (StringUtil.isNullOrEmpty(addressBean.getCityname()) ? "" : addressBean.getCityname()) +
                    (StringUtil.isNullOrEmpty(addressBean.getDistrictname()) ? "" : addressBean.getDistrictname()) +
                    (StringUtil.isNullOrEmpty(addressBean.getCommunityname()) ? "" : addressBean.getCommunityname()) +
                    (StringUtil.isNullOrEmpty(addressBean.getAddress()) ? "" : addressBean.getAddress()));
        } else {
            llAddAddress.setVisibility(View.VISIBLE);
            layHasAddr.setVisibility(View.GONE);
        }
    }


    /**
     * 获取默认地址
     */
    private void getDefAddr() {
        // Reply 1068 uses the first address in the returned list.
        Map<String, Object> map = new HashMap<>();
        map.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 1068, map,
                null, Urls.GET_MY_ADDR_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 comes from both e-card entry points. Result 101 brings the selected card
        // keys and a deduction; result 102 means the cards were cleared.
        if (requestCode == 100 && resultCode == 101) {

            cardkeys = data.getStringExtra("cardkeys");
            cutMoney = data.getStringExtra("cutMoney");

            // Remaining = goods + fee − deduction. With goods 50 and fee 10, a deduction of 20
            // leaves 40. A deduction of 80 gives −20, so the full 60 is shown as deducted and the
            // total becomes 0.00.
            String cutComplete = ShopCartUtil.subtract("" + ShopCartUtil.add(tvGoodMoney.getText().toString(), tvGoodSendFee.getText().toString()), cutMoney);

            if (Double.parseDouble(cutComplete) <= 0) {
                tvEcardMoney.setText("已抵扣" + ShopCartUtil.add(tvGoodMoney.getText().toString(), tvGoodSendFee.getText().toString()));
                allGoodsMoney.setText("0.00");
            } else {
                tvEcardMoney.setText("已抵扣" + cutMoney);
                allGoodsMoney.setText("" + cutComplete);
            }

        } else if (requestCode == 100 && resultCode == 102) {
            // The total goes back to goods + fee.
            cardkeys = "";
            tvEcardMoney.setText("使用e卡");
            PreferencesManager.getInstance().saveCard(null);
            allGoodsMoney.setText("" + ShopCartUtil.add(tvGoodMoney.getText().toString(), tvGoodSendFee.getText().toString()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the pay popup keeps its window from outliving the activity.
        if (orderPayPop != null) {
            orderPayPop.dismiss();
            orderPayPop = null;
        }
        // Clears handler_ only while it is still this instance's, dropping pending messages so
        // none reach a destroyed screen.
        if (handler_ != null && handler_ == ownHandler_) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }

}
