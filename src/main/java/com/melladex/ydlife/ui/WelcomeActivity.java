/*
 * Shows a ViewPager whose WelcomeAdapter builds one page per entry of TITLES, pairing it with the
 * DESCS entry at the same index. The start button is the exit: it saves the first-run flag through
 * PreferencesManager, picks the next screen with UserUtil.isLogin, and finishes this activity.
 */
package com.melladex.ydlife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.UserUtil;

/**
 * First-run intro: a few pages to swipe, then 立即体验. The start button clears the first-run
 * flag, so SplashActivity skips this screen from then on, and routes as the splash does: the main
 * tabs when logged in, the login screen otherwise.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * TITLES and DESCS are parallel arrays read at the same position; the page count comes from
     * TITLES, so DESCS needs at least as many entries.
     */
    private static final String[] TITLES = {"社区服务 一键可达", "生活好物 送货到家", "邻里社区 分享交流"};
    private static final String[] DESCS = {"物业缴费、报修、便民电话，足不出户办妥", "易购商城每日上新，拼团更实惠", "社区资讯、达人秀，发现身边的精彩"};

    private Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ViewPager viewPager = (ViewPager) findViewById(R.id.welcome_pager);
        btnStart = (Button) findViewById(R.id.btn_start);
        viewPager.setAdapter(new WelcomeAdapter());
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before navigating, so the intro is not shown again even if the next screen
                // is closed at once.
                PreferencesManager.getInstance().setFirstTime(false);
                if (UserUtil.isLogin(WelcomeActivity.this)) {
                    startActivity(new Intent(WelcomeActivity.this, TabsActivity.class));
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                }
                // Removes the intro from the back stack, so Back from the next screen does not
                // return here.
                finish();
            }
        });
    }

    private class WelcomeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself, as returned by instantiateItem, so an
            // identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand below, because the adapter must add
            // the page to the container itself.
            View page = LayoutInflater.from(WelcomeActivity.this).inflate(R.layout.item_welcome_page, container, false);
            ((TextView) page.findViewById(R.id.tv_welcome_title)).setText(TITLES[position]);
            ((TextView) page.findViewById(R.id.tv_welcome_desc)).setText(DESCS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem when the pager drops that page.
            container.removeView((View) object);
        }
    }
}
