package com.melladex.ydlife.services;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the services tests share: finding a list row by its text, picking in the area popup, the latest dialog. */
abstract class ServicesTestSupport extends AppTestSupport {

    /**
     * The row of a list that shows the text, or null. The list is laid out tall enough to hold every row: a row with
     * a picture is as tall as the screen is wide once the picture is in (Glide keeps it from an earlier test).
     */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 12000);
    }

    /** Waits for the ChooseAreaPopupWindow to show the name, then taps that row. */
    void pick(String name) {
        idleUntil("a picker showing " + name, () -> popup() != null && popup().isShowing()
                && row((RecyclerView) popup().getContentView().findViewById(R.id.recycler_view), name) != null);
        row((RecyclerView) popup().getContentView().findViewById(R.id.recycler_view), name)
                .findViewById(R.id.ll_choose_no).performClick();
        idleUntil(name + " picked", () -> !popup().isShowing());
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }
}
