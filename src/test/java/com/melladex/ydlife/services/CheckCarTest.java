/*
 * Walks the inspection booking from the service list through a station to the jform-built booking
 * form. Each tap of the pay button must stop on the next missing or invalid input: name, phone,
 * plate, time, then the agreement. Form rows are reached by numeric id, and the date comes from an
 * AlertDialog whose chosen item becomes a formatted day.
 */
package com.melladex.ydlife.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvelia.jform.Form;
import com.cyvelia.jform.rows.AlertRow;
import com.cyvelia.jform.rows.ProtocolRow;
import com.cyvelia.jform.rows.TextRow;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.checkcar.CheckCarServeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vehicle inspection booking: service list → station list → the form built by com.cyvelia.jform. Nothing in the app
 * opens the service list, so the host starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCarTest extends ServicesTestSupport {

    @Test
    public void bookAnInspection() {
        // No screen in the app links here, so the activity is started directly.
        CheckCarServeActivity serve = start(CheckCarServeActivity.class);
        choose(serve);
        Activity place = next(serve);
        choose(place);
        Activity booking = next(place);
        Form form = (Form) booking.findViewById(R.id.formcheckcar);

        // The pay button runs all the checks, and each assertion expects the first one still
        // failing.
        booking.findViewById(R.id.btnpay).performClick();
        assertEquals("请输入姓名", toast());
        ((TextRow) form.rowById(1)).getEditText().setText("张三");
        booking.findViewById(R.id.btnpay).performClick();
        assertEquals("请输入手机号", toast());
        ((TextRow) form.rowById(2)).getEditText().setText("13800000041");
        ((TextRow) form.rowById(3)).getEditText().setText("冀b00000");
        booking.findViewById(R.id.btnpay).performClick();
        assertEquals("请输入正确的车牌号", toast());
        ((TextRow) form.rowById(3)).getEditText().setText("冀B00000");
        booking.findViewById(R.id.btnpay).performClick();
        assertEquals("请选择检车时间", toast());

        TextView date = ((AlertRow) form.rowById(5)).getDateView();
        date.performClick();
        AlertDialog dates = dialog();
        // Item 2 of the date dialog is expected to mean two days from today, so the expected text
        // is built from the calendar with that same offset.
        shadowOf(dates).clickOnItem(2);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // The Locale.CHINA pattern yields the year, month and day without padding, followed by the
        // weekday name, and the view must match it exactly.
        assertEquals(new SimpleDateFormat("yyyy-M-d EEEE", Locale.CHINA).format(day.getTime()), date.getText().toString());
        booking.findViewById(R.id.btnpay).performClick();
        assertEquals("同意协议之后才能支付", toast());

        ((ProtocolRow) form.rowById(7)).getCheckbox().performClick();
        booking.findViewById(R.id.btnpay).performClick();
        assertEquals("成功", toast());
    }

    /** Taps the choose button of the first row of the screen's list (the service list's banner header has none). */
    private static void choose(Activity screen) {
        // Laying out the list gives it children to scan. Rows without a textchoose view, such as
        // the banner header, are skipped.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recly_view);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View choose = list.getChildAt(i).findViewById(R.id.textchoose);
            if (choose != null) {
                choose.performClick();
                return;
            }
        }
        // Reached only when no laid-out row has a choose button.
        fail("no row to choose on " + screen.getClass().getSimpleName());
    }
}
