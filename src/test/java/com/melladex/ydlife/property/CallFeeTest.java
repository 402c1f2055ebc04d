/*
 * Tops up a phone number from the Home tab. A number that can't be topped up brings a toast and a
 * notice view; a valid one lists six amounts and its carrier. Tapping the 50 row places an unpaid
 * phone order on the server. The pay popup is read from the screen's private orderPayPop field
 * through popup, and closing it unpaid ends the screen.
 */
package com.melladex.ydlife.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.handyPeople.CallFeeActivity;
import com.melladex.ydlife.ui.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home > 充值: a number's carrier and amounts, an unsupported number, and an amount's unpaid top-up order. */
@RunWith(RobolectricTestRunner.class)
public class CallFeeTest extends PropertyTestSupport {

    @Test
    public void topUpAmountOfANumberBecomesAnUnpaidOrder() throws Exception {
        signIn("13800000019", "101", "光谷花园");
        tabs = start(TabsActivity.class);
        // The Home fragment's view is laid out before the click so its tiles are measured and in
        // place.
        View home = layout(home().getView());
        home.findViewById(R.id.ll_elec_fee).performClick();
        final CallFeeActivity topUp = next(tabs);
        assertTrue(texts(topUp.getWindow().getDecorView()).contains("充值"));

        final EditText phone = (EditText) topUp.findViewById(R.id.edit_phone);
        // Setting the text alone starts the number check; no button is pressed.
        phone.setText("12345678901");
        idleUntil("refusal", () -> "暂不支持该号码充值".equals(toast()));
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.ll_no_phone).getVisibility());

        phone.setText("13800000019");
        final RecyclerView amounts = (RecyclerView) topUp.findViewById(R.id.list_view);
        idleUntil("amounts", () -> amounts.getAdapter().getItemCount() == 6);
        assertEquals("中国移动", ((TextView) topUp.findViewById(R.id.tv_phone_type)).getText().toString());
        rowWith(amounts, "50").performClick();

        idleUntil("phone order", () -> !server.where("orders", "usertel", "13800000019").isEmpty());
        List<Map<String, Object>> placed = orders("test-13800000019", "phone");
        // The 50 face value becomes a payable amount of 49.90.
        assertEquals("49.90", placed.get(0).get("payamount"));
        assertEquals("50", placed.get(0).get("parval"));
        assertEquals("0", placed.get(0).get("paystate"));
        // popup returns null until the screen sets the field, so null is checked before isShowing.
        idleUntil("pay popup", () -> popup(topUp) != null && popup(topUp).isShowing());
        PopupWindow pay = popup(topUp);
        assertTrue(texts(pay.getContentView()).contains("49.90"));
        pay.getContentView().findViewById(R.id.iv_pay_close).performClick();
        assertTrue(topUp.isFinishing());
    }

    /**
     * Reads the private field by reflection; if the field is missing, the test fails with an
     * IllegalStateException.
     */
    private static PopupWindow popup(CallFeeActivity screen) {
        try {
            Field f = CallFeeActivity.class.getDeclaredField("orderPayPop");
            f.setAccessible(true);
            return (PopupWindow) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
