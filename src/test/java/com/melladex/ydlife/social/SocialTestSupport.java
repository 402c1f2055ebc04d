package com.melladex.ydlife.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.ui.serve.social.DaRenHomeActivity;
import com.melladex.ydlife.ui.serve.social.DaRenListActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Taps by visible text, as a person does, on screens laid out tall enough to hold every row. */
abstract class SocialTestSupport extends AppTestSupport {

    @Before
    public void noTalentScreenAlive() {
        // The talent screens keep a static handler while they live; no screen of an earlier test is alive.
        DaRenListActivity.handler_ = null;
        DaRenHomeActivity.handler_ = null;
    }

    /** Starts the activity that the given one asked for, as next() does, keeping its controller (to pause and resume it). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> nextController(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Lays the view tree out on a tall screen, so lists bind all their rows. */
    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return root;
    }

    static View laidOut(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    static String screen(Activity a) {
        return texts(laidOut(a));
    }

    /** The visible text view whose text contains the given text, or null. */
    static TextView textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View v = textView(laidOut(root), text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A tap on the text: the innermost clickable view around it takes it. */
    static void tap(View root, String text) {
        awaitReplies();
        View v = textView(laidOut(root), text);
        assertNotNull("nothing shows " + text, v);
        while (!v.isClickable()) {
            ViewParent p = v.getParent();
            assertNotNull("nothing clickable around " + text, p instanceof View ? p : null);
            v = (View) p;
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        awaitReplies();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup window shown last, laid out. */
    static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", pop);
        return laidOut(pop.getContentView());
    }

    static boolean popupShows(String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop != null && pop.isShowing() && textView(laidOut(pop.getContentView()), text) != null;
    }
}
