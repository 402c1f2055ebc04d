/*
 * Shows how many more people a group order still needs and lets the user share it. The order id
 * arrives in the intent, each resume posts request 2113 with it and the stored user's unionid, and
 * handleMsg stores the reply in shareOrderBean and shows the remaining count. The share icon
 * builds title, text, picture and link from that bean and opens the share popup, and the back icon
 * closes the screen.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.ShareOrderBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.popWindow.SharePopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.Urls;

import java.util.HashMap;
import java.util.Map;

public class InvitingFriendsActivity extends AbsBaseActivity {


    @Bind(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_dian)
    ImageView ivDian;
    @Bind(R.id.top_title)
    RelativeLayout topTitle;
    @Bind(R.id.tv_num)
    TextView tvNum;

    /**
     * Read from the intent in onInitView; GoodsOrderFragment supplies it for its item action 5.
     */
    private String order_sn_part;
    /**
     * Stays null without a stored user, and the request then sends the text "null".
     */
    private String unionid;
    private UserBean user;
    /**
     * Null until a 2113 reply arrives; until then the share icon does nothing.
     */
    private ShareOrderBean shareOrderBean;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_inviting_friends;
    }

    @Override
    protected void onInitView() {
        order_sn_part = getIntent().getStringExtra("order_sn_part");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is re-read and the share info requested again on every resume, so the count is
        // current when the screen comes back to the front.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user!=null&&user.getUnionid()!=null){
            unionid = user.getUnionid();
        }
        HashMap map = new HashMap();
        map.put("order_sn_part", order_sn_part+"");
        map.put("unionid", unionid+"");
        UserApi.postMethod(handler, mContext, 2113, map, null, Urls.GET_SHARE_GOOD_INFO);
    }

    @OnClick({R.id.iv_white_back, R.id.iv_dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_white_back:
                finish();
                break;
            case R.id.iv_dian:
                if (shareOrderBean!=null) {
                    Map map = new HashMap<>();
                    String title;
                    // A positive remaining count adds the bracketed prefix with that count before
                    // the price and goods name; with 2 remaining the title starts with that
                    // prefix, and with 0 it starts directly with the purchase text.
                    if (shareOrderBean.getRemainusernum()>0){
                        title = "【还差" + NumberUtil.moneyNoZero(shareOrderBean.getRemainusernum() +"") + "人】"+"我" + shareOrderBean.getPayfee() + "元" + "购买了" + (shareOrderBean.getGoodsname());
                    }else {
                        title = "我" + shareOrderBean.getPayfee() + "元" + "购买了" + (shareOrderBean.getGoodsname());
                    }

                    map.put("title", title);
                    map.put("content", "赶快来参加拼团");
                    map.put("pic", (shareOrderBean.getGoodimg()));
                    // The link is built over http from Urls.HOST and the bean's goodid.
                    map.put("url", "http://" + Urls.HOST + "/ShopGroup/GroupGoodInfo?goodid=" + (shareOrderBean.getGoodid()));
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, handler, map, 1);
                    // tvNum only anchors the popup; Gravity.BOTTOM with zero offsets places it at
                    // the bottom of the window.
                    sharePopupWindow.showAtLocation(tvNum, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> resp = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2113:
                        // The new bean replaces any earlier one, so later share clicks use the
                        // newest data; a null result leaves the count text unchanged but turns the
                        // share icon off again.
                        shareOrderBean = GsonUtil.mapToBean((Map) resp.getBdata(), ShareOrderBean.class);
                        if (shareOrderBean!=null) {
                            tvNum.setText(NumberUtil.moneyNoZero(shareOrderBean.getRemainusernum()+""));
                        }
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    // Only the text in obj, if any, is shown; shareOrderBean keeps its previous
                    // value.
                    case 2113:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }
}
