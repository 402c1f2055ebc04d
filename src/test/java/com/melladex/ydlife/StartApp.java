package com.melladex.ydlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melladex.ydlife.server.BackendServer;
import com.melladex.ydlife.ui.SplashActivity;
import com.melladex.ydlife.ui.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: not a test (surefire doesn't pick it up by default). It does the host's part and no more: starts the
 * backend stand-in, launches the app's launcher activity, and starts each activity the app asks for, as Android would,
 * printing what each screen shows, until the main tabs show.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        System.out.println("backend stand-in on port " + server.start());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int step = 0; step < 20 && !(screen instanceof TabsActivity); step++) {
                Intent next = null;
                for (int i = 0; i < 300 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    next = shadowOf(screen).getNextStartedActivity();
                    Thread.sleep(5);
                }
                show(screen);
                if (next == null) {
                    System.out.println("(" + screen.getClass().getSimpleName() + " waits for the user)");
                    return;
                }
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            show(screen);
        } finally {
            server.stop();
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + AppTestSupport.texts(screen.getWindow().getDecorView()));
    }
}
