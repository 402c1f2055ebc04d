/*
 * Opens the fee orders from the Mine tab for a user who owns the seeded orders and checks the
 * three pages of PaymentOrderActivity: property fees, parking fees and phone top-ups at pager
 * positions 0, 1 and 2. Each page is read through pageText, which lays it out first; a month
 * header folds its rows, and tapping an order opens the detail activity of its kind. The second
 * test strips monthname from the top-up orders to check that the header shown in its place still
 * folds.
 */
package com.melladex.ydlife.orders;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.CallOrderDetailActivity;
import com.melladex.ydlife.ui.goods.order.CarFeeOrderDetailActivity;
import com.melladex.ydlife.ui.goods.order.PaymentOrderActivity;
import com.melladex.ydlife.ui.goods.order.PropertyOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeeOrdersTest extends OrdersTestSupport {

    @Test
    public void feeOrdersAndTheDetailsOfEachKind() {
        // owner signs the user in and moves every seeded order onto their unionid, so all lists
        // below come from the seed.
        owner("13800000151");
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_fee_order);
        PaymentOrderActivity fees = next(tabs);
        // All three pages are awaited together, since each fills from its own reply.
        idleUntil("the three lists", () -> pageText(fees, 0).contains("WY2026030100201")
                && pageText(fees, 1).contains("CW2026021500202") && pageText(fees, 2).contains("HF2026030200203"));
        String property = pageText(fees, 0);
        assertTrue(property, property.contains("2026-03-01") && property.contains("09:30") && property.contains("360.00")
                && property.contains("支付成功") && property.contains("光谷花园3栋1单元502"));
        assertTrue(pageText(fees, 1).contains("B-018"));
        assertTrue(pageText(fees, 2).contains("充值号码: 13800000000"));

        // A month header folds that month's rows.
        tap(page(fees, 0), "2026-03-01");
        assertFalse(pageText(fees, 0).contains("WY2026030100201"));
        // The second tap on the same header unfolds the month again, so its order can be tapped
        // next.
        tap(page(fees, 0), "2026-03-01");

        tap(page(fees, 0), "WY2026030100201");
        PropertyOrderDetailActivity p = next(fees);
        idleUntil("property fee details", () -> screen(p).contains("WY2026030100201"));
        String d = screen(p);
        assertTrue(d, d.contains("物业费") && d.contains("光谷花园物业服务中心") && d.contains("3个月")
                && d.contains("￥360.00") && d.contains("2026-01-01"));

        // Each kind's tab is clicked before a row on its page is tapped, here parking and below
        // the call fees.
        click(fees, R.id.ll_parking_fee);
        tap(page(fees, 1), "CW2026021500202");
        CarFeeOrderDetailActivity c = next(fees);
        idleUntil("parking fee details", () -> screen(c).contains("CW2026021500202"));
        d = screen(c);
        assertTrue(d, d.contains("车位管理费") && d.contains("月租车位") && d.contains("B-018") && d.contains("￥300.00"));

        click(fees, R.id.ll_call_fee);
        tap(page(fees, 2), "HF2026030200203");
        CallOrderDetailActivity t = next(fees);
        idleUntil("top-up details", () -> screen(t).contains("HF2026030200203"));
        d = screen(t);
        assertTrue(d, d.contains("通讯费") && d.contains("13800000000") && d.contains("￥49.80") && d.contains("￥50"));
    }

    @Test
    public void aTopUpMonthWithoutANameFolds() {
        UserBean user = owner("13800000152");
        // Only orders of ordertype phone lose monthname; the other fee orders keep theirs.
        for (Map<String, Object> o : server.where("orders", "unionid", user.getUnionid())) {
            if ("phone".equals(o.get("ordertype"))) {
                o.remove("monthname");
            }
        }
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_fee_order);
        PaymentOrderActivity fees = next(tabs);
        click(fees, R.id.ll_call_fee);
        idleUntil("the top-up list", () -> pageText(fees, 2).contains("HF2026030200203"));
        // The fallback month header still folds its rows.
        tap(page(fees, 2), "2017-01");
        // Folding still works when the header has no month name of its own to show.
        assertFalse(pageText(fees, 2).contains("HF2026030200203"));
    }
}
