/*
 * Shows the signed-in user's profile page: name, avatar and verification badge, four order
 * counters, and a ten-entry grid of menu items that open other screens. onCreateView binds the
 * views and builds the grid list from three parallel arrays, and onInitView attaches the adapter
 * and routes grid clicks by listener id. Each onResume reloads the stored user and, if one exists,
 * posts one profile request and four count requests through UserApi with the fragment's handler.
 * Replies come back in handleMsg, keyed by request code, where they update the views, update the
 * stored user record or start another screen. Several menu entries check the cached user's isident
 * before opening.
 */
package com.melladex.ydlife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.PersonBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.PersonAdapter;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.message.NewMessageActivity;
import com.melladex.ydlife.ui.goods.order.PaymentOrderActivity;
import com.melladex.ydlife.ui.goods.order.ServeOrderActivity;
import com.melladex.ydlife.ui.myinfo.AboutUsActivity;
import com.melladex.ydlife.ui.myinfo.AddNewHouseActivity;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.myinfo.ECardCheckActivity;
import com.melladex.ydlife.ui.myinfo.MakeSureNameActivity;
import com.melladex.ydlife.ui.myinfo.MyAddrActivity;
import com.melladex.ydlife.ui.myinfo.MyCollectionActivity;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;
import com.melladex.ydlife.ui.myinfo.MyInfoActivity;
import com.melladex.ydlife.ui.myinfo.MyNoticeActivity;
import com.melladex.ydlife.ui.myinfo.MyReservationActivity;
import com.melladex.ydlife.ui.myinfo.NameInfoActivity;
import com.melladex.ydlife.ui.serve.property.PropertyRepairActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人mainFragmetn
 *
 */
public class PersonFragment extends AbsBaseFragment {

