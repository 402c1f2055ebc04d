/*
 * Signs a user in, gives them an alias on the server, and follows it to the Mine header and then
 * the profile screen before logging out. Each screen fills after a server reply, so the checks
 * wait with idleUntil; after logout the test inspects the started activity, whether both screens
 * are finishing and the stored user.
 */
package com.melladex.ydlife.myinfo;

import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.MyInfoActivity;
import com.melladex.ydlife.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 个人信息: the Mine header opens the profile (name, bound phone from the stand-in); logging out clears the user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MyInfoTestSupport {

    @Test
    public void profileShowsTheUserAndLogOutClearsIt() {
        signIn("13800000011", "101", "光谷花园");
        // The alias is set on the server after signIn; the wait below then requires the header to
        // show it.
        server.first("users", "mobile_phone", "13800000011").put("alias", "老张");
        TabsActivity tabs = mineTab();
        idleUntil("the name from the stand-in", () -> "老张".equals(text(tabs, R.id.tv_user_name)));

        tabs.findViewById(R.id.ll_login).performClick();
        final MyInfoActivity info = next(tabs);
        idleUntil("the profile", () -> "老张".equals(text(info, R.id.tv_name))
                && "13800000011".equals(text(info, R.id.tv_phone)));
        assertShows(info, "个人信息");

        click(info, R.id.logout_btn);
        // Logout must start LoginActivity and finish both the profile and the tabs screen, so
        // neither is left beneath the login.
        assertEquals("LoginActivity", nextName(info));
        assertTrue(info.isFinishing());
        assertTrue(tabs.isFinishing());
        // The stored user can still be read after logout, but its unionid is null and
        // UserUtil.isLogin reports false.
        UserBean stored = new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
        assertNull(stored.getUnionid());
        assertFalse(UserUtil.isLogin(RuntimeEnvironment.getApplication()));
    }
}
