/*
 * Books a repair service from the 便民服务 catalogue and checks that the booking is stored and then
 * listed under 我的预约. The catalogue's adapter is read by reflection so the test can watch its item
 * count through paging, through the end of the list, and through a category switch. The booking
 * form's checks are tripped in order, and the time is changed through SelectRepairTimeActivity,
 * whose result is passed back to the form by hand. The saved order's service type and time must
 * match what the form showed.
 */
package com.melladex.ydlife.property;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.myinfo.MyReservationActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.handyPeople.RepairReservationActivity;
import com.melladex.ydlife.ui.serve.handyPeople.RepairReservationCommitActivity;
import com.melladex.ydlife.ui.serve.handyPeople.RepairReservationDetailActivity;
import com.melladex.ydlife.ui.serve.handyPeople.SelectRepairTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 便民服务 > 维修预约: the catalogue by category with paging, a service's page, the booking form and 我的预约. */
@RunWith(RobolectricTestRunner.class)
public class RepairReservationTest extends PropertyTestSupport {

    /**
     * This unionid follows the "test-" plus phone form that signIn's user carries. Both the
     * address row and the order lookup use it.
     */
    private static final String ME = "test-13800000018";

    @Test
    public void catalogueBookingIsKeptAndShownUnderMyReservations() {
        signIn("13800000018", "101", "光谷花园");
        // The default address seeded here is what the booking form later shows as 收货人:李四.
        address();
        HandyPeopleActivity hub = fromHome("便民服务");
        click(hub, R.id.ll_wxyy);
        final RepairReservationActivity catalogue = next(hub);

        // The first category (家电维修, six services) is loaded at once, five to a page.
        final XRecyclerView services = (XRecyclerView) catalogue.findViewById(R.id.xrecly_view);
        final RecyclerView.Adapter<?> items = (RecyclerView.Adapter<?>) field(catalogue, "recyclerAdapter");
        // With six services at five per page, the first load shows 5 and the next page brings the
        // count to 6.
        idleUntil("first page", () -> items.getItemCount() == 5);
        swipeToEnd(services);
        idleUntil("second page", () -> items.getItemCount() == 6);
        // The server's call log is snapshotted so the test can prove that a swipe past the last
        // page sends no request.
        int calls = server.log().size();
        swipeToEnd(services);
        assertEquals("no page after the last", calls, server.log().size());

        RecyclerView categories = (RecyclerView) catalogue.findViewById(R.id.reclyView);
        rowWith(categories, "管道疏通").performClick();
        // Switching category replaces the items instead of appending to them, leaving the single
        // service of 管道疏通.
        idleUntil("category", () -> items.getItemCount() == 1);
        // The catalogue view is laid out again so the new row exists before rowWith searches for
        // it.
        layout(catalogue.getWindow().getDecorView());
        rowWith(services, "下水道疏通").findViewById(R.id.ll_item).performClick();

        final RepairReservationDetailActivity detail = next(catalogue);
        idleUntil("service page", () -> texts(detail.getWindow().getDecorView()).contains("厨房、卫生间下水道疏通"));
        click(detail, R.id.btn_reserve);
        final RepairReservationCommitActivity form = next(detail);
        // The form loads the default address and the three service categories before its checks
        // mean anything.
        idleUntil("address and categories", () -> texts(form.getWindow().getDecorView()).contains("收货人:李四")
                && ((RecyclerView) form.findViewById(R.id.reclyView)).getAdapter().getItemCount() == 3);
        String defaultTime = ((TextView) form.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(defaultTime, defaultTime.endsWith(" 08:00-10:00"));

        // The category is checked first. Once it is chosen, the empty description is the next
        // failure.
        click(form, R.id.btn_reserve);
        assertEquals("请选择服务品类", toast());
        rowWith((RecyclerView) form.findViewById(R.id.reclyView), "马桶疏通").findViewById(R.id.ll_item).performClick();
        click(form, R.id.btn_reserve);
        assertEquals("请输入品牌名称、故障描述(限40个字)", toast());

        // The time picker: another day and slot.
        click(form, R.id.ll_select_time);
        // The for-result request is kept so the picker's result can be delivered to the form
        // against it.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        final SelectRepairTimeActivity picker = next(form);
        final RecyclerView days = (RecyclerView) picker.findViewById(R.id.recly_view_week);
        idleUntil("days", () -> days.getAdapter().getItemCount() == 5);
        RecyclerView slots = (RecyclerView) picker.findViewById(R.id.recly_view_time);
        assertEquals(5, slots.getAdapter().getItemCount());
        // The second day is chosen together with the 14:00-16:00 slot.
        layout(days).getChildAt(1).performClick();
        rowWith(slots, "14:00-16:00").findViewById(R.id.ll_item).performClick();
        click(picker, R.id.btn_sure);
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String time = ((TextView) form.findViewById(R.id.tv_time)).getText().toString();
        // Besides ending in the new slot, the text must differ from the default day with only its
        // slot swapped, which proves the day changed too.
        assertTrue(time, time.endsWith(" 14:00-16:00") && !time.equals(defaultTime.replace("08:00-10:00", "14:00-16:00")));

        ((EditText) form.findViewById(R.id.edit_content)).setText("马桶堵塞，冲水不畅");
        click(form, R.id.btn_reserve);
        idleUntil("booked", () -> "预约成功".equals(toast()));
        // The stored reservation_time must equal the text the form showed, so the form sends
        // exactly what it displays.
        List<Map<String, Object>> booked = orders(ME, "service");
        assertEquals(1, booked.size());
        assertEquals("马桶疏通", booked.get(0).get("servicetype"));
        assertEquals(time, booked.get(0).get("reservation_time"));

        // After a successful booking the form opens MyReservationActivity, which must list the
        // booked service.
        final MyReservationActivity mine = next(form);
        idleUntil("my reservations", () -> texts(layout(mine).getWindow().getDecorView()).contains("下水道疏通"));
    }

    /** The user's delivery address in the myinfo area's "addresses" table. */
    private void address() {
        // isdefault "1" marks this as the user's default address, the one the booking form fills
        // in.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("addressid", "a18");
        a.put("unionid", ME);
        a.put("consignee", "李四");
        a.put("mobile", "13800000018");
        a.put("provincename", "湖北省");
        a.put("cityname", "武汉市");
        a.put("districtname", "洪山区");
        a.put("communityid", "101");
        a.put("communityname", "光谷花园");
        a.put("address", "3栋2单元502");
        a.put("isdefault", "1");
        server.table("addresses").add(a);
    }

    /**
     * Reads a private field declared on the object's own class only, since getDeclaredField does
     * not search superclasses. Any reflection failure is rethrown unchecked so the test stops
     * there.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
