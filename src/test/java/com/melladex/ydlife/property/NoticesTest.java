/*
 * Opens 小区公告 from the 物业服务 hub and checks that notices are listed newest first by where two titles
 * fall in the list's text. It then opens one notice's detail page.
 */
package com.melladex.ydlife.property;

import android.support.v7.widget.RecyclerView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.property.AreaNoticeActivity;
import com.melladex.ydlife.ui.serve.property.AreaNoticeDetailActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 物业服务 > 小区公告: the community's notices, newest first, and a notice's detail page. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends PropertyTestSupport {

    @Test
    public void noticesOfTheCommunityOpenTheirDetail() {
        signIn("13800000015", "101", "光谷花园");
        PropertyActivity hub = fromHome("物业服务");
        click(hub, R.id.ll_xqgg);
        final AreaNoticeActivity notices = next(hub);
        final RecyclerView rows = (RecyclerView) notices.findViewById(R.id.list_view);
        // Layout happens inside the wait because rows exist only after layout, and the reply may
        // arrive after the first check.
        idleUntil("notices", () -> texts(layout(rows)).contains("电梯年检"));
        String shown = texts(rows);
        // The newer notice must come earlier in the joined text, so its index is the smaller of
        // the two.
        assertTrue(shown, shown.contains("停水通知") && shown.indexOf("电梯年检") < shown.indexOf("停水通知"));

        rowWith(rows, "停水通知").performClick();
        final AreaNoticeDetailActivity detail = next(notices);
        idleUntil("notice page", () -> texts(detail.getWindow().getDecorView()).contains("请提前储水"));
        shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("公告详情") && shown.contains("停水通知") && shown.contains("2026-03-02"));
    }
}
