/*
 * Runs the main five-tab screen: it swaps one of five fragments in a frame as radio buttons are
 * checked, gating some tabs on the stored user having a community id or a phone number. When a
 * gate fails it starts another activity and records which tab was asked for, and a static Handler
 * later receives a boolean result that either completes that switch or restores an earlier tab. On
 * each resume it reloads the user from the database, posts requests whose replies arrive in
 * handleMsg and update and save that user, and checks for an app update, which may show a popup
 * that can also block the back key.
 */
package com.melladex.ydlife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.core.MainApp;
import com.android.core.base.AbsBaseActivity;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AppVersonBean;
import com.melladex.ydlife.model.AppVersonInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.area.SelectAreaActivity;
import com.melladex.ydlife.ui.fragment.HomeFragment;
import com.melladex.ydlife.ui.fragment.PersonFragment;
import com.melladex.ydlife.ui.fragment.YdCardFragment;
import com.melladex.ydlife.ui.fragment.YdServeFragment;
import com.melladex.ydlife.ui.fragment.YdSheQuFragment;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.popWindow.AppUpdatePopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TabsActivity extends AbsBaseActivity implements RadioGroup.OnCheckedChangeListener, HomeFragment.HomeFragmentMonitor {

    @Bind(R.id.tabs_frame)
    FrameLayout frame;

    /**
     * Public and static so code outside this instance can post results to it; it is created in
     * onCreate and cleared in onDestroy.
     */
    public static Handler _handler;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_sign)
    RadioButton rbSign;
    @Bind(R.id.rb_purchase)
    RadioButton rbPurchase;
    @Bind(R.id.rb_friends)
    RadioButton rbFriends;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    @Bind(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * The five fragment fields are also placed in mFragments, whose positions 0 to 4 are the tab
     * indexes used throughout.
     */
    private HomeFragment homeFragment;
    private YdServeFragment ydServeFragment;
    private YdSheQuFragment ydSheQuFragment;
    private YdCardFragment ydCardFragment;
    private PersonFragment personFragment;
    private UserBean userInfo;
    private UserBean user;

    private ArrayList<Fragment> mFragments;

    /**
     * Tab to fall back to when an area selection fails; only rb_home (0) and rb_mine (4) ever set
     * it, and its initial value is 0.
     */
    private int beforeSelectAreaIndex;
    /**
     * Tab to fall back to when phone binding fails; set only by rb_home (0), rb_purchase (2) and
     * rb_friends (3).
     */
    private int beforePersonIndex;
    private int index;      //当前选择的RadioButton位置
    private int currentTabIndex; //当前Fragment的index

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each message's obj must be a non-null Boolean, because the casts unbox it and a null
        // would throw.
        _handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2138:     //选择区回调
                        boolean isSelectSuccess = (boolean) msg.obj;
                        if (isSelectSuccess) {   //选择区成功
                            // Only the button for the requested tab is left checked, and then
                            // OnTabSelected(index) switches fragments directly, so the fragment
                            // changes even if setting the buttons does not reach the group
                            // listener.
                            switch (index) {
                                case 0:    //首页
                                    rbSign.setChecked(false);
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(true);
                                    break;
                                case 1:
                                    // Tab 1 also needs a phone number, so a successful area pick
                                    // can still open BindPhoneActivity instead, leaving the shown
                                    // fragment unchanged.
                                    if (StringUtil.isEmpty(user.getMobile_phone())) {
                                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                                        return;
                                    }
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbSign.setChecked(true);
                                    break;
                                case 2:
                                    rbSign.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbPurchase.setChecked(true);
                                    break;
                                case 3:
                                    rbSign.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(true);
                                    break;
                                case 4:   //我的
                                    rbSign.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(true);
                                    break;
                            }
                            OnTabSelected(index);
                        } else {
                            // Example: on tab 0 the user taps Mine but then fails area selection;
                            // beforeSelectAreaIndex is 0, so rbHome is checked again and
                            // OnTabSelected(0) runs, which does nothing if fragment 0 is still
                            // current.
                            switch (beforeSelectAreaIndex) {
                                case 0:    //首页
                                    rbHome.setChecked(true);
                                    OnTabSelected(beforeSelectAreaIndex);
                                    break;
                                case 4:   //我的
                                    rbMine.setChecked(true);
                                    OnTabSelected(beforeSelectAreaIndex);
                                    break;
                            }
                        }
                        break;
                    case 10000:     //绑定手机回调
                        boolean isBindSuccess = (boolean) msg.obj;
                        if (isBindSuccess) {
                            switch (index) {
                                case 0:    //首页
                                    rbSign.setChecked(false);
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(true);
                                    break;
                                case 1:
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbSign.setChecked(true);
                                    break;
                                case 2:
                                    rbSign.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbPurchase.setChecked(true);
                                    break;
                                case 3:
                                    rbSign.setChecked(false);
                                    rbMine.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(true);
                                    break;
                                case 4:   //我的
                                    rbSign.setChecked(false);
                                    rbHome.setChecked(false);
                                    rbPurchase.setChecked(false);
                                    rbFriends.setChecked(false);
                                    rbMine.setChecked(true);
                                    break;
                            }
                            OnTabSelected(index);
                        } else {
                            // Tabs other than 0, 2 and 3 are never stored here, so no other case
                            // is needed; tab 1 and tab 4 never write this field.
                            switch (beforePersonIndex) {
                                case 0:    //首页
                                    rbHome.setChecked(true);
                                    OnTabSelected(beforePersonIndex);
                                    break;
                                case 3:
                                    rbFriends.setChecked(true);
                                    OnTabSelected(beforePersonIndex);
                                    break;
                                case 2:
                                    rbPurchase.setChecked(true);
                                    OnTabSelected(beforePersonIndex);
                                    break;
                            }
                        }
                        break;
                }

            }
        };
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void onInitView() {
        // The listener must be set before any button is checked in code, or those checks would not
        // switch fragments.
        mRadioGroup.setOnCheckedChangeListener(this);

        //初始化Fragment
        mFragments = new ArrayList<>();
        // Fragments are created once per activity; only the home fragment is added now and the
        // others are added on first selection in OnTabSelected.
        homeFragment = new HomeFragment();
        ydServeFragment = new YdServeFragment();
        ydSheQuFragment = new YdSheQuFragment();
        ydCardFragment = new YdCardFragment();
        personFragment = new PersonFragment();
        mFragments.add(homeFragment);
        mFragments.add(ydServeFragment);
        mFragments.add(ydSheQuFragment);
        mFragments.add(ydCardFragment);
        mFragments.add(personFragment);

        //初始化展示的Fragment
        getSupportFragmentManager().beginTransaction()
                .add(R.id.tabs_frame, homeFragment)
                .show(homeFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从数据库获取用户信息
        //刷新用户
        user = new UserDBUtils(mContext).getDbUserData();
        if (user!=null) {
            getBindPhone();
            getPersonInfo();
            getCity();
        }
        // A popup left from an earlier check is closed before getAppParam may open a new one, so
        // two are not stacked.
        if (appUpdatePop != null) {
            appUpdatePop.dismiss();
        }
        getAppParam();
    }

    /**
     * 查询绑定手机号码
     */
    private void getBindPhone() {
        HashMap<String, String> params = new HashMap<>();
        // Each request sends the stored unionid and a request code; handleMsg tells the replies
        // apart by those same codes in msg.arg1.
        params.put("unionid", user.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 2083, params, null, Urls.GET_BIND_PHONE);
    }

    /**
     * 获取个人信息
     */
    private void getPersonInfo(){
        HashMap<String, String> params = new HashMap<>();
        params.put("unionid", user.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 10003, params, null, Urls.USER_INFO);
    }

    /**
     * 获取默认城市小区
     */
    private void getCity() {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionid", user.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 2118, params, null, Urls.GET_COMMUNITY_INFO);
    }

    /**
     * 检测版本
     */
    private void getAppParam() {
        // The local version code is sent as a string so the server can say whether an update
        // applies.
        int versionCurrent = UserUtil.getVersionCode(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("apptype", "android");
        params.put("localversion", versionCurrent + "");
        UserApi.postMethod(handler, mContext, 2109, params, null, Urls.APP_VERSON);
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                hideProgress();
                // The inner switch on arg1 matches the codes passed to UserApi.postMethod above,
                // so each branch handles one request's reply.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2083:     //查询绑定手机号
                        // An empty reply clears the phone, a non-empty one replaces it, and a null
                        // reply leaves the stored phone unchanged; the user is saved in every
                        // case.
                        if ("".equals(result.getBdata())) {
                            user.setMobile_phone("");
                        } else {
                            if (result.getBdata() != null) {
                                user.setMobile_phone(result.getBdata().toString());
                            }
                        }
                        UserDBUtils dbUtils = new UserDBUtils(mContext);
                        dbUtils.userCreateUpdate(false, user, true);
                        break;
                    case 2109:      //版本
                        hideProgress();
                        AppVersonInfoBean bean = GsonUtil.mapToBean((Map)result.getBdata(), AppVersonInfoBean.class);
                        // The popup is prepared unless the reply is missing or its isneed value is
                        // "0".
                        if (bean != null && !"0".equals(bean.getIsneed())) {
                            appVersonBean = GsonUtil.mapToBean(bean.getVinfo(), AppVersonBean.class);
                            if (appVersonBean != null){
                                initPop();
                            }
                        }
                        break;
                    case 2118:
                        hideProgress();
                        UserBean userInfoBean = GsonUtil.mapToBean((Map)result.getBdata(), UserBean.class);
                        if (userInfoBean != null) {
                            // Both values are turned into strings before saving, so a null from
                            // the reply is stored as the text "null" rather than as null, which
                            // the tab gates do not treat as empty.
                            user.setCommunityid(userInfoBean.getCommunityid() + "");
                            user.setCommunityname(userInfoBean.getCommunityname()+"");
                            UserDBUtils util = new UserDBUtils(mContext);
                            util.userCreateUpdate(false, user, true);
                        }
                        break;
                    case 10003:
                        //  获取用户信息
                        UserBean userInfo = GsonUtil.mapToBean((Map) result.getBdata(), UserBean.class);
                        if (userInfo != null) {
                            // Null fields in the reply are stored as empty strings, so earlier
                            // values are replaced rather than kept.
                            user.setAlias(userInfo.getAlias()==null? "": userInfo.getAlias());
                            user.setWxpic(userInfo.getWxpic()==null? "": userInfo.getWxpic());
                            user.setIsident(userInfo.getIsident()==null? "": userInfo.getIsident());
                            new UserDBUtils(mContext).userCreateUpdate(false, user, true);
                        }
                        break;
                }
                break;
            case 10003:
                hideProgress();
                break;
        }
    }
    /**
     * Set by the first back press and cleared by a timer 2000 ms later; a second press while it is
     * set exits.
     */
    private boolean isExit;

    private AppUpdatePopupWindow appUpdatePop;
    private AppVersonBean appVersonBean;
    /**
     * True while a forced update popup is in play; onBackPressed ignores the key entirely then.
     */
    private boolean isForce;

    private void initPop() {
        PreferencesManager manager = PreferencesManager.getInstance();
        // A forced update is always shown; an optional one is shown only while the isFirst
        // preference is true, defaulting to true.
        if ("1".equals(appVersonBean.getForceupgrade())) {
            isForce = true;
            appUpdatePop = new AppUpdatePopupWindow(mContext, appVersonBean.getAppversion(), appVersonBean.getUpcontent(), appVersonBean.getAppfilename(), appVersonBean.getForceupgrade());
            appUpdatePop.showAtLocation(frame, Gravity.BOTTOM, 0, 0);
        } else {
            if (manager.getBoolean("isFirst", true)) {
                isForce = false;
                // Clearing the flag means the optional prompt appears once; onBackPressed sets it
                // back to true before exiting, so it shows again after an exit by double back.
                manager.putBoolean("isFirst", false);
                appUpdatePop = new AppUpdatePopupWindow(mContext, appVersonBean.getAppversion(), appVersonBean.getUpcontent(), appVersonBean.getAppfilename(), appVersonBean.getForceupgrade());
                appUpdatePop.showAtLocation(frame, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // index is set before any gate so the handler callback knows which tab was requested; when
        // a gate returns early the group already shows the new button checked while the old
        // fragment stays visible until the callback.
        switch (checkedId) {
            case R.id.rb_home:
                index = 0;
                beforePersonIndex = 0;
                beforeSelectAreaIndex = 0;
                OnTabSelected(0);
                break;
            case R.id.rb_sign:
                index = 1;
                // Both gates skip when user is null, so with no stored user every tab opens
                // directly.
                if (user != null && StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                    return;
                }
                if (user != null && StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                    return;
                }
                OnTabSelected(1);
                break;
            case R.id.rb_purchase:
                index = 2;
                beforePersonIndex = 2;
                if (user != null && StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                    return;
                }
                OnTabSelected(2);
                break;
            case R.id.rb_friends:
                index = 3;
                beforePersonIndex = 3;
                if (user != null && StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                    return;
                }
                OnTabSelected(3);
                break;
            case R.id.rb_mine:
                index = 4;
                beforeSelectAreaIndex = 4;
                // user is null-checked here as in the other gates.
                if (user != null) {
                    if (StringUtil.isEmpty(user.getMobile_phone())) {
                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                        return;
                    }
                }
                OnTabSelected(4);
                break;
        }
    }

    /**
     * Example: moving from tab 0 to tab 3 hides fragment 0, adds fragment 3 to the frame on its
     * first use and shows it; moving back later hides 3 and only shows 0, which is already added.
     */
    private void OnTabSelected(int i) {
        //获取Fragment事务
        if (currentTabIndex != i) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments.get(currentTabIndex));
            //判断Fragment是否已经添加过
            if (!mFragments.get(i).isAdded()) {
                trx.add(R.id.tabs_frame, mFragments.get(i));
            }
            // commitAllowingStateLoss lets the switch run after the state has been saved, as when
            // a handler result arrives around another activity returning, at the cost of the
            // change being lost if the activity is recreated.
            trx.show(mFragments.get(i)).commitAllowingStateLoss();
        }
        // Updated even when nothing changed so the next switch hides the fragment that is actually
        // visible.
        currentTabIndex = i;
    }

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        // No super call is made, so the back key never finishes this screen by itself; with a
        // forced update pending it does nothing at all.
        if (!isForce) {
            if (!isExit) {
                isExit = true;
                ToastUtil.show("再按一次退出程序");
                // The Timer runs its task on its own thread, which only resets isExit after 2000
                // ms.
                Timer tExit = new Timer();
                tExit.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            } else {
                // Resetting isFirst re-enables the optional update prompt for the next launch
                // before every activity is closed.
                PreferencesManager.getInstance().putBoolean("isFirst", true);
                MainApp.getInstance().finishAllActivity();
            }
        }
    }

    @Override
    public void Refresh() {
        // Checking the button runs the onCheckedChanged gates. When it is already checked, the
        // gates are run directly, so tab 1 is shown only when they pass.
        if (rbSign.isChecked()) {
            onCheckedChanged(mRadioGroup, R.id.rb_sign);
        } else {
            rbSign.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped and the static reference cleared, so results posted after
        // this point cannot reach a destroyed activity.
        if (_handler != null) {
            _handler.removeCallbacksAndMessages(null);
            _handler = null;
        }
    }
}
