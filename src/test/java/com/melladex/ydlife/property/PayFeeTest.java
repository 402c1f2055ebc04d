/*
 * Takes two kinds of fees from the 物业服务 hub up to payment. For the property fee, the seeded house
 * is chosen and a period is picked, and the amount becomes an unpaid order with a pay popup. A
 * PayZFBOLDActivity attempt returns unpaid and changes nothing. For the parking fee, a space's
 * yearly fee becomes an unpaid order, and closing its popup ends the screen. A second test checks
 * that a house the server refuses yields no order. Private popups are reached through field.
 */
package com.melladex.ydlife.property;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.pay.zfbold.PayZFBOLDActivity;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;
import com.melladex.ydlife.ui.serve.property.CarFeeActivity;
import com.melladex.ydlife.ui.serve.property.CarFeeDetailActivity;
import com.melladex.ydlife.ui.serve.property.PayPropertyActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 物业服务 > 物业缴费 and 车位费: the fee of a house or a parking space becomes an unpaid order and the pay popup. */
@RunWith(RobolectricTestRunner.class)
public class PayFeeTest extends PropertyTestSupport {

    /**
     * The union id the sign-in gives this phone number, used both to seed the house and to find
     * the user's orders.
     */
    private static final String ME = "test-13600000001";

    @Test
    public void propertyAndParkingFeesBecomeUnpaidOrders() throws Exception {
        signIn("13600000001", "101", "光谷花园");
        house(ME, "h21", "101", "光谷花园");
        final PropertyActivity hub = fromHome("物业服务");

        // 物业缴费: pick the house, then a period; the amount is months x area x rate.
        idleUntil("house list", () -> {
            click(hub, R.id.ll_wxjf);
            return "MyHouseActivity".equals(nextName(hub));
        });
        final MyHouseActivity houses = next(hub);
        final RecyclerView houseRows = (RecyclerView) houses.findViewById(R.id.recly_view);
        idleUntil("my houses", () -> houseRows.getAdapter().getItemCount() == 1);
        rowWith(houseRows, "光谷花园").performClick();
        final PayPropertyActivity pay = next(houses);
        idleUntil("house fee info", () -> texts(pay.getWindow().getDecorView()).contains("90平米"));
        String shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1.5元/平米") && shown.contains("2026-03-31") && shown.contains("光谷花园物业服务有限公司"));

        click(pay, R.id.btn_pay);
        assertEquals("请选择缴费周期", toast());
        click(pay, R.id.ll_select);
        // The period popup is a private field of the screen; its content is laid out so the
        // choices list makes its rows.
        PopupWindow periods = (PopupWindow) field(pay, "popupWindow");
        View content = layout(periods.getContentView());
        RecyclerView choices = (RecyclerView) content.findViewById(R.id.recycler_view);
        rowWith(choices, "一个季度").findViewById(R.id.ll_choose_no).performClick();
        // A quarter is 3 months, and 3 x 90 m2 x 1.5 yuan per m2 = 405, the amount shown here and
        // stored as 405.00 in the order.
        idleUntil("amount", () -> "405元".equals(((TextView) pay.findViewById(R.id.tv_money)).getText().toString()));

        click(pay, R.id.btn_pay);
        idleUntil("property order", () -> orders(ME, "property").size() == 1);
        Map<String, Object> order = orders(ME, "property").get(0);
        assertEquals("405.00", order.get("payamount"));
        assertEquals("0", order.get("paystate"));
        // The order's period starts on the day after the date the fee screen showed.
        assertEquals("2026-04-01", order.get("starttime"));
        idleUntil("pay popup", () -> showing(pay) != null);
        PopupWindow payPop = showing(pay);
        assertTrue(texts(payPop.getContentView()).contains("405.00"));
        // Alipay's stand-in answers unpaid: the pay screen closes, the fee screen stays and the order stays unpaid.
        payPop.getContentView().findViewById(R.id.ll_pay_zfb).performClick();
        final PayZFBOLDActivity alipay = next(pay);
        idleUntil("alipay answer", alipay::isFinishing);
        assertFalse(pay.isFinishing());
        // No further screen is started after the payment screen finishes.
        assertEquals(null, nextName(pay));
        assertEquals("0", orders(ME, "property").get(0).get("paystate"));
        payPop.getContentView().findViewById(R.id.iv_pay_close).performClick();

        // 车位费: the user's spaces by community; a space's yearly fee becomes an unpaid order.
        click(hub, R.id.ll_car_fee);
        final CarFeeActivity spaces = next(hub);
        final RecyclerView communities = (RecyclerView) spaces.findViewById(R.id.rec_order);
        idleUntil("parking spaces", () -> communities.getAdapter().getItemCount() == 2);
        View garden = rowWith(communities, "光谷花园");
        assertTrue(texts(garden).contains("A-008"));
        RecyclerView lots = (RecyclerView) garden.findViewById(R.id.carRecycler);
        // Spaces sit in a nested list inside each community row, and the click goes to the space
        // row's ll_item, not to the row itself.
        rowWith(lots, "B1-021").findViewById(R.id.ll_item).performClick();
        final CarFeeDetailActivity parking = next(spaces);
        idleUntil("parking fee", () -> texts(parking.getWindow().getDecorView()).contains("1200"));
        shown = texts(parking.getWindow().getDecorView());
        assertTrue(shown, shown.contains("地下车位") && shown.contains("1年") && shown.contains("2026-04-30"));

        click(parking, R.id.btn_pay);
        idleUntil("parking order", () -> orders(ME, "parking").size() == 1);
        List<Map<String, Object>> parkingOrders = orders(ME, "parking");
        assertEquals("1200.00", parkingOrders.get(0).get("payamount"));
        assertEquals("B1-021", parkingOrders.get(0).get("parkinglotnum"));
        assertEquals("0", parkingOrders.get(0).get("paystate"));
        idleUntil("pay popup", () -> showing(parking) != null);
        PopupWindow parkPop = showing(parking);
        // Closing the pay popup unpaid closes the fee screen; the order stays unpaid.
        parkPop.getContentView().findViewById(R.id.iv_pay_close).performClick();
        assertTrue(parking.isFinishing());
        assertEquals("0", orders(ME, "parking").get(0).get("paystate"));
    }

    @Test
    public void unknownHouseAsksForAPeriodInsteadOfPaying() throws Exception {
        signIn("13600000001", "101", "光谷花园");
        // The stand-in refuses the house; a picked period then can't be paid.
        final PayPropertyActivity pay = start(PayPropertyActivity.class, new Intent().putExtra("id", "h99").putExtra("sign", 2));
        // Waits for the pending replies so the refusal of the house has arrived before a period is
        // picked.
        awaitReplies();
        click(pay, R.id.ll_select);
        View content = layout(((PopupWindow) field(pay, "popupWindow")).getContentView());
        rowWith((RecyclerView) content.findViewById(R.id.recycler_view), "一个季度").findViewById(R.id.ll_choose_no).performClick();
        click(pay, R.id.btn_pay);
        // Even with a period picked, a refused house gets the same prompt as having no period, and
        // no order reaches the server.
        assertEquals("请选择缴费周期", toast());
        assertEquals(0, orders(ME, "property").size());
    }

    /** The fee screen's pay popup while it shows. */
    private static PopupWindow showing(Object screen) {
        try {
            PopupWindow pop = (PopupWindow) field(screen, "orderPayPop");
            // Returns null both before the field is set and while the popup is hidden, so callers
            // can wait for a non-null result.
            return pop != null && pop.isShowing() ? pop : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks the field up only on the object's own runtime class, so a field declared in a
     * superclass is not found and the call throws.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
