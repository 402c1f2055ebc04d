/*
 * Drives the actions of the goods-order list for a user owning the seeded orders: paying,
 * cancelling and confirming receipt, plus a refused payment and a dismissed dialog. goodsOrders
 * opens the list and waits for page 0 to fill, after which tap hits a text on a page and
 * answerDialog reads and answers the confirmation. Results are read back from the server's order
 * and goods rows as well as from the pages.
 */
package com.melladex.ydlife.orders;

import android.content.DialogInterface;
import android.widget.PopupWindow;

import com.melladex.ydlife.R;
import com.melladex.ydlife.pay.zfbold.PayZFBOLDActivity;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends OrdersTestSupport {

    /**
     * Waiting on page 0 is enough for the later taps on pages 1 and 3, since tap itself waits for
     * pending replies before searching.
     */
    private GoodsOrderActivity goodsOrders() {
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_good_order);
        GoodsOrderActivity orders = next(tabs);
        idleUntil("all orders", () -> pageText(orders, 0).contains("YD2026030107000104"));
        return orders;
    }

    @Test
    public void payCancelAndConfirmReceipt() {
        owner("13800000111");
        GoodsOrderActivity orders = goodsOrders();

        // 支付 opens the pay sheet with the amount; Alipay's stand-in leaves the order unpaid.
        tap(page(orders, 1), "支付");
        idleUntil("the pay sheet", () -> popup() != null && popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("￥45.00"));
        popup().getContentView().findViewById(R.id.ll_pay_zfb).performClick();
        // Choosing the pay entry only starts PayZFBOLDActivity; no payment completes, so the
        // order's status stays 0.
        assertEquals(PayZFBOLDActivity.class.getName(),
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        popup().dismiss();
        assertEquals("0", order("order_sn_part", "YD2026031010000101").get("order_status"));

        // Cancelling asks first; the order is then cancelled and its stock given back.
        int stock = Integer.parseInt(String.valueOf(server.first("goods", "goodsid", "2").get("stock")));
        tap(page(orders, 1), "取消订单");
        assertEquals("确定取消订单么？", answerDialog(DialogInterface.BUTTON_POSITIVE));
        idleUntil("cancelled", () -> "订单操作成功".equals(toast()));
        assertEquals("已取消", order("order_sn_part", "YD2026031010000101").get("orderstatename"));
        // The cancel gives one unit back to goods 2's stock: the count read before the cancel plus
        // one, stored as a string.
        assertEquals(String.valueOf(stock + 1), server.first("goods", "goodsid", "2").get("stock"));
        // The unpaid page drops the order only once the list reloads, hence the wait.
        idleUntil("the unpaid tab empties", () -> !pageText(orders, 1).contains("YD2026031010000101"));

        // Confirming receipt moves the order to 待评价.
        tap(page(orders, 3), "确认收货");
        assertEquals("确定收货么？", answerDialog(DialogInterface.BUTTON_POSITIVE));
        // After receipt the server row holds status 3, and the to-review page then lists the
        // product.
        idleUntil("received", () -> "3".equals(order("order_sn_part", "YD2026030508000103").get("order_status")));
        idleUntil("to review", () -> pageText(orders, 4).contains("洗衣液 3L"));
    }

    @Test
    public void anOrderThatCanNoLongerBePaidIsRefused() {
        owner("13800000112");
        GoodsOrderActivity orders = goodsOrders();
        // Cancelled elsewhere meanwhile: the list still offers 支付, the stand-in refuses.
        order("order_sn_part", "YD2026031010000101").put("order_status", "5");
        tap(page(orders, 1), "支付");
        // With status 5 the server's reply refuses the payment and the refusal shows as this
        // toast.
        idleUntil("refused", () -> "该订单已不能支付".equals(toast()));
        // A dismissed dialog changes nothing.
        tap(page(orders, 3), "确认收货");
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // BUTTON_NEGATIVE dismisses this confirmation, so the order keeps status 2.
        assertEquals("2", order("order_sn_part", "YD2026030508000103").get("order_status"));
    }

    /**
     * Looks the popup up afresh on every call, so each use in the pay step sees the sheet
     * currently shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
