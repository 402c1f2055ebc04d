/*
 * Seeds one service order for the signed-in user and goes through 我的预约: the list row, its detail
 * screen, a cancel the server refuses and one it accepts. The test edits the very order map the
 * server holds, so setting order_status between steps decides how the server answers, and reading
 * it back shows what the app wrote. After cancelling, the list screen is paused and resumed so it
 * reloads, and the cancelled order's detail must hide its cancel button.
 */
package com.melladex.ydlife.myinfo;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.MyReservationActivity;
import com.melladex.ydlife.ui.myinfo.MyReservationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 我的预约: a booked repair is listed, its detail shows, and cancelling it marks it cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest extends MyInfoTestSupport {

    @Test
    public void listDetailAndCancel() throws Exception {
        signIn("13800000022", "101", "光谷花园");
        // A booking as the property area's CreaseMaintainPreOrder writes it.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderid", "9001");
        o.put("unionid", "test-13800000022");
        o.put("ordertype", "service");
        o.put("ordersnpart", "SV202603100001");
        o.put("maintaingoodname", "空调维修");
        o.put("servicetype", "不制冷");
        o.put("consignee", "张三");
        o.put("tel", "13800000022");
        o.put("address", "湖北省武汉市洪山区光谷花园1栋");
        o.put("reservation_time", "2026-03-12 上午");
        o.put("postscript", "格力挂机");
        // Status 1 with 已预约 is the state a cancel goes through from; a successful cancel is
        // expected to write 2.
        o.put("order_status", "1");
        o.put("order_statename", "已预约");
        server.table("orders").add(o);

        TabsActivity tabs = mineTab();
        tapGrid(tabs, "我的预约");
        final MyReservationActivity list = next(tabs);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        idleUntil("the reservation", () -> row(rows, "空调维修") != null);
        row(rows, "空调维修").performClick();
        final MyReservationDetailActivity detail = next(list);
        idleUntil("the detail", () -> "空调维修".equals(text(detail, R.id.tv_title)));
        assertShows(detail, "不制冷");
        assertShows(detail, "湖北省武汉市洪山区光谷花园1栋");
        assertEquals("已预约", text(detail, R.id.tv_status));

        // A cancel the backend refuses says so and keeps the screen.
        o.put("order_status", "3");
        click(detail, R.id.btn_cancel);
        // BUTTON_NEGATIVE is the button that goes ahead with the cancel here, as the second
        // attempt shows by succeeding with it.
        dialog(DialogInterface.BUTTON_NEGATIVE);
        idleUntil("the refusal", () -> "该预约已不能取消".equals(toast()));
        assertFalse(detail.isFinishing());
        // Putting the status back to 1 lets the second attempt succeed.
        o.put("order_status", "1");

        click(detail, R.id.btn_cancel);
        dialog(DialogInterface.BUTTON_NEGATIVE);
        idleUntil("the cancel", detail::isFinishing);
        assertEquals("取消成功", toast());
        assertEquals("2", o.get("order_status"));

        // back pauses and resumes the list screen as returning to it would; the wait below expects
        // the row to show 已经取消 afterwards.
        back(list);
        idleUntil("the list after cancel", () -> row(rows, "已经取消") != null);
        row(rows, "空调维修").performClick();
        final MyReservationDetailActivity cancelled = next(list);
        idleUntil("the cancelled detail", () -> "已取消".equals(text(cancelled, R.id.tv_status)));
        // The cancelled detail reads 已取消 and its cancel button is GONE, not merely disabled.
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_cancel).getVisibility());
    }
}
