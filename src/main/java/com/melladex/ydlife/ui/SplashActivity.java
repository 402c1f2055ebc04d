/*
 * Picks the first screen after launch. On a first launch it opens WelcomeActivity at once.
 * Otherwise it waits 1.5 seconds, then opens TabsActivity if a user is logged in, after loading
 * the stored user data, or LoginActivity if not. In each case the splash screen finishes itself.
 * onResume and onPause report the screen to Umeng analytics.
 */
package com.melladex.ydlife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.core.control.HandlerTip;
import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.UserUtil;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends AppCompatActivity {
    @Bind(R.id.splash_view)
    ImageView splashView;
    /**
     * Kept so the delayed callback, where "this" is the anonymous callback, can still reach the
     * activity.
     */
    private SplashActivity mContext;
    /**
     * Delay in milliseconds before leaving the splash, used only when this is not the first
     * launch.
     */
    int milliseconds = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_spalsh);

        toActivity();
    }

    private void toActivity() {

        if (PreferencesManager.getInstance().getFirstTime()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            HandlerTip.getInstance().postDelayed(milliseconds, new HandlerTip.HandlerCallback() {
                @Override
                public void postDelayed() {
                    if (UserUtil.isLogin(mContext)) {
                        // Loads the stored user before the tabs open.
                        new UserDBUtils(mContext).getDbUserData();
                        startActivity(new Intent(SplashActivity.this, TabsActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                    // Finishing removes the splash, so Back from the next screen does not return
                    // here.
                    finish();
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
