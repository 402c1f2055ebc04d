/*
 * Checks the main tabs against backend data. It covers each tab's content, the update popup shown
 * when the server lists a higher version, the phone-binding gate in front of 我的, and the double
 * back press that exits. Server rows are changed before TabsActivity starts, so they are in place
 * for the app's requests: an order row for the account count, or a blank mobile_phone for the
 * gate. screen collects every text in the window, so the checks read what a user would see.
 */
package com.melladex.ydlife.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.fragment.HomeFragment;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestSupport {

    private static String screen(TabsActivity tabs) {
        return texts(tabs.getWindow().getDecorView());
    }

    @Test
    public void eachTabShowsTheBackendsData() {
        signIn("13800000003", "101", "光谷花园");
        // One order for this user must make tv_account on 我的 read 1. order() keys the row by
        // "test-" plus the phone, as the server does for this user.
        server.table("orders").add(order("13800000003", "10"));
        TabsActivity tabs = start(TabsActivity.class);
        idleUntil("home: services and news", () -> screen(tabs).contains("政务服务")
                && screen(tabs).contains("小区春季绿化改造"));
        // The recommended goods sit below the header: scroll down as a person would.
        RecyclerView list = (RecyclerView) tabs.findViewById(R.id.mRecyclerView);
        // Scrolling to the last adapter position lays out the recommended goods, which sit below
        // the header, so that screen can read them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil("home: recommended goods", () -> screen(tabs).contains("有机大米"));

        click(tabs, R.id.rb_sign);
        idleUntil("serve tab: notices", () -> screen(tabs).contains("停水通知"));
        click(tabs, R.id.rb_purchase);
        idleUntil("community tab: notices", () -> screen(tabs).contains("社区资讯") && screen(tabs).contains("停水通知"));
        click(tabs, R.id.rb_friends);
        idleUntil("card tab: shortcuts and notices", () -> screen(tabs).contains("一卡通申领") && screen(tabs).contains("停水通知"));
        click(tabs, R.id.rb_mine);
        idleUntil("mine tab: profile and order count", () -> screen(tabs).contains("测试用户")
                && "1".equals(((TextView) tabs.findViewById(R.id.tv_account)).getText().toString()));
    }

    private static Map<String, Object> order(String phone, String ordercat) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("unionid", "test-" + phone);
        o.put("ordercat", ordercat);
        return o;
    }

    @Test
    public void aNewerVersionOnTheBackendShowsTheUpdatePopup() {
        signIn("13800000004", "101", "光谷花园");
        // The new row copies the existing android version row and raises versioncode to 2. Because
        // it is added rather than replacing, the table then holds both rows.
        Map<String, Object> v = new LinkedHashMap<>(server.first("versions", "apptype", "android"));
        v.put("versioncode", "2");
        v.put("appversion", "2.0");
        v.put("upcontent", "修复已知问题");
        server.table("versions").add(v);
        TabsActivity tabs = start(TabsActivity.class);
        // The latest PopupWindow must both exist and be showing. Its content is then read from its
        // own content view.
        idleUntil("the update popup", () -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(pop.getContentView()).contains("修复已知问题"));
    }

    @Test
    public void aCancelledGateGoesBackToThePreviousTab() {
        signIn("13800000006", "101", "光谷花园");
        // With mobile_phone blank on the user's server row, tapping 我的 must open BindPhoneActivity
        // instead of the tab.
        server.first("users", "unionid", "test-13800000006").put("mobile_phone", "");
        TabsActivity tabs = start(TabsActivity.class);
        idleUntil("home", () -> screen(tabs).contains("政务服务"));
        click(tabs, R.id.rb_mine);
        Activity bind = next(tabs);
        assertTrue(bind instanceof BindPhoneActivity);
        // Leaving the gate without binding must return the tabs to home, with rb_home checked and
        // its content shown again.
        bind.finish();
        idleUntil("home again", () -> ((RadioButton) tabs.findViewById(R.id.rb_home)).isChecked()
                && screen(tabs).contains("政务服务"));
    }

    @Test
    public void aHandyResultWithoutABoundPhoneOpensTheGateAndKeepsHome() {
        signIn("13800000007", "101", "光谷花园");
        server.first("users", "unionid", "test-13800000007").put("mobile_phone", "");
        TabsActivity tabs = start(TabsActivity.class);
        idleUntil("home", () -> screen(tabs).contains("政务服务"));
        Fragment home = tabs.getSupportFragmentManager().findFragmentById(R.id.tabs_frame);
        assertTrue(home instanceof HomeFragment);
        // Back from the handy-people screen with result 10: the phone gate opens, home stays shown.
        home.onActivityResult(1, 10, null);
        awaitReplies();
        assertTrue(next(tabs) instanceof BindPhoneActivity);
        // Here the gate opens while the home fragment stays visible.
        assertFalse(home.isHidden());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        signIn("13800000005", "101", "光谷花园");
        TabsActivity tabs = start(TabsActivity.class);
        tabs.onBackPressed();
        // The first back press only warns with a toast and keeps the activity open; the second
        // finishes it.
        assertTrue("再按一次退出程序".equals(toast()));
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        idleUntil("the app to close", tabs::isFinishing);
    }
}
