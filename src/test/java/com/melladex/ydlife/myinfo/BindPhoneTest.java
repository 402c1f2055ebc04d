/*
 * This test makes a signed-in user lack a phone, both on the server and in the local user
 * database, so that opening the 服务 tab goes through BindPhoneActivity. The SMS code is read back
 * from the `sms` table after sending. Binding refuses a bad phone, a missing code and a wrong
 * code, and only then accepts the real code. After that, both stores hold the new phone and the
 * tabs screen shows YdServeFragment.
 */
package com.melladex.ydlife.myinfo;

import android.widget.EditText;

import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.fragment.YdServeFragment;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A user without a phone taps 服务: binding asks for the SMS code, refuses a wrong one, then the asked tab opens. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends MyInfoTestSupport {

    @Test
    public void bindThePhoneThenTheAskedTabOpens() {
        UserBean user = signIn("13800000013", "101", "光谷花园");
        // The phone is blanked in both stores, on the server and in the local DB, so the app
        // treats the user as unbound.
        server.first("users", "unionid", user.getUnionid()).put("mobile_phone", "");
        user.setMobile_phone("");
        new UserDBUtils(RuntimeEnvironment.getApplication()).userCreateUpdate(false, user, true);

        final TabsActivity tabs = start(TabsActivity.class);
        // The tab is tapped only after the app has asked the server about the bound phone.
        idleUntil("the phone check", () -> server.log().toString().contains("GetBindPhone"));
        tabs.findViewById(R.id.rb_sign).performClick();
        BindPhoneActivity bind = next(tabs);

        EditText phone = (EditText) bind.findViewById(R.id.edit_phone);
        EditText code = (EditText) bind.findViewById(R.id.edit_code);
        phone.setText("1380000");
        click(bind, R.id.tv_send_sms);
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13900000013");
        click(bind, R.id.tv_send_sms);
        // Sending the code adds a row to the sms table, which the test reads back as `sent`.
        idleUntil("the SMS code", () -> !server.where("sms", "phone", "13900000013").isEmpty());
        String sent = String.valueOf(server.first("sms", "phone", "13900000013").get("code"));

        click(bind, R.id.btn_regiser);
        assertEquals("请输入验证码", toast());
        // Chooses a code that cannot equal the one sent, so the refusal is certain.
        code.setText("000000".equals(sent) ? "111111" : "000000");
        click(bind, R.id.btn_regiser);
        idleUntil("the refusal", () -> "验证码错误".equals(toast()));

        code.setText(sent);
        click(bind, R.id.btn_regiser);
        idleUntil("the bind", bind::isFinishing);
        // A successful bind updates the server row and the local DB copy alike.
        assertEquals("13900000013", server.first("users", "unionid", user.getUnionid()).get("mobile_phone"));
        assertEquals("13900000013", new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData().getMobile_phone());
        // After binding, the tab that was first asked for is opened.
        idleUntil("the 服务 tab", () -> shown(tabs) instanceof YdServeFragment);
    }
}
