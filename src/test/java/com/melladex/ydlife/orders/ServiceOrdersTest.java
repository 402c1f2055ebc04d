/*
 * Covers the service-orders screen reached from the Mine tab. Its two pages list express orders
 * and one-card applications; an express order can be opened and cancelled, and a one-card
 * application can be opened. serviceOrders is the shared entry point and returns only when both
 * pages have loaded. The cancel test edits the express order's server row between attempts, so the
 * same tap is refused while state is "1" and succeeds when it is "0".
 */
package com.melladex.ydlife.orders;

import android.content.DialogInterface;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.ExpressDaiFaOrderDetailsActivity;
import com.melladex.ydlife.ui.goods.order.OneCardOrderDetailsActivity;
import com.melladex.ydlife.ui.goods.order.ServeOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest extends OrdersTestSupport {

    private ServeOrderActivity serviceOrders() {
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_serve_order);
        ServeOrderActivity serve = next(tabs);
        // Page 0 holds the express orders and page 1 the one-card applications; waiting on both
        // keeps the tests from reading a page that is still empty.
        idleUntil("both lists", () -> pageText(serve, 0).contains("KD301") && pageText(serve, 1).contains("社区一卡通借记卡"));
        return serve;
    }

    @Test
    public void serviceOrdersListExpressAndOneCardOrders() {
        owner("13800000161");
        ServeOrderActivity serve = serviceOrders();
        String express = pageText(serve, 0);
        assertTrue(express, express.contains("顺丰速运") && express.contains("李华") && express.contains("北京市朝阳区建国路88号")
                && express.contains("待取件"));
        String cards = pageText(serve, 1);
        assertTrue(cards, cards.contains("中国工商银行") && cards.contains("王小明") && cards.contains("待审核")
                && cards.contains("2026-03-05 16:00:00"));
    }

    @Test
    public void expressOrderDetailsAndCancel() {
        owner("13800000162");
        ServeOrderActivity serve = serviceOrders();
        tap(page(serve, 0), "KD301");
        ExpressDaiFaOrderDetailsActivity details = next(serve);
        idleUntil("details", () -> screen(details).contains("北京市朝阳区建国路88号"));
        String d = screen(details);
        assertTrue(d, d.contains("KD301") && d.contains("顺丰速运") && d.contains("王小明") && d.contains("13900000000"));

        // Picked up meanwhile: the stand-in refuses, and the screen says so.
        order("ordersnpart", "KD301").put("state", "1");
        click(details, R.id.btn_cancel);
        // The cancel is confirmed with the negative button, and answerDialog returns the dialog's
        // message, which proves the right dialog was answered.
        assertEquals("确定取消订单", answerDialog(DialogInterface.BUTTON_NEGATIVE));
        idleUntil("refused", () -> "该订单已不能取消".equals(toast()));

        order("ordersnpart", "KD301").put("state", "0");
        click(details, R.id.btn_cancel);
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // A successful cancel finishes the details screen, and that is the signal to stop waiting.
        idleUntil("cancelled", details::isFinishing);
        assertEquals("取消成功", toast());
        assertEquals("已取消", order("ordersnpart", "KD301").get("statename"));
    }

    @Test
    public void oneCardApplicationDetails() {
        owner("13800000163");
        ServeOrderActivity serve = serviceOrders();
        // Switches to the one-card page before tapping an entry in it.
        click(serve, R.id.ll_one_card);
        tap(page(serve, 1), "社区一卡通借记卡");
        OneCardOrderDetailsActivity details = next(serve);
        idleUntil("details", () -> screen(details).contains("420101199001011234"));
        String d = screen(details);
        assertTrue(d, d.contains("待审核") && d.contains("中国工商银行") && d.contains("社区一卡通借记卡")
                && d.contains("王小明") && d.contains("13800000000") && d.contains("2026-03-05 16:00:00"));
    }
}
