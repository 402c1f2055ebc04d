/*
 * Shows the stored user's profile: display name, round avatar and bound phone number, plus a
 * logout button. onCreate binds the views and reads the user from the local database. On every
 * resume, if a user exists, two requests go out through UserApi.postMethod, each tagged with a
 * request code, and their replies come back through handleMsg on the shared handler. handleMsg
 * either writes the phone text directly or maps the profile into userInfo and calls setData.
 * Logout resets local user state and opens the login screen.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.MainApp;
import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.model.UserInfoBean;
import com.melladex.ydlife.ui.LoginActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.UserUtil;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends AbsBaseActivity {


    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.iv_userhead)
    ImageView ivUserhead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.logout_btn)
    Button logoutBtn;

    /**
     * Null means no stored user; onResume then sends no requests, and logout skips resetting the
     * area preferences.
     */
    private UserBean user;
    /**
     * Filled only by the profile reply (request code 10003) and read only by setData.
     */
    private UserInfoBean userInfo;
    PreferencesManager manager =PreferencesManager.getInstance();
    @Override
    protected void handleMsg(Message msg) throws Exception {


        // Both outcomes hide the progress indicator. A failure leaves the views as they were and
        // does not check which request failed.
        switch (msg.what) {
            case 10001:
                // 有数据
                hideProgress();
                NewsResponse<String> result =  (NewsResponse<String>) msg.obj;
                // arg1 carries the request code that was passed to UserApi.postMethod, so it tells
                // which request this reply answers. Here 10003 is the profile request code, not
                // the failure value used in msg.what.
                switch (msg.arg1) {
                    case 2083: // 绑定手机号
                        // The phone text is replaced only when the reply has a body, and that
                        // body's toString result is shown unchanged.
                        if(result.getBdata() !=null){
                            String phone =  result.getBdata().toString();
                            tvPhone.setText( "" + phone);
                        }
                        break;
                    case 10003: // 个人信息
                        // The reply body is treated as a key/value map and converted into a
                        // UserInfoBean before the views are filled.
                        userInfo = GsonUtil.mapToBean(((Map<String, String>) result
                                .getBdata()), UserInfoBean.class);
                        setData();
                        break;
                }

                break;
            case 10003:
                // 请求失败
                hideProgress();
                break;

        }

    }

    /**
     * Does nothing until the profile reply has arrived. A null alias falls back to the fixed
     * default name. An empty or missing picture URL leaves the avatar untouched; otherwise the
     * avatar is loaded as a 60dp by 60dp circle, with the default head drawable passed along.
     */
    private void setData() {
        if(userInfo !=null){
            tvName.setText( userInfo.getAlias() !=null ? userInfo.getAlias():"易达用户") ;
            if(!StringUtil.isEmpty(userInfo.getWxpic())){
                Glides.getInstance().loadCircle(mContext, userInfo.getWxpic(), ivUserhead, R.drawable.ac_user_defaut_head, ScreenUtil.dp2px(mContext,60), ScreenUtil.dp2px(mContext,60));
            }
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_myinfo_myinfo;
    }

    @Override
    protected void onInitView() {

        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("个人信息");

        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);

        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The user is read once per activity instance, so each resume sends the unionid loaded
        // here.
        user = new UserDBUtils(mContext).getDbUserData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests go out on every resume, so coming back to this screen reloads the name,
        // avatar and phone.
        if(user !=null){
            getBindPhone();
            getPersonInfo();
        }
    }

    private void getBindPhone() {
        HashMap<String, String> params = new HashMap<String, String>();
        // String concatenation turns a null unionid into the text "null" rather than leaving the
        // parameter out.
        params.put("unionid",""+user.getUnionid());
        UserApi.postMethod(handler, mContext, 2083, params, null,
                Urls.GET_BIND_PHONE);
    }

    private void getPersonInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("unionid",""+user.getUnionid());
        UserApi.postMethod(handler, mContext, 10003, params, null,
                Urls.USER_INFO);
    }

    @OnClick({R.id.logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout_btn:
                //清除个人区域信息，退出登录并跳转登录页
                if(user !=null){
                    manager.putString("city_shequ_id","");
                    manager.putString("city_shequ_name","");
                    manager.putBoolean("isFirst",true);
                }

                // Stores a new, empty UserBean through UserDBUtils in place of the current user
                // before the screen changes.
                new UserDBUtils(mContext).userCreateUpdate(true, new UserBean(), false);
                UserUtil.inintJiPush(mContext);
                jumpToPage(LoginActivity.class);
                MainApp.getInstance().finishAllActivity();
                break;
        }
    }
}
