/*
 * Covers launch routing and login. The splash leads to welcome on the first run, and on later runs
 * to login when signed out or to the tabs when signed in. The phone login checks the number and
 * the SMS code, WeChat login completes with a tap alone, and the agreement page opens from login.
 * afterSplash starts SplashActivity, advances the main looper 1.6 seconds, and returns the
 * activity that the splash started.
 */
package com.melladex.ydlife.ui;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.view.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    private Activity afterSplash() {
        SplashActivity splash = start(SplashActivity.class);
        // Advancing the looper by 1600 ms lets the splash's timed hand-off run; the finishing
        // check below confirms that it did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void firstRunShowsWelcomeThenLoginAndLaterRunsSkipIt() {
        Activity welcome = afterSplash();
        assertTrue(welcome instanceof WelcomeActivity);
        click(welcome, R.id.btn_start);
        // Only the first run shows the welcome screen. The runs below go straight from the splash
        // to LoginActivity or TabsActivity.
        assertTrue(next(welcome) instanceof LoginActivity);

        // Later runs: logged out -> Login, logged in -> Tabs.
        assertTrue(afterSplash() instanceof LoginActivity);
        signIn("13800000001", "101", "光谷花园");
        assertTrue(afterSplash() instanceof TabsActivity);
    }

    @Test
    public void phoneLoginChecksTheNumberThenLogsInWithTheSmsCode() {
        PreferencesManager.getInstance().setFirstTime(false);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login_phone);
        PhoneLoginActivity phone = next(login);

        click(phone, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("1380000");
        click(phone, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", toast());

        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13800000002");
        click(phone, R.id.tv_get_code);
        idleUntil("the SMS code", () -> !server.where("sms", "phone", "13800000002").isEmpty());
        String code = String.valueOf(server.first("sms", "phone", "13800000002").get("code"));

        ((EditText) phone.findViewById(R.id.edit_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(phone, R.id.ll_login);
        idleUntil("the refusal", () -> "验证码错误".equals(toast()));

        ((EditText) phone.findViewById(R.id.edit_code)).setText(code);
        click(phone, R.id.ll_login);
        // Success is seen as TabsActivity being started and the stored user being marked as logged
        // in.
        idleUntil("the tabs", () -> "TabsActivity".equals(nextName(phone)));
        UserBean stored = new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
        assertEquals("13800000002", stored.getMobile_phone());
        assertTrue(stored.isLogin_state());
    }

    @Test
    public void weChatLoginRunsTheAppsChainAgainstTheBackend() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login_wx);
        // No phone number is entered; the tap alone must reach TabsActivity. The stored alias must
        // match the server's users row with the same unionid.
        idleUntil("the tabs", () -> "TabsActivity".equals(nextName(login)));
        UserBean stored = new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
        Map<String, Object> onServer = server.first("users", "unionid", stored.getUnionid());
        assertEquals(stored.getAlias(), onServer.get("alias"));
        assertTrue(stored.isLogin_state());
    }

    @Test
    public void userAgreementOpensFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_agreement);
        GoodDataDetailActivity page = next(login);
        // The agreement text appears only after the page opens, so the test waits for it among the
        // decor view's texts.
        idleUntil("the agreement text", () -> texts(page.getWindow().getDecorView()).contains("欢迎使用易达生活"));
    }
}
