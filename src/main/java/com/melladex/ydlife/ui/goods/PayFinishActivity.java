/*
 * Shows the payment-success screen for a goods order, with buttons to view orders, return to
 * shopping or share. onInitView reads the type, addressBean and orderSnSingle extras to fill the
 * paid amount and delivery address, and keeps the order number. For type 1, onResume posts a
 * request with code 2113, and handleMsg turns its success reply into shareOrderBean. onViewClicked
 * reads that bean to pick the order tab and build the share text, so both depend on the reply
 * having arrived. Until it does, the share button does nothing and the order screen opens on
 * position 2.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AddressBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderSnSingleBean;
import com.melladex.ydlife.model.ShareOrderBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.popWindow.SharePopupWindow;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class PayFinishActivity extends AbsBaseActivity {

    @Bind(R.id.topTitle)
    MyTitleView mMyTitleView;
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
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_check_order)
    TextView tvCheckOrder;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_share)
    TextView tvShare;
    /**
     * Read fresh from the local user database on each onResume for type 1, to supply the unionid
     * sent with the share-info request.
     */
    private UserBean user;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_finish;
    }

    private AddressBean addressBean;
    /**
     * Order number from orderSnSingle, or empty when the order carries none. It stays null if no
     * orderSnSingle extra was passed.
     */
    private String order_sn_part;
    private String unionid;
    /**
     * Set only by the 2113 success reply. It is null until then, and always null for type 0, since
     * only type 1 sends the request.
     */
    private ShareOrderBean shareOrderBean;
    private OrderSnSingleBean orderSnSingle;
    private int type;//0普通团单。1拼团

    @Override
    protected void onInitView() {

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("付款成功");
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
        // A missing type extra defaults to 0, which hides the share button below and skips the
        // share request in onResume.
        type = getIntent().getIntExtra("type", 0);
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        orderSnSingle = (OrderSnSingleBean) getIntent().getSerializableExtra("orderSnSingle");
        if (orderSnSingle != null) {
            order_sn_part = orderSnSingle.getOrdersn() != null ? orderSnSingle.getOrdersn() : "";
            tvPayMoney.setText("实付款: ￥" + orderSnSingle.getOrderamount());
        }
        if (addressBean != null) {
            // The consignee label is shown only with a name; an empty name clears the field
            // instead of leaving the bare label.
            tvName.setText(!StringUtil.isEmpty(addressBean.getConsignee()) ? "收货人:" + addressBean.getConsignee() : "");
            tvPhone.setText(addressBean.getMobile());
            // Joins province, city, district, community and street address with no separator,
            // dropping null or empty parts. For example, province A, an empty city and district C
            // give "AC" followed by the remaining parts.
            tvAddress.setText((!StringUtil.isNullOrEmpty(addressBean.getProvincename()) ? addressBean.getProvincename() : "")
                    + (!StringUtil.isNullOrEmpty(addressBean.getCityname()) ? addressBean.getCityname() : "")
                    + (!StringUtil.isNullOrEmpty(addressBean.getDistrictname()) ? addressBean.getDistrictname() : "")
                    + (!StringUtil.isNullOrEmpty(addressBean.getCommunityname()) ? addressBean.getCommunityname() : "")
                    + (!StringUtil.isNullOrEmpty(addressBean.getAddress()) ? addressBean.getAddress() : ""));
        }

        // Any type other than 0 shows the share button.
        if (type == 0) {
            tvShare.setVisibility(View.GONE);
        } else {
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // 10003 replies carry a message to show and 10001 replies carry a NewsResponse; arg1 holds
        // the request code, and 2113 is the share-info request sent from onResume.
        switch (msg.what) {
            case 10003:
                switch (msg.arg1) {
                    case 2113:

                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2113:
                        // The bdata payload is taken as a map and converted into ShareOrderBean,
                        // which then drives the share title and the choice of order tab.
                        shareOrderBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), ShareOrderBean.class);
                        break;
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen reloads the remaining group count that
        // the buttons read.
        if (type == 1) {
            user = new UserDBUtils(mContext).getDbUserData();
            if (user != null && user.getUnionid() != null) {
                unionid = user.getUnionid();
            }

            Map<String, Object> paramValues = new HashMap<String, Object>();
            // Both values are sent as strings. If no stored user has a unionid, unionid keeps
            // whatever value it already held.
            paramValues.put("order_sn_part", "" + order_sn_part);
            paramValues.put("unionid", "" + unionid);
            UserApi.postMethod(handler, mContext, 2113, paramValues, null, Urls.GET_SHARE_GOOD_INFO);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_check_order, R.id.tv_back, R.id.tv_share})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_check_order:
                Bundle bundle = new Bundle();
                // Position 1 is chosen while the group still lacks members, otherwise position 2.
                // For example, remainusernum 2 gives 1, while 0 or no share data gives 2.
                if (shareOrderBean != null && shareOrderBean.getRemainusernum() > 0) {
                    bundle.putInt("item_position", 1);
                } else {
                    bundle.putInt("item_position", 2);
                }
                bundle.putInt("type", type);
                jumpToPage(GoodsOrderActivity.class, bundle, false);
                break;
            case R.id.tv_back:
                // Starts the shopping screen without calling finish on this activity.
                startActivity(new Intent(mContext, EasyBuyActivity.class));
                break;
            case R.id.tv_share:
                if (shareOrderBean != null) {
                    Map<String, String> share_params = new HashMap<String, String>();//分享内容封装成map,同一模板的用同一个key封装
                    String title = "";
                    // While members are still missing, the title opens with the remaining count,
                    // formatted by NumberUtil.moneyNoZero, inside the 还差…人 prefix, then gives the
                    // pay fee and goods name. With 0 missing, only the pay fee and goods name part
                    // remains.
                    if (shareOrderBean.getRemainusernum() > 0) {
                        title = "【还差" + NumberUtil.moneyNoZero(shareOrderBean.getRemainusernum() + "") + "人】" +
                                "我" + shareOrderBean.getPayfee() + "元购买了" + shareOrderBean.getGoodsname();
                    } else {
                        title = "我" + shareOrderBean.getPayfee() + "元购买了" + shareOrderBean.getGoodsname();
                    }

                    share_params.put("title", title);
                    share_params.put("content", "赶快来参加拼团");
                    share_params.put("pic", shareOrderBean.getGoodimg());
                    // The shared link points at the group-buy goods page for this goodid on
                    // Urls.HOST.
                    share_params.put("url", "http://" + Urls.HOST + "/ShopGroup/GroupGoodInfo?goodid=" + shareOrderBean.getGoodid());
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, handler, share_params, 1);
                    // The popup is anchored to the share button's window and placed at the bottom
                    // by Gravity.BOTTOM with no offset.
                    sharePopupWindow.showAtLocation(tvShare, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }
}
