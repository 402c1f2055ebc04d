/*
 * Shows the details of one goods order, either a single order or a group order. onInitView reads
 * the order number and two flags from the intent, reads unionid from the stored user, and sets up
 * the title bar and the goods list. Each onResume sends a request tagged 2111 or 2112, and
 * handleMsg turns the reply into an OrderInfoBean. setData then fills the text views, the delivery
 * and fee rows, the deduction row and the goods list. The list object is shared with the adapter,
 * so it is cleared and refilled in place, never replaced.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.OrderInfoBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.GoodsOrderDetailsAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderDetailsActivity extends AbsBaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder when ButterKnife.bind runs in
     * onCreate; they are null until then.
     */
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_choose)
    ImageView ivChoose;
    @Bind(R.id.lay_choose)
    RelativeLayout layChoose;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_is_def)
    TextView tvIsDef;
    @Bind(R.id.tv_address)
    TextView tvAddress;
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
    @Bind(R.id.view_bg)
    View viewBg;
    @Bind(R.id.lay_has_addr)
    LinearLayout layHasAddr;
    @Bind(R.id.recly_view)
    RecyclerView recly_view;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_send_type)
    TextView tvSendType;
    @Bind(R.id.ll_send_type)
    LinearLayout llSendType;
    @Bind(R.id.tv_send_type_desc)
    TextView tvSendTypeDesc;
    @Bind(R.id.tv_send_type_fee)
    TextView tvSendTypeFee;
    @Bind(R.id.ll_send_type_yes_or_no)
    LinearLayout llSendTypeYesOrNo;
    @Bind(R.id.tv_heji_price)
    TextView tvHejiPrice;
    @Bind(R.id.tv_spec_shi)
    TextView tvSpecShi;
    @Bind(R.id.tv_shi_pay_price)
    TextView tvShiPayPrice;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_di_kou_price)
    TextView tvDiKouPrice;
    @Bind(R.id.ll_e_card)
    LinearLayout llECard;
    @Bind(R.id.line)
    View line;

    /**
     * The adapter reads the same list instance as this activity and also receives the activity's
     * handler.
     */
    private GoodsOrderDetailsAdapter myAdapter;

    private String orderno;
    /**
     * Starts as an empty string so the request never carries null when no user is stored.
     */
    private String unionid="";
    /**
     * Read from the intent with a default of 0 and sent with the request. Combined with type 0 it
     * also chooses the payment label in setData.
     */
    private int ordertype;
    private UserBean user;
    private OrderInfoBean bean;
    /**
     * Must stay the same object that was handed to the adapter, because setData only clears and
     * refills it.
     */
    private List<OrderGoodsBean> list=new ArrayList<>();
    /**
     * Also chooses the request code and URL in getDataDetail, and which fee field setData shows.
     */
    private int type; //0表示单独订单，1表示拼团订单

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_activity_order_details;
    }

    @Override
    protected void onInitView() {
        // A missing "orderno" extra leaves this null, and getDataDetail then sends the text
        // "null". A missing int extra becomes 0.
        orderno=getIntent().getStringExtra("orderno");
        ordertype =getIntent().getIntExtra("ordertype",0);
        type=getIntent().getIntExtra("type",0);

        // When no user is stored, unionid keeps its empty default.
        user=new UserDBUtils(mContext).getDbUserData();
        if(user!=null){
            unionid=user.getUnionid();
        }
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
        mMyTitleView.setTitle("订单详情");

        // A staggered grid with one vertical span lays items out as a plain vertical list.
        recly_view.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myAdapter=new GoodsOrderDetailsAdapter(mContext,R.layout.goods_order_detail_item,list,handler);
        myAdapter.setType(type);
        recly_view.setAdapter(myAdapter);

        recly_view.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display, so the details refresh each time
        // the screen comes back.
        getDataDetail();
    }

    /**
     * The request code passed here comes back in msg.arg1, which handleMsg matches. Type 0 sends
     * 2111 to the single-order URL, and any other type sends 2112 to the group-order URL.
     */
    private void getDataDetail(){
        HashMap<String,Object> map=new HashMap<String, Object>();
        map.put("orderno",""+orderno);
        map.put("ordertype", ordertype);
        map.put("unionid",unionid);
        if (type == 0) {
            UserApi.postMethod(handler, mContext, 2111,
                    map, null, Urls.GET_GOODS_ORDER_INFO);
        } else {
            UserApi.postMethod(handler, mContext, 2112,
                    map, null, Urls.GET_GROUP_GOODS_ORDER_INFO);
        }
    }



    /**
     * Any other msg.what or arg1 value is ignored. Exceptions from parsing or setData propagate to
     * the caller.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        // 10001 carries a NewsResponse for either request code. 10003 shows its text for either
        // request code.
        switch (msg.what){
            case 10001:{
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2111:
                    case 2112:{
                        // The reply's bdata is cast to a map and converted into a new bean, which
                        // replaces the previous one before the views are refilled.
                        bean = GsonUtil.mapToBean((Map<String,Object>)result.getBdata(),OrderInfoBean.class);
                        setData();
                        break;
                    }
                }
            }
            // This break ends case 10001 so it does not fall through into the 10003 handling.
            break;

            case 10003:
                switch (msg.arg1){
                    case 2111:
                    case 2112:{
                        if(msg.obj!=null){
                            showMessage(msg.obj.toString());
                        }
                        break;
                    }
                }
                break;

        }
    }

    /**
     * Does nothing when bean is null, which leaves the views and list from the previous load
     * unchanged.
     */
    private void setData() throws Exception{
        if(bean!=null){
            // Clearing first keeps repeated onResume reloads from duplicating the goods rows.
            list.clear();
            // A null field shows empty text, and its label prefix is added only when a value is
            // present.
            tvStatus.setText(bean.getOrderstatename()!=null?bean.getOrderstatename():"");
            tvName.setText(bean.getUsername()!=null?"收货人: "+bean.getUsername():"");
            tvPhone.setText(bean.getUserphone()!=null?bean.getUserphone():"");
            tvAddress.setText(bean.getUseraddress()!=null?"收货地址: "+bean.getUseraddress():"");

            tvAllPrice.setText(bean.getGoods_amount()!=null?"￥"+bean.getGoods_amount():"");
            tvHejiPrice.setText(bean.getOrder_amount()!=null?"￥"+bean.getOrder_amount():"");
            tvShiPayPrice.setText(bean.getPayfee()!=null?"￥"+bean.getPayfee():"");
            tvTime.setText(bean.getAdd_time()!=null?"创建时间: "+bean.getAdd_time():"");
            tvOrderNum.setText(bean.getOrder_sn_part()!=null?"订单号: "+bean.getOrder_sn_part():"");
            tvSendType.setText(bean.getShipping_name()!=null?bean.getShipping_name():"");
            // The check compares the displayed shipping name, so a null name becomes "" and takes
            // the else branch. Each of the three named delivery methods shows a free-delivery
            // threshold and a fee: type 1 uses shipping_fee and any other type uses expressfee.
            // Every other name shows the shop address and a fee of zero.
            if (tvSendType.getText().toString().equals("配送到家")  //配送方式，满减 免费配送 运费
                    || tvSendType.getText().toString().equals("网点代收")
                    || tvSendType.getText().toString().equals("快递柜代收")) {
                tvSendTypeDesc.setText("满"+bean.getFullamount()+"免费配送");
                if (type == 1) {
                    tvSendTypeFee.setText("运费:  ￥"+bean.getShipping_fee());
                } else {
                    tvSendTypeFee.setText("运费:  ￥"+bean.getExpressfee());
                }

            } else {
                tvSendTypeDesc.setText(bean.getShop_addr()!=null?bean.getShop_addr()+"":"");
                tvSendTypeFee.setText("运费:  ￥0.0");

            }
            // The order kind from the reply becomes the title with a suffix, and the default title
            // is used when it is empty.
            if(!StringUtil.isEmpty(bean.getOrdertype())){
                mMyTitleView.setTitle(bean.getOrdertype()+"订单");
            }else{
                mMyTitleView.setTitle("订单详情");
            }

            // Only ordertype 1 with type 0 gets the first label; every other combination gets the
            // second.
            if (ordertype == 1 && type == 0) {
                tvSpecShi.setText("应付款");
            } else {
                tvSpecShi.setText("实付款");
            }

            // An empty or non-numeric value is treated like zero. "0" or "0.00" hides the
            // deduction row, while "5" shows it. The row and the separator line are never visible
            // together.
            double dikou = 0;
            try {
                if (bean.getDikoumoney() != null) dikou = Double.parseDouble(bean.getDikoumoney());
            } catch (NumberFormatException e) {
                dikou = 0;
            }
            if (dikou > 0) {
                llECard.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                tvDiKouPrice.setText("已抵扣: "+bean.getDikoumoney()+" 易豆");
            } else {
                llECard.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }

            // Order goods arrive as a list of maps and are converted to beans. A null or empty
            // result leaves the list empty, so the adapter shows no items.
            List<OrderGoodsBean> goodsList = GsonUtil.convertListMap2ListBean(bean.getOrdergoods(), OrderGoodsBean.class);
            if (goodsList != null && goodsList.size() > 0) {
                list.addAll(goodsList);
            }

            // Needed because the list was changed in place; without it the adapter keeps showing
            // the old rows.
            myAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder against this activity after super.onCreate, which fills every
        // field annotated with @Bind.
        ButterKnife.bind(this);
    }

}
