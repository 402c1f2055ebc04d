/*
 * Binds a phone number to the stored user in two server requests and reports the outcome to the
 * tab screen. A tap on the send-code view checks the number, starts a 60-second countdown on that
 * view and asks for an SMS code. A tap on the confirm button checks the number and code, disables
 * itself and posts a verification. handleMsg receives the replies through the shared handler; a
 * verified code leads to a request for the bound number, which is written into the local user
 * record before the screen closes. finish passes isBind to TabsActivity._handler and stops the
 * countdown.
 */
package com.melladex.ydlife.ui.myinfo;

import android.graphics.Color;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.NetWorkHelper;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;

public class BindPhoneActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_send_sms)
    TextView tvSendSms;
    @Bind(R.id.btn_regiser)
    Button btnRegiser;
    @Bind(R.id.activity_register)
    RelativeLayout activityRegister;
    @Bind(R.id.ll_secret)
    LinearLayout ll_secret;
    @Bind(R.id.edit_passwrod)
    EditText editPasswrod;
    @Bind(R.id.iv_switch)
    ImageView ivSwitch;
    /**
     * Whether the password field shows plain text; the eye icon flips it and initOpen applies it.
     */
    private boolean isOpen;
    /**
     * Set only after the bound number has been saved, so every other way out through finish
     * reports false.
     */
    private boolean isBind;
    private String unionid;
    private UserBean userBean;
    /**
     * Set in finish so that a queued runTime tick returns without posting another one.
     */
    private boolean stopThread;

    @Override
    protected void handleMsg(Message msg) {
        // msg.arg1 is compared against the codes this class passes to UserApi.postMethod: 10018
        // for the SMS code, 10020 for verification and 2083 for reading the bound number.
        switch (msg.what){
            case 10001: {
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 10020:
                        // A verified code is followed by a second request. The progress dialog
                        // hidden above is not shown again for it, and the button stays unclickable
                        // until that reply arrives.
                        getBindPhone();
                        break;
                    case 2083:
                        if (result.getBdata() != null) {
                            // The number saved comes from the server reply, not from editPhone. It
                            // is written to the local database before finish, so isBind is already
                            // true when finish reports it.
                            String phone = result.getBdata().toString();
                            userBean.setMobile_phone(phone);
                            new UserDBUtils(mContext).userCreateUpdate(false,userBean,true);
                            isBind=true;
                            finish();
                        }else {
                            // Without data the button is turned back on, so a new tap repeats the
                            // whole verification.
                            showMessage("获取绑定手机号失败");
                            btnRegiser.setClickable(true);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 10003: {
                hideProgress();
                switch (msg.arg1) {
                    case 2083:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        btnRegiser.setClickable(true);
                        break;
                    case 10018:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        // A failed SMS request stops the countdown that getRandom started before
                        // sending, so the user can ask again at once.
                        resetGetRandom();
                        break;
                    case 10020:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        btnRegiser.setClickable(true);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("绑定手机号");
        btnRegiser.setText("确定");
        // The password row is hidden on this screen, so the eye toggle and initOpen act on a field
        // the user cannot see.
        ll_secret.setVisibility(View.GONE);
        // Assumes a stored user: userBean is used here and again by getBindPhone and by the 2083
        // reply.
        userBean= new UserDBUtils(mContext).getDbUserData();
        unionid=userBean.getUnionid();
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                BindPhoneActivity.this.finish();
            }
        });
        topTitle.setBgColor(2);
    }

    @OnClick({R.id.tv_send_sms, R.id.btn_regiser,R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                String phoneStr = editPhone.getText().toString();
                if (StringUtil.isNullOrEmpty(phoneStr)) {
                    showMessage("请输入手机号");
                } else {
                    // Only the trimmed length of 11 characters is checked here; the confirm path
                    // uses StringUtil.isMobile instead.
                    if (editPhone.getText().toString().trim().length() == 11) {
                        if (NetWorkHelper.isNetConnected(mContext)) {
                            // While the countdown runs, runTime keeps tvSendSms disabled, so
                            // another request waits until resetGetRandom turns it back on.
                            getRandom();
                        } else {
                            ToastUtil.show("请检查网络设置");
                        }
                    } else {
                        showMessage("请输入正确的手机号");
                    }
                }
                break;
            case R.id.iv_switch:
                if (isOpen){
                    isOpen = false;
                }else{
                    isOpen = true;
                }
                initOpen();
                break;
            case R.id.btn_regiser:
                if (StringUtil.isNullOrEmpty(editPhone.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (!StringUtil.isMobile(editPhone.getText().toString())) {
                    showMessage("请输入正确的手机号");
                } else if (StringUtil.isNullOrEmpty(editCode.getText().toString())) {
                    showMessage("请输入验证码");
                } else {
                    // Stays unclickable until a reply arrives, so one tap sends one verification.
                    // A failure, or a bound-number reply without data, turns it back on.
                    btnRegiser.setClickable(false);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("unionid", unionid);
                    // unionid comes from the stored user. codetype and source carry the same
                    // values as in getRandom, and realname and idnumber are sent empty.
                    map.put("phone", editPhone.getText().toString().trim());
                    map.put("AuthCode", editCode.getText().toString().trim());
                    map.put("codetype", 1 + "");
                    map.put("source", 2 + "");
                    map.put("realname", "");//真实姓名
                    map.put("idnumber", "");//身份证
                    UserApi.postMethod(handler, mContext, 10020, map, null, Urls.CHECK_AUTH);
                    showProgress("玩命加载中...");
                }
                break;
        }

    }

    /**
     * Applies isOpen to the eye icon and to the password field's input type: visible-password text
     * when true, masked password text when false.
     */
    private void initOpen() {
        if (isOpen){
            ivSwitch.setImageResource(R.drawable.login_eye_open);
            editPasswrod.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            ivSwitch.setImageResource(R.drawable.login_eye_close);
            editPasswrod.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void getUserInfo(){

    }

    /**
     * Length of the countdown in seconds; time counts down from it and resetGetRandom restores it.
     */
    private final int duration = 60;
    private int time = duration;
    /**
     * One tick of the resend countdown, run on the shared handler about once a second. Each tick
     * shows time and then decrements it, so with duration 60 the view reads 60, 59 … 1. On the
     * tick that shows 1, time drops to 0 and resetGetRandom ends the count; on every other tick
     * the next one is posted and the view is kept disabled.
     */
    private Runnable runTime = new Runnable() {
        public void run() {
            if (stopThread)
                return;

            tvSendSms.setText("重新发送(" + time + ")");
            time--;
            if (time <= 0) {
                resetGetRandom();
            } else {
                handler.postDelayed(runTime, 1000);
                tvSendSms.setEnabled(false);
                tvSendSms.setTextColor(Color.WHITE);
            }
        }
    };

    /**
     * Ends the countdown: turns tvSendSms back on with the resend label, restores time to 60 and
     * removes any queued tick, so a later getRandom starts a fresh count.
     */
    private void resetGetRandom() {
        //重置获取验证码状态
        tvSendSms.setText("重新发送");
        time = duration;
        tvSendSms.setEnabled(true);
        tvSendSms.setTextColor(Color.WHITE);
        handler.removeCallbacks(runTime);
    }

    /**
     * 获得验证码
     */
    private void getRandom() {
        // The first tick is posted before the request is sent, so the countdown starts even if the
        // request fails. A 10003 reply for 10018 then resets it.
        handler.postDelayed(runTime, 100);
        showProgress("正在获取验证码");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", editPhone.getText().toString().trim());
        map.put("codetype", 1+"");
        map.put("source", 2 + "");
        map.put("unionid", ""+unionid);
        UserApi.postMethod(handler, mContext, 10018, map, null, Urls.URL_GETRANDOM);

    }

    private void getBindPhone(){
        HashMap<String, String> map = new HashMap<String, String>();
        // Only called after a verification reply. Its reply, arg1 2083, either completes the bind
        // or turns the button back on.
        map.put("unionid", ""+userBean.getUnionid());
        UserApi.postMethod(handler, mContext, 2083, map, null, Urls.GET_BIND_PHONE);
    }

    @Override
    public void finish() {
        // The tab screen is told the result on every exit through finish, with 10000 as msg.what
        // and isBind as msg.obj. If its handler is null, nothing is sent.
        if(TabsActivity._handler!=null){
            android.os.Message message=TabsActivity._handler.obtainMessage(10000, isBind);
            message.sendToTarget();
        }
        stopThread = true;
        super.finish();
    }
}