    @Bind(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.ll_scan)
    LinearLayout llScan;
    @Bind(R.id.person_mess)
    LinearLayout personMess;
    @Bind(R.id.lay_person)
    LinearLayout layPerson;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_account_jia)
    TextView tvAccountJia;
    @Bind(R.id.textView7)
    TextView textView7;
    @Bind(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_isident)
    ImageView ivIsident;
    @Bind(R.id.tv_fee_num)
    TextView tvFeeNum;
    @Bind(R.id.ll_good_order)
    LinearLayout llGoodOrder;
    @Bind(R.id.ll_pin_order)
    LinearLayout llPinOrder;
    @Bind(R.id.ll_fee_order)
    LinearLayout llFeeOrder;
    @Bind(R.id.tv_serve_num)
    TextView tvServeNum;
    @Bind(R.id.ll_serve_order)
    LinearLayout llServeOrder;

    /**
     * Grid entries, rebuilt in onCreateView and handed to PersonAdapter in onInitView.
     */
    private List<PersonBean> listAll = new ArrayList<>();
    private PersonAdapter adapter;
    /**
     * Scratch reference reused by the loop in onCreateView; it ends up pointing at the last entry
     * built.
     */
    private PersonBean personBean;
    /**
     * userInfo holds the last profile reply as parsed; user is the record read from UserDBUtils on
     * resume and patched from that reply, and it is the one the menu checks and the profile update
     * read.
     */
    private UserBean userInfo;
    private UserBean user;
    /**
     * Copied from user in onResume and sent with every request; it keeps its old value when no
     * user is stored.
     */
    private String unionid;

    /**
     * The outer switch is on msg.what; for 10001 the reply is a NewsResponse, and the inner switch
     * on msg.arg1 uses the same codes this class passes to UserApi.postMethod (2038, 2083, 10003,
     * 10, 20, 30, 50).
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: //请求成功
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2038://查询是否添加了房产信息
                        // A null list and an empty list both fall through to the dialog below.
                        List<HouseBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), HouseBean.class);
                        if (list != null && list.size() > 0) {
                            //有房产信息
                            startActivity(new Intent(mContext, PropertyRepairActivity.class)
                                    .putExtra("sign", 1));
                            // Returns instead of breaking; nothing follows the outer switch, so
                            // the effect is the same.
                            return;
                        }
                        //无房产信息 弹窗提示确认添加
                        Util.hintTwoBigDesc(mContext, "", "请先添加房产信息", "取消", "确定", handler, 2039, 0, 0);
                        break;
                    case 2083://请求是否绑定手机号码
                        // Only an empty-string bdata opens BindPhoneActivity; null or any other
                        // value does nothing.
                        if ("".equals(result.getBdata())) {
                            startActivity(new Intent(mContext, BindPhoneActivity.class));
                        }
                        break;
                    case 10003://用户信息
                        // Each copied field has null turned into an empty string before the record
                        // is saved, so later menu checks on user.getIsident() see the fresh value.
                        // setData then gets the raw reply, where a null alias still gets the
                        // default name.
                        userInfo = GsonUtil.mapToBean((Map) result.getBdata(), UserBean.class);
                        if (userInfo != null) {
                            user.setAlias(userInfo.getAlias() != null ? userInfo.getAlias() : "");
                            user.setWxpic(userInfo.getWxpic() != null ? userInfo.getWxpic() : "");
                            user.setIsident(userInfo.getIsident() != null ? userInfo.getIsident() : "");
                            new UserDBUtils(mContext).userCreateUpdate(false, user, true);
                            setData(userInfo);
                        }
                        break;
                    case 10:
                        // Codes 10, 20, 30 and 50 come from getOrderTotalNum, and each fills one
                        // counter: 10 goes to tvAccount, 20 to tvCouponNum, 30 to tvFeeNum and 50
                        // to tvServeNum. bdata is turned into text by concatenation, so a null
                        // becomes "null" before NumberUtil sees it.
                        tvAccount.setText(NumberUtil.moneyNoZero(result.getBdata() + ""));
                        break;
                    case 20:
                        tvCouponNum.setText(NumberUtil.moneyNoZero(result.getBdata() + ""));
                        break;
                    case 30:
                        tvFeeNum.setText(NumberUtil.moneyNoZero(result.getBdata() + ""));
                        break;
                    case 50:
                        tvServeNum.setText(NumberUtil.moneyNoZero(result.getBdata() + ""));
                        break;
                }

                break;
            // An outer what of 10003 only clears the progress indicator; it is separate from the
            // inner arg1 case 10003 above.
            case 10003:
                hideProgress();
                break;
            case 2039: //添加房产弹窗的点击结果
                // Only an arg2 of 2 opens AddNewHouseActivity; any other value leads to no action.
                switch (msg.arg2) {
                    case 2:
                        startActivity(new Intent(getActivity(), AddNewHouseActivity.class));
                        break;
                }
                break;
        }
    }

    /**
     * Fills the header from a profile: a null alias shows the default name, while an empty one
     * shows blank. The avatar is loaded as a 60dp circle only when wxpic is non-empty, so
     * otherwise the current image stays. Any isident other than "1", null included, shows the
     * not-verified badge.
     */
    private void setData(UserBean userInfo) {
        if (userInfo != null) {
            tvUserName.setText(userInfo.getAlias() != null ? userInfo.getAlias() : "易达用户");
            if (!StringUtil.isEmpty(userInfo.getWxpic())) {
                Glides.getInstance().loadCircle(mContext, userInfo.getWxpic(), ivUserAvatar, R.drawable.ac_user_defaut_head, ScreenUtil.dp2px(mContext, 60), ScreenUtil.dp2px(mContext, 60));
            }
            if ("1".equals(userInfo.getIsident())) {
                ivIsident.setImageResource(R.drawable.isident_yes);
            } else {
                ivIsident.setImageResource(R.drawable.isident_false);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_person;
    }

    /**
     * labelArr, imgNormalResIdArr and listenerIdArr are parallel: index i of each makes one grid
     * entry. The loop in onCreateView runs over labelArr's length, so the other two arrays must be
     * at least that long. For example, index 5 gets listener id 7, which onItemClick answers with
     * a message instead of a screen.
     */
    private String[] labelArr = new String[]{"认证信息", "报修记录", "收货地址", "我的收藏", "e卡查询", "申请为销售员", "我的通知", "房产信息", "我的预约", "关于我们"};
    private int[] imgNormalResIdArr = new int[]{R.drawable.ac_rzxx, R.drawable.ac_bxjl, R.drawable.ac_address_person, R.drawable.ac_my_cllect, R.drawable.ac_e_card, R.drawable.ac_apply, R.drawable.ac_my_notice,
            R.drawable.ac_house_person, R.drawable.ac_my_reservation, R.drawable.ac_about_us};
    /**
     * The listener ids skip 6; they are the values onItemClick switches on, so a new entry needs a
     * matching case there.
     */
    private int[] listenerIdArr = new int[]{1, 2, 3, 4, 5, 7, 8, 9, 10, 11};

    @Override
    protected void onInitView() {
        // Four columns, so the ten entries lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // With nested scrolling off, the grid passes no nested scroll to an enclosing scrolling
        // view.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PersonAdapter(mContext, R.layout.item_person, listAll);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemListener(new PersonAdapter.ItemListener() {
            @Override
            public void onItemClick(int id) {
                // id is the entry's listener id, not its position. Cases 1, 2 and 9 read
                // user.getIsident(): "1" opens the verified screen, and anything else sends the
                // user to MakeSureNameActivity.
                switch (id) {
                    case 1: //账户资料--认证信息
                        if ("1".equals(user.getIsident())) {
                            startActivity(new Intent(mContext, NameInfoActivity.class));
                        } else {
                            startActivity(new Intent(mContext, MakeSureNameActivity.class));
                        }
                        break;
                    case 2://报修记录  已认证则查询房产信息，未认证则去认证
                        if ("1".equals(user.getIsident())) {
                            // The house list reply comes back as code 2038 in handleMsg, which
                            // either opens PropertyRepairActivity or asks the user to add a house
                            // first.
                            getPersonalHouseList();
                        } else {
                            startActivity(new Intent(mContext, MakeSureNameActivity.class));
                        }
                        break;
                    case 3: //收货地址
                        startActivity(new Intent(mContext, MyAddrActivity.class).putExtra("sign", 1));
                        break;
                    case 4://我的收藏
                        startActivity(new Intent(mContext, MyCollectionActivity.class));
                        break;
                    case 5: //ecard查询
                        startActivity(new Intent(mContext, ECardCheckActivity.class));
                        break;
                    case 7: //申请为销售员
                        showMessage("暂未开通，敬请期待...");
                        break;
                    case 8: //我的通知
                        startActivity(new Intent(mContext, MyNoticeActivity.class));
                        break;
                    case 9://房产信息
                        if ("1".equals(user.getIsident())) {
                            startActivity(new Intent(mContext, MyHouseActivity.class).putExtra("sign", 1));
                        } else {
                            startActivity(new Intent(mContext, MakeSureNameActivity.class));
                        }
                        break;
                    case 10: //我的预约
                        startActivity(new Intent(mContext, MyReservationActivity.class));
                        break;
                    case 11: //关于我们
                        startActivity(new Intent(mContext, AboutUsActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //请求房产信息列表
    private void getPersonalHouseList() {
        HashMap<String, String> param = new HashMap<>();
        // Concatenation turns a null unionid into the text "null" rather than leaving the key out;
        // the same holds for every request below.
        param.put("unionid", unionid + "");
        UserApi.postMethod(handler, mContext, 2038, param, null, Urls.GET_HOURS_LIST);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs on the view the base class returned, after super.onCreateView; the
        // bound fields are usable from here until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The fragment instance, and so listAll, can outlive its view; clearing first keeps a
        // recreated view from doubling the ten entries.
        listAll.clear();
        for (int i = 0; i < labelArr.length; i++) {
            personBean = new PersonBean();
            personBean.setName(labelArr[i]);
            // setId receives the drawable resource for the entry's icon.
            personBean.setId(imgNormalResIdArr[i]);
            personBean.setListenerId(listenerIdArr[i]);
            listAll.add(personBean);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again from the database on every resume, so changes made on other
        // screens show up when this page returns.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // With no stored user, nothing is requested and the views keep what they showed before.
        if (user != null) {
            getPersonInfo();
            getOrderTotalNum(10);
            getOrderTotalNum(20);
            getOrderTotalNum(30);
            getOrderTotalNum(50);
        }
    }

    //查询是否绑定手机号码
    private void getBindPhone() {
        HashMap<String, String> param = new HashMap<>();
        param.put("unionid", unionid + "");
        UserApi.postMethod(handler, mContext, 2083, param, null, Urls.GET_BIND_PHONE);
    }

    /**
     * @param oredertype 订单查询
     */
    private void getOrderTotalNum(final int oredertype) {
        // The order type serves as both the ordercat parameter and the request code, which is how
        // handleMsg knows which counter a reply belongs to.
        HashMap<String, String> param = new HashMap<>();
        param.put("unionid", unionid + "");
        param.put("ordercat", oredertype + "");
        UserApi.postMethod(handler, mContext, oredertype, param, null, Urls.PERSON_CENTER_NUMBER);
    }

    //获取用户信息
    private void getPersonInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("unionid", unionid + "");
        UserApi.postMethod(handler, mContext, 10003, param, null, Urls.USER_INFO);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, so view updates must happen between onCreateView
        // and this call.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_login, R.id.person_mess, R.id.ll_good_order, R.id.ll_pin_order, R.id.ll_fee_order, R.id.ll_serve_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_mess://消息中心
                jumpToPage(NewMessageActivity.class);
                break;
            case R.id.ll_login:
                jumpToPage(MyInfoActivity.class);
                break;
            case R.id.ll_good_order://购买订单
                jumpToPage(GoodsOrderActivity.class);
                break;
            case R.id.ll_pin_order://拼团订单
                startActivity(new Intent(getActivity(), GoodsOrderActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_fee_order://缴费订单
                jumpToPage(PaymentOrderActivity.class);
                break;
            case R.id.ll_serve_order://服务订单
                jumpToPage(ServeOrderActivity.class);
                break;
        }
    }
}
