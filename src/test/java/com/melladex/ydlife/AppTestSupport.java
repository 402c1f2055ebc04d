package com.melladex.ydlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.lzy.okgo.OkGo;
import com.melladex.ydlife.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the backend stand-in for each test and plays the host's part: idling the main looper, starting activities. */
public abstract class AppTestSupport {

    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The app keeps its DAO and its database helper in static fields; each test has a new database.
        UserDBUtils.dao = null;
        OpenHelperManager.setHelper(null);
        server = new BackendServer();
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets the main looper run (the app's replies arrive on it) until the condition holds and no request is still on
     * its way, so a later tap doesn't race an earlier reply.
     */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (settled() && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what + "; the backend stand-in saw " + server.log());
    }

    private static boolean settled() {
        Dispatcher calls = OkGo.getOkHttpClient().dispatcher();
        if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Lets the replies still on their way land, as a person sees the screen settle before tapping again. */
    protected static void awaitReplies() {
        idleUntil("the replies before a tap", () -> true);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    protected void click(Activity screen, int id) {
        awaitReplies();
        View v = screen.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag down (or up) a view, in steps, then the main looper runs out what it set going. */
    protected static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Finger swipes up a list until it scrolls no further or gets more rows. */
    protected static void swipeToEnd(RecyclerView list) {
        list.requestLayout();   // the window lays the list out at its own size again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int before;
        int rows = list.getAdapter().getItemCount();
        do {
            before = list.computeVerticalScrollOffset();
            drag(list, list.getHeight() * 0.9f, list.getHeight() * 0.1f);
        } while (list.computeVerticalScrollOffset() != before && list.getAdapter().getItemCount() == rows);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClassName("com.melladex.ydlife", cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected String nextName(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** A user known to the backend stand-in, stored in the app as logged in. */
    protected UserBean signIn(String phone, String communityid, String communityname) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", 7);
        row.put("unionid", "test-" + phone);
        row.put("mobile_phone", phone);
        row.put("alias", "测试用户");
        row.put("wxpic", "");
        row.put("isident", "1");
        row.put("communityid", communityid);
        row.put("communityname", communityname);
        server.table("users").add(row);
        UserBean user = new UserBean();
        user.setId(7);
        user.setUnionid("test-" + phone);
        user.setMobile_phone(phone);
        user.setAlias("测试用户");
        user.setIsident("1");
        user.setCommunityid(communityid);
        user.setCommunityname(communityname);
        new UserDBUtils(org.robolectric.RuntimeEnvironment.getApplication()).userCreateUpdate(true, user, true);
        return user;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees on the screen. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            out.append(page != null ? page.data : shadowOf((WebView) v).getLastLoadedUrl()).append(" | ");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
