package com.melladex.ydlife.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: a user owning the seeded orders, the Mine tab, the pager's pages, taps on texts. */
abstract class OrdersTestSupport extends AppTestSupport {

    /** The stand-in's seeded orders (seed/orders.json) handed to a signed-in user. */
    UserBean owner(String phone) {
        UserBean user = signIn(phone, "101", "光谷花园");
        for (Map<String, Object> o : server.where("orders", "unionid", "phone13800000000")) {
            o.put("unionid", user.getUnionid());
        }
        return user;
    }

    /** The app from its start screen, on the Mine tab. */
    TabsActivity mine() {
        TabsActivity tabs = start(TabsActivity.class);
        click(tabs, R.id.rb_mine);
        return tabs;
    }

    static String screen(Activity a) {
        layout(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView());
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920 * 4);
    }

    /** The view of a pager page (FragmentPagerAdapter's tag), laid out. */
    static View page(FragmentActivity a, int position) {
        Fragment f = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerInner + ":" + position);
        layout(a.getWindow().getDecorView());
        View v = f.getView();
        layout(v);
        return v;
    }

    static String pageText(FragmentActivity a, int position) {
        return texts(page(a, position));
    }

    /** Taps what shows the text (the nearest view that takes taps), then lets the looper run. */
    static void tap(View root, String text) {
        awaitReplies();
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The message of the dialog on top, after tapping its button (DialogInterface.BUTTON_*). */
    static String answerDialog(int button) {
        awaitReplies();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(d).getMessage());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    Map<String, Object> order(String field, String value) {
        return server.first("orders", field, value);
    }
}
