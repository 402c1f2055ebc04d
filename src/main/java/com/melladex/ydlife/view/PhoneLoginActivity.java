/*
 * Runs SMS-code login: the get-code button checks the phone number and requests a code, and a
 * successful reply starts a 60-second resend countdown on that button. Login posts the phone, the
 * code and the push registration id. Each reply arrives in handleMsg, which sends the next request
 * in a fixed chain: bound phone, then profile, then community. Every step writes into the shared
 * userBean, so the steps must run in that order after the login reply fills it. The last step
 * saves the user, calls UserUtil.inintJiPush and opens TabsActivity.
 */
package com.melladex.ydlife.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.NetWorkHelper;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.LogUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/** 手机登录(验证码登录)*/
public class PhoneLoginActivity extends AbsBaseActivity {

    @Bind(R.id.ll_close)
    LinearLayout llClose;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;

    /**
     * Filled from the login reply and extended by each later step; the 2083, 10003 and 2118
     * handlers dereference it, so they depend on the 2001 reply having set it first.
     */
    private UserBean userBean;
    /**
     * Set in finish so that a countdown tick still queued on the handler does nothing once the
     * screen closes.
     */
    private boolean stopThread;
    private Runnable runTime;
    private final int duration_ = 60;
    private int time_ = 60;
    private String phoneStr;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what){
            case 10001:
                // arg1 selects which request answered, and its cases reuse the codes the request
                // methods pass to UserApi.postMethod.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 2000:
                        // The code was sent, so the countdown starts after 100 ms, and runTime
                        // then reposts itself every second.
                        handler.postDelayed(runTime, 100);
                        break;
                    case 2001:
                        // Login reply; a null bean ends the chain here and leaves this screen
                        // open.
                        userBean = GsonUtil.mapToBean((Map) result.getBdata(),
                                UserBean.class);
                        if (userBean != null) {
                            hintKbTwo();// 隐藏软键盘
                            getBindPhone();
                        }
                        break;
                    case 2083:
                        // Empty data means no phone is bound, so the phone is cleared; null data
                        // keeps the value from the login reply.
                        if ("".equals(result.getBdata())) {// 未绑定
                            userBean.setMobile_phone("");
                        } else {
                            if (result.getBdata() != null) {
                                userBean.setMobile_phone(result.getBdata()
                                        .toString());
                            }
                        }
                        //获取个人信息
                        getPersonInfo();
                        break;
                    case 2118:
                        hideProgress();
                        UserBean bean = GsonUtil.mapToBean((Map) result.getBdata(),
                                UserBean.class);
                        if (bean != null) {
                            // Final step: only a non-null community reply saves the user through
                            // UserDBUtils and moves on to TabsActivity, closing this screen.
                            userBean.setCommunityid(bean.getCommunityid() + "");
                            userBean.setCommunityname(bean.getCommunityname() + "");
                            UserDBUtils dUtils = new UserDBUtils(mContext);
                            dUtils.userCreateUpdate(true, userBean, true);
                            UserUtil.inintJiPush(mContext);
                            startActivity(new Intent(PhoneLoginActivity.this, TabsActivity.class));
                            finish();
                        }
                        break;
                    case 10003:
                        // Missing profile fields become empty strings, and the chain goes on to
                        // getCity even when the whole profile is null.
                        UserBean userInfo = GsonUtil.mapToBean((Map) result.getBdata(), UserBean.class);
                        if (userInfo != null) {
                            userBean.setAlias(userInfo.getAlias() != null ? userInfo.getAlias():"");
                            userBean.setWxpic(userInfo.getWxpic() != null ? userInfo.getWxpic():"");
                            userBean.setIsident(userInfo.getIsident() != null ? userInfo.getIsident():"");
                        }
                        getCity();
                        break;
                }
                break;
            case 10003:
                // When msg.what is 10003, msg.obj is shown as text for the code request (2000) and
                // the login (2001); other codes only hide the progress.
                hideProgress();
                switch (msg.arg1) {
                    case 2000:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2001:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.acticity_phone_login;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, which onViewClicked and runTime use, so nothing may touch those
        // fields before this call.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.ll_close, R.id.tv_get_code,R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close://关闭
                finish();
                break;
            case R.id.tv_get_code://验证码
                // The number must be non-empty and exactly 11 characters once trimmed, so a
                // 10-digit entry is rejected before any request is sent.
                phoneStr = editPhone.getText().toString();
                if (StringUtil.isNullOrEmpty(phoneStr)) {
                    showMessage("请输入手机号");
                    return;
                } else if (editPhone.getText().toString().trim().length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (NetWorkHelper.isNetConnected(mContext)) {
                    getCode();
                } else {
                    ToastUtil.show("请检查网络设置");
                }
                break;
            case R.id.ll_login:// 登录
                if (StringUtil.isEmpty(editPhone.getText().toString())) {
                    showMessage("请填写手机号码");
                    return;
                }
                if (StringUtil.isEmpty(editCode.getText().toString())) {
                    showMessage("请填写验证码");
                    return;
                }
                String jpushReisID = JPushInterface.getRegistrationID(this);
                LogUtil.showLog("jpushReisID------------------========", jpushReisID);
                // 登录
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", editPhone.getText().toString());
                map.put("AuthCode", editCode.getText().toString());
                map.put("Registrationid", jpushReisID);
                map.put("codetype", "2");
                map.put("source", "2");
                // Sent with code 2001, so the reply reaches the login branch of handleMsg, which
                // starts the lookup chain.
                UserApi.postMethod(handler, mContext,2001, map, null, Urls.PHONE_LOGIN);
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Repeats the empty check so a direct call cannot send a blank number; the progress stays
        // visible until handleMsg hides it.
        if (StringUtil.isEmpty(editPhone.getText().toString())) {
            showMessage("请填写手机号码");
            return;
        }
        showProgress("努力获取中");
        // 获取验证码
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", editPhone.getText().toString());
        map.put("codetype", "2");
        map.put("source", "2");
        map.put("unionid", "");
        UserApi.postMethod(handler, mContext,2000, map, null, Urls.GET_PHONE_CODE);
    }

    /** 第一步：获取用户绑定的手机号 */
    private void getBindPhone() {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", userBean.getUnionid() + "");
        // Code 2083 routes the reply to the branch that stores the phone and then calls
        // getPersonInfo.
        UserApi.postMethod(handler, mContext, 2083, map, null, Urls.GET_BIND_PHONE);
    }

    /** 第二步：获取用户信息 */
    private void getPersonInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", userBean.getUnionid() + "");
        // Code 10003 routes the reply to the branch that copies the alias, picture and isident
        // values, then calls getCity.
        UserApi.postMethod(handler, mContext, 10003, map, null, Urls.USER_INFO);
    }

    /** 第三步：获取社区信息 */
    private void getCity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", userBean.getUnionid() + "");
        // Code 2118 routes the reply to the last branch, which saves the user and leaves this
        // screen.
        UserApi.postMethod(handler, mContext,2118, map, null, Urls.GET_COMMUNITY_INFO);
    }
    // 重置倒计时
    private void resetGetRandom() {
        tvGetCode.setText("重新发送");
        time_ = duration_;
        tvGetCode.setEnabled(true);
        // Removing pending callbacks keeps a tick queued before the reset from restarting the
        // countdown.
        handler.removeCallbacks(runTime);
    }
    public PhoneLoginActivity() {
        super();
        // Each tick shows the current value and then decrements it: from 60 the label reads 60
        // down to 1, and the tick that shows 1 brings time_ to 0 and resets, about 60 seconds
        // after the first tick.
        runTime = new Runnable() {
            @Override
            public void run() {
                if (!stopThread) {
                    tvGetCode.setText("重新发送(" + time_ + ")");
                    time_--;
                    if (time_ <= 0) {
                        resetGetRandom();
                    } else {
                        handler.postDelayed(runTime, 1000);
                        // The button stays disabled while ticks remain, which blocks a second code
                        // request during the countdown.
                        tvGetCode.setEnabled(false);
                    }
                }
            }
        };
    }
    @Override
    public void finish() {
        super.finish();
        stopThread = true;
    }
}
