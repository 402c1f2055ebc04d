/*
 * Walks the real-name check from the Mine grid: with isident at 0 the 认证信息 entry opens the form,
 * whose commit is tried with missing fields, an invalid ID, an ID another user already holds and
 * finally a valid one. Success must finish the form, set isident to 1 both on the server row and
 * in the local user store, and send the next tap on the same entry to the info screen that shows
 * what was submitted.
 */
package com.melladex.ydlife.myinfo;

import android.widget.EditText;

import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.MakeSureNameActivity;
import com.melladex.ydlife.ui.myinfo.NameInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 实名认证 from the Mine grid: the form's checks, a refusal, success; then 认证信息 shows what was verified. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends MyInfoTestSupport {

    @Test
    public void verifyThenViewTheVerificationInfo() {
        signIn("13800000012", "101", "光谷花园");
        Map<String, Object> me = server.first("users", "mobile_phone", "13800000012");
        // With isident at 0 the grid entry leads to the form; the second half of the test shows it
        // leading to the info screen once it is 1.
        me.put("isident", "0");
        // A second user already holding this ID number gives the server a reason to refuse it when
        // the form submits it later.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("unionid", "someone-else");
        other.put("idnumber", "110101198001010053");
        server.table("users").add(other);

        TabsActivity tabs = mineTab();
        tapGrid(tabs, "认证信息");
        MakeSureNameActivity form = next(tabs);
        assertEquals("13800000012", text(form, R.id.tv_phone));
        EditText name = (EditText) form.findViewById(R.id.edit_name);
        EditText id = (EditText) form.findViewById(R.id.edit_id_card);

        // The three field checks are read straight after each click, while the refusal further on
        // needs a wait for its reply.
        click(form, R.id.btn_commit);
        assertEquals("请输入真实姓名", toast());
        name.setText("张三");
        click(form, R.id.btn_commit);
        assertEquals("请输入身份证号", toast());
        // Rejected with the invalid-number toast; it differs from the number accepted later only
        // in its last digit.
        id.setText("420101199003071235");
        click(form, R.id.btn_commit);
        assertEquals("身份证无效，不是合法的身份证号码", toast());

        // This is the other user's number, so the refusal comes back in a reply and the test waits
        // for its toast.
        id.setText("110101198001010053");
        click(form, R.id.btn_commit);
        idleUntil("the refusal", () -> "该身份证号已被认证".equals(toast()));

        id.setText("420101199003071236");
        click(form, R.id.btn_commit);
        idleUntil("the verification", form::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals("1", me.get("isident"));
        assertEquals("1", new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData().getIsident());

        // mineTab starts a fresh TabsActivity, whose grid must now route 认证信息 to NameInfoActivity.
        TabsActivity again = mineTab();
        tapGrid(again, "认证信息");
        assertTrue(String.valueOf(nextName(again)).endsWith("NameInfoActivity"));
        final NameInfoActivity info = next(again);
        idleUntil("the verification info", () -> "张三".equals(text(info, R.id.tv_name)));
        assertEquals("420101199003071236", text(info, R.id.tv_id_card));
        assertEquals("13800000012", text(info, R.id.tv_phone));
    }
}
