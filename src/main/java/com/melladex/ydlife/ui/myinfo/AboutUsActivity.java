/*
 * Shows the about page: app version and icon in the header, plus three tappable rows that open an
 * about-us detail page, check the server for a newer version, or offer to dial a phone number. The
 * version check is asynchronous. getAppParam posts the app type and local version code with
 * request code 2109 through UserApi. The reply comes back in handleMsg: a message with what 10001
 * carries a NewsResponse, and one with 10003 carries text to show. An available update opens
 * AppUpdatePopupWindow; a forced update also sets isForce, which stops back presses from closing
 * the screen.
 */
package com.melladex.ydlife.ui.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.AppVersonBean;
import com.melladex.ydlife.model.AppVersonInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.ui.popWindow.AppUpdatePopupWindow;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.UserUtil;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends AbsBaseActivity {
    @Bind(2131689675)
    MyTitleView mMyTitleView;
    @Bind(R.id.iv_about_logo)
    ImageView ivAboutLogo;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_app_desc)
    TextView tvAppDesc;
    @Bind(R.id.lay_about_us)
    LinearLayout layAboutUs;
    @Bind(R.id.lay_verson)
    LinearLayout layVerson;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Filled from the reply's vinfo map only when an update is reported; initPop reads it and
     * relies on it being non-null.
     */
    private AppVersonBean appVersonBean;
    private AppUpdatePopupWindow appUpdatePop;
    /**
     * Set when a forced update popup is shown and not cleared anywhere here; onBackPressed reads
     * it.
     */
    private boolean isForce;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                // arg1 selects which request the reply belongs to; 2109 is the code getAppParam
                // sends.
                switch (msg.arg1) {
                    case 2109:
                        hideProgress();
                        // The reply's bdata is cast to a string-keyed map and converted to
                        // AppVersonInfoBean. If the bean is null, the spinner is hidden and
                        // nothing else is shown.
                        AppVersonInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result
                                .getBdata(), AppVersonInfoBean.class);
                        if (bean != null) {
                            String isneed = bean.getIsneed(); // 是否需要更新，0-不需要
                            // Only the exact string "0" means up to date. Any other value,
                            // including null, falls to the else branch and is treated as an
                            // available update.
                            if ("0".equals(isneed)) {
                                showMessage("当前版本已是最新版本");
                            } else {
                                // If vinfo cannot be turned into a bean, no popup appears and the
                                // user sees no message.
                                appVersonBean = GsonUtil.mapToBean(bean.getVinfo(), AppVersonBean.class);
                                if (appVersonBean != null) {
                                    initPop();
                                }
                            }
                        }
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2109:
                        hideProgress();
                        // The spinner is hidden either way; the text is shown only when the
                        // payload is non-null.
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    private void initPop() {
        PreferencesManager.getInstance();
        // Only the string "1" counts as forced. Both branches build the popup from the same four
        // fields and show it the same way; the forced branch differs only in setting isForce.
        if ("1".equals(appVersonBean.getForceupgrade())) { //强制更新
            isForce = true;
            appUpdatePop = new AppUpdatePopupWindow(mContext,
                    appVersonBean.getAppversion(),
                    appVersonBean.getUpcontent(),
                    appVersonBean.getAppfilename(),
                    appVersonBean.getForceupgrade());
            // layVerson only supplies the window to attach to; BOTTOM gravity with zero offsets
            // pins the popup to the bottom edge.
            appUpdatePop.showAtLocation(layVerson, Gravity.BOTTOM, 0, 0);
        } else {
            appUpdatePop = new AppUpdatePopupWindow(mContext,
                    appVersonBean.getAppversion(),
                    appVersonBean.getUpcontent(),
                    appVersonBean.getAppfilename(),
                    appVersonBean.getForceupgrade());
            appUpdatePop.showAtLocation(layVerson, Gravity.BOTTOM, 0, 0);
        }

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("关于我们");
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

        // Joins a fixed prefix with the version name. For example, version name 1.2.0 makes the
        // text end in V1.2.0.
        tvVersion.setText("易达生活 V" + UserUtil.getAppVersionName(this));
        ivAboutLogo.setImageDrawable(UserUtil.getAPPIcon(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields and the @OnClick handler to this activity's view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While a forced update is pending, back does nothing. Otherwise it finishes the activity.
        if (!isForce) {
            finish();
        }
    }

    @OnClick({R.id.lay_about_us, R.id.lay_verson,R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_about_us:
                // Opens the detail page with type 3 and the about-us title in both the typename
                // and title extras.
                startActivity(new Intent(AboutUsActivity.this, GoodDataDetailActivity.class)
                        .putExtra("typename", "关于我们")
                        .putExtra("title", "关于我们")
                        .putExtra("type", 3));
                break;
            case R.id.lay_verson:
                // The progress spinner stays up until handleMsg receives the 2109 reply or its
                // error.
                showProgress("");
                getAppParam();
                break;

            case R.id.ll_phone:
                // Passes the fixed number and the confirmation prompt text to
                // Util.dialPhoneDialog.
                Util.dialPhoneDialog(mContext, "01234567890", "是否拨打电话？");
                break;
        }
    }

    private void getAppParam() {
        // Sends the integer version code, not the version name, as a decimal string. For example,
        // code 12 is sent as "12".
        int versionCurrent = UserUtil.getVersionCode(mContext);
        Map<String, String> map = new HashMap();
        map.put("apptype", "android");
        map.put("localversion", versionCurrent + "");

        // The result returns asynchronously through handler, tagged with 2109, and is handled in
        // handleMsg.
        UserApi.postMethod(handler, mContext, 2109, map, null, Urls
                .APP_VERSON);
    }


}
