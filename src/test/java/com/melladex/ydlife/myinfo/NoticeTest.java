/*
 * Seeds two notices on the server, one for the signed-in user and one for another unionid, then
 * opens 我的通知 from the Mine grid and checks the list. The list fills after a reply, so the test
 * lays it out and reads its text until the user's notice appears; only then are order and
 * filtering asserted.
 */
package com.melladex.ydlife.myinfo;

import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.MyNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的通知: the user's own notices and those for everyone, newest first, each with its title, time and text. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends MyInfoTestSupport {

    @Test
    public void listsTheUsersNotices() {
        signIn("13800000021", "101", "光谷花园");
        notice("test-13800000021", "报修已受理", "2026-03-08 10:00:00");
        // A notice under another unionid, newer than the user's, which must not appear even though
        // it would sort first.
        notice("someone-else", "别人的通知", "2026-03-09 10:00:00");
        TabsActivity tabs = mineTab();
        tapGrid(tabs, "我的通知");
        final MyNoticeActivity notices = next(tabs);
        final View list = notices.findViewById(R.id.recyclerview);
        // layout runs before each read because rows that arrive with a reply are not children of
        // the list until it is measured and laid out.
        idleUntil("the notices", () -> {
            layout(list);
            return texts(list).contains("报修已受理");
        });
        String shown = texts(list);
        assertTrue(shown.contains("2026-03-08 10:00:00") && shown.contains("您的报修已受理，师傅将尽快上门。"));
        // Position in the joined text stands for list order: the seeded notice must come before
        // 春节物业服务安排, a notice this test does not add itself.
        assertTrue(shown.indexOf("报修已受理") < shown.indexOf("春节物业服务安排"));
        assertTrue(shown.contains("欢迎使用易达生活"));
        assertFalse(shown.contains("别人的通知"));
    }

    /**
     * Adds one row to myinfo_messages whose text is derived from the title, e.g. 报修已受理 gives
     * 您的报修已受理，师傅将尽快上门。, the text the test then expects.
     */
    private void notice(String unionid, String title, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unionid", unionid);
        m.put("messagetitle", title);
        m.put("addtime", time);
        m.put("messageinfo", "您的" + title + "，师傅将尽快上门。");
        server.table("myinfo_messages").add(m);
    }
}
