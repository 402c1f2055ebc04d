/*
 * Checks the goods-order screens for a user who owns the seeded orders. The first test reads the
 * order counts on the Mine tab, then the GoodsOrderActivity pager, where page 0 lists the normal
 * orders and pages 1, 3 and 4 are checked to hold the unpaid, shipped and to-review ones with
 * their actions, and finally opens one order's details. The second test enters the same activity
 * from the group-buy entry, where the second tab is labelled differently and the group order is
 * listed.
 */
package com.melladex.ydlife.orders;

import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrdersTest extends OrdersTestSupport {

    @Test
    public void goodsOrdersByStatusTabAndTheirDetails() {
        owner("13800000101");
        TabsActivity tabs = mine();
        // The Mine tab counts the user's goods, group, fee and service orders.
        idleUntil("order counts", () -> "4".equals(((TextView) tabs.findViewById(R.id.tv_account)).getText().toString())
                && "1".equals(((TextView) tabs.findViewById(R.id.tv_coupon_num)).getText().toString())
                && "3".equals(((TextView) tabs.findViewById(R.id.tv_fee_num)).getText().toString())
                && "2".equals(((TextView) tabs.findViewById(R.id.tv_serve_num)).getText().toString()));

        click(tabs, R.id.ll_good_order);
        GoodsOrderActivity orders = next(tabs);
        // The checks after this wait read page 0 directly, relying on the whole list having
        // arrived together with this order.
        idleUntil("all orders", () -> pageText(orders, 0).contains("YD2026030107000104"));
        String all = pageText(orders, 0);
        assertTrue(all, all.contains("订单号：YD2026031010000101") && all.contains("待付款")
                && all.contains("纯牛奶 12盒") && all.contains("共1件商品") && all.contains("合计:￥45.00"));
        assertTrue(all, all.contains("待发货") && all.contains("待收货") && all.contains("待评价"));
        // The group order belongs to this user too (it shows in the group list), yet page 0 must
        // leave it out.
        assertFalse("group orders stay in their own list", all.contains("YD2026030911000105"));

        // Each status tab holds only its orders, with the actions that state offers.
        click(orders, R.id.ll_no_pay);
        // Clicking the unpaid tab moves the inner pager to position 1, which is why
        // pageText(orders, 1) reads that tab's list.
        assertEquals(1, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewPagerInner)).getCurrentItem());
        String unpaid = pageText(orders, 1);
        assertTrue(unpaid, unpaid.contains("YD2026031010000101") && unpaid.contains("取消订单") && unpaid.contains("支付"));
        assertFalse(unpaid, unpaid.contains("YD2026030809000102"));
        // page looks fragments up by their pager tag without selecting them, so reading pages 3
        // and 4 relies on the pager having already created them.
        String shipped = pageText(orders, 3);
        assertTrue(shipped, shipped.contains("YD2026030508000103") && shipped.contains("确认收货"));
        assertFalse(shipped, shipped.contains("YD2026031010000101"));
        // The to-review page holds two products and offers both reviewing and a refund.
        String toReview = pageText(orders, 4);
        assertTrue(toReview, toReview.contains("东北大米 10kg") && toReview.contains("酸奶 8杯")
                && toReview.contains("我要评价") && toReview.contains("申请退款"));

        // Tapping an order opens its details.
        tap(page(orders, 3), "订单号：YD2026030508000103");
        GoodsOrderDetailsActivity details = next(orders);
        // The details screen writes the order number with an ASCII colon and a space, unlike the
        // list's full-width colon, so the wait matches that form.
        idleUntil("details", () -> screen(details).contains("订单号: YD2026030508000103"));
        String d = screen(details);
        assertTrue(d, d.contains("普通订单") && d.contains("待收货") && d.contains("收货人: 王小明")
                && d.contains("洗衣液 3L") && d.contains("配送到家") && d.contains("满99免费配送")
                && d.contains("运费:  ￥6") && d.contains("￥45.00"));
    }

    @Test
    public void groupBuyOrdersHaveTheirOwnList() {
        owner("13800000102");
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_pin_order);
        GoodsOrderActivity orders = next(tabs);
        // Opened from ll_pin_order, the same activity labels its second tab 待成团 instead of the
        // unpaid label.
        assertEquals("待成团", ((TextView) orders.findViewById(R.id.tv_no_pay)).getText().toString());
        idleUntil("the waiting group", () -> pageText(orders, 1).contains("YD2026030911000105"));
        String waiting = pageText(orders, 1);
        assertTrue(waiting, waiting.contains("赣南脐橙 5kg") && waiting.contains("邀请好友成团"));
        // Normal orders stay out of the group list's page 0.
        assertFalse(pageText(orders, 0).contains("YD2026031010000101"));

        tap(page(orders, 1), "赣南脐橙 5kg");
        GoodsOrderDetailsActivity details = next(orders);
        idleUntil("group details", () -> screen(details).contains("拼团订单"));
        assertTrue(screen(details).contains("待成团"));
    }
}
