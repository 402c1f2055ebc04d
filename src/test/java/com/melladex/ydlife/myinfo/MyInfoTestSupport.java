package com.melladex.ydlife.myinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.fragment.PersonFragment;

import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Reaching the personal screens the way a user does: the Mine tab and its grid. */
abstract class MyInfoTestSupport extends AppTestSupport {

    /** The app from its tabs, switched to 我的 (the user must have a phone), once its profile reply is in. */
    protected TabsActivity mineTab() {
        final TabsActivity tabs = start(TabsActivity.class);
        tabs.findViewById(R.id.rb_mine).performClick();
        idleUntil("the Mine tab", () -> shown(tabs) instanceof PersonFragment
                && ((TextView) tabs.findViewById(R.id.tv_user_name)).getText().length() > 0);
        return tabs;
    }

    /** Taps the entry of the Mine grid with this label. */
    protected static void tapGrid(TabsActivity tabs, String label) {
        awaitReplies();
        RecyclerView grid = (RecyclerView) shown(tabs).getView().findViewById(R.id.recycler_view);
        for (View row : rows(grid)) {
            if (label.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.ll_item).performClick();
                return;
            }
        }
        fail("no grid entry " + label);
    }

    /** The rows a list shows, after laying it out. */
    protected static View[] rows(RecyclerView list) {
        layout(list);
        View[] out = new View[list.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.getChildAt(i);
        }
        return out;
    }

    /** The row of a list that shows this text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The user comes back to a screen (it pauses and resumes, as when the screen above it closes). */
    protected static void back(Activity a) throws Exception {
        // androidx.test is on the run's class path only (it comes in an AAR), hence the look-up by name.
        Instrumentation host = (Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                .getMethod("getInstrumentation").invoke(null);
        host.callActivityOnPause(a);
        host.callActivityOnResume(a);
    }

    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps a button of the dialog on show. */
    protected static void dialog(int which) {
        awaitReplies();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", d);
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the area popup of a form and taps its entry with this name. */
    protected void pick(Activity form, String name) throws Exception {
        final PopupWindow pop = (PopupWindow) field(form, "popupWindow");
        idleUntil("the list for " + name, pop::isShowing);
        View content = pop.getContentView();
        for (View row : rows((RecyclerView) content.findViewById(R.id.recycler_view))) {
            if (name.equals(((TextView) row.findViewById(R.id.tv_city_name)).getText().toString())) {
                row.findViewById(R.id.ll_choose_no).performClick();
                idleUntil("the pick of " + name, () -> !pop.isShowing());
                return;
            }
        }
        fail("no entry " + name);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static Fragment shown(TabsActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    protected static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    protected static void assertShows(Activity a, String text) {
        String all = texts(a.getWindow().getDecorView());
        assertTrue("\"" + text + "\" not in " + all, all.contains(text));
    }
}
