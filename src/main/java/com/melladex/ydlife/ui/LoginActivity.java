/*
 * Runs the WeChat login through the Umeng SDK and then a server chain before opening the main
 * tabs. A WeChat tap starts the SDK login, whose result comes back to the handler as message 8005
 * carrying a parameter map. That map is posted to the login URL, and each reply arrives as message
 * 10001 with arg1 set to the request code given to postMethod. Each reply starts the next request
 * in turn: login, bound phone, personal info, community. The community step saves the user and
 * opens TabsActivity. userBean holds the login result and is filled in step by step, so the later
 * steps depend on the login reply having set it.
 */
package com.melladex.ydlife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.UmengLoginUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.UserUtil;
import com.melladex.ydlife.view.PhoneLoginActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends AbsBaseActivity {
    @Bind(R.id.iv_login_wx)
    ImageView ivLoginWx;
    @Bind(R.id.iv_login_sina)
    ImageView ivLoginSina;
    @Bind(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @Bind(R.id.ll_close)
    LinearLayout llClose;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    private UserBean userBean;


    private UMShareAPI mShareAPI;
    /**
     * 0 until the WeChat icon is tapped, which sets it to 1.
     */
    private int umengLoginType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_yd;
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // The map in msg.obj is the SDK login result; an 8005 message with no map sends no
            // request.
            case 8005:
                if (msg.obj != null) {
                    // Only true after a WeChat tap, so the stored authorization is removed only
                    // for a login this screen started.
                    if (umengLoginType > 0) {
                        //先删除掉原来的授权信息
                        new UmengLoginUtil(mContext, mShareAPI, 8005, handler).deleteOauth(umengLoginType);
                    }
                    showProgress("正在登录");
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    String jpushReisID = JPushInterface.getRegistrationID(this);
                    // A null registration id still becomes the text "null" through the string
                    // concatenation on the next line, so the key is always sent.
                    map.put("source", "2");
                    map.put("Registrationid", jpushReisID + "");
                    UserApi.postMethod(handler, mContext, 1136, map, null, Urls.LOGIN_UMENG);
                }
                break;
            // Success replies: arg1 tells which request answered, matching the codes passed to
            // postMethod below.
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1136:
                    // 1111 is handled exactly like 1136, the code used for the login request
                    // above.
                    case 1111:
                        hideProgress();
                        // If mapping yields null, the chain stops here with the progress hidden
                        // and the user still on this screen.
                        userBean = GsonUtil.mapToBean((Map<String, String>) result.getBdata(), UserBean.class);
                        if (userBean != null) {
                            hintKbTwo();
                            getBindPhone();

                        }
                        break;
                    case 2083:
                        // An empty reply clears the phone number, while a null reply leaves it
                        // unchanged; both go on to fetch the personal info.
                        if ("".equals(result.getBdata())) {
                            userBean.setMobile_phone("");
                        } else {
                            if (result.getBdata() != null) {
                                userBean.setMobile_phone(result.getBdata().toString());
                            }
                        }
                        getPersonInfo();
                        break;
                    // This is the request code of getPersonInfo, not the failure message code
                    // 10003 handled further down.
                    case 10003:
                        UserBean userInfo = GsonUtil.mapToBean((Map<String, String>) result.getBdata(), UserBean.class);
                        if (userInfo != null) {
                            // Missing fields are stored as empty strings rather than null.
                            userBean.setAlias(userInfo.getAlias() != null ? userInfo.getAlias() : "");
                            userBean.setWxpic(userInfo.getWxpic() != null ? userInfo.getWxpic() : "");
                            userBean.setIsident(userInfo.getIsident() != null ? userInfo.getIsident() : "");
                        }
                        //完善信息
                        getCity();
                        break;

                    case 2118:
                        hideProgress();
                        UserBean bean = GsonUtil.mapToBean((Map<String, String>) result.getBdata(), UserBean.class);
                        if (bean != null) {
                            // Concatenation turns a null community id or name into the text
                            // "null".
                            userBean.setCommunityid(bean.getCommunityid() + "");
                            userBean.setCommunityname(bean.getCommunityname() + "");
                            new UserDBUtils(mContext).userCreateUpdate(true, userBean, true);
                            //进入主页
                            UserUtil.inintJiPush(mContext);
                            startActivity(new Intent(this, TabsActivity.class));
                            // Finishing removes the login screen, so Back from the tabs does not
                            // return here.
                            finish();
                        }
                        break;
                }
                break;
            // Failure replies: only the login request shows its message; failures of the later
            // requests match no case and are not handled here.
            case 10003:
                switch (msg.arg1) {
                    case 1136:
                    case 1111:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }

                break;


        }
    }

    /**
     * 根据微信unionid获取手机号
     */
    private void getBindPhone() {
        HashMap<String, String> map = new HashMap<String, String>();
        // A missing unionid is sent as the text "null"; the same holds in the two requests below.
        map.put("unionid", userBean.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 2083, map, null, Urls.GET_BIND_PHONE);
    }

    private void getPersonInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionid", userBean.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 10003, map, null, Urls.USER_INFO);
    }

    private void getCity() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionid", userBean.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 2118, map, null, Urls.GET_COMMUNITY_INFO);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Must be set before any WeChat tap, because the login and the authorization removal both
        // take this instance.
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * The Sina icon is left out, so tapping it does nothing.
     */
    @OnClick({R.id.ll_close, R.id.iv_login_wx, R.id.iv_login_phone, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;

            case R.id.iv_login_wx:
                umengLoginType = 1;
                new UmengLoginUtil(mContext, mShareAPI, 8005, handler).umengLogin(umengLoginType);
                break;

            case R.id.iv_login_phone:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.tv_agreement:
                // Opens the user agreement; both the title and typename extras carry the same
                // label, with type 3.
                startActivity(new Intent(this, GoodDataDetailActivity.class).putExtra("typename", "用户协议").putExtra("title", "用户协议").putExtra("type", 3));
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of the screen the SDK opened back to it, so the SDK can deliver the
        // login result as message 8005.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
