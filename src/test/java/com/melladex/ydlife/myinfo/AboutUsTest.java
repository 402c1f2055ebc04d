/*
 * This test walks 关于我们 from the Mine tab: the version label, the about text page, the update check
 * in both outcomes, and the hotline. The update check is run twice against the `versions` table.
 * The first run leaves the row as it is and expects the up-to-date toast. The second run raises
 * the row's version code and expects the update popup, which is read through a private field. The
 * hotline first needs a dialog to be confirmed before it starts a dial intent.
 */
package com.melladex.ydlife.myinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.AboutUsActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 关于我们: the about-us text from the stand-in, the update check, and the hotline's dial intent. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest extends MyInfoTestSupport {

    @Test
    public void aboutTextUpdateCheckAndHotline() {
        signIn("13800000023", "101", "光谷花园");
        TabsActivity tabs = mineTab();
        tapGrid(tabs, "关于我们");
        final AboutUsActivity about = next(tabs);
        // Only the prefix is checked, because the number after it comes from the app's version.
        assertTrue(text(about, R.id.tv_version).startsWith("易达生活 V"));

        click(about, R.id.lay_about_us);
        final GoodDataDetailActivity page = next(about);
        idleUntil("the about-us text", () -> texts(page.getWindow().getDecorView()).contains("易达生活为社区居民提供"));

        click(about, R.id.lay_verson);
        // The versions row as seeded gives the up-to-date toast.
        idleUntil("the version check", () -> "当前版本已是最新版本".equals(toast()));
        Map<String, Object> v = server.table("versions").get(0);
        // Raising versioncode to 999 makes the same check offer an update, labelled 9.9.
        v.put("versioncode", "999");
        v.put("appversion", "9.9");
        click(about, R.id.lay_verson);
        idleUntil("the update offer", () -> popup(about) != null);
        assertTrue(texts(popup(about).getContentView()).contains("发现新版本 9.9"));

        click(about, R.id.ll_phone);
        // The dial intent starts only after the dialog's positive button is pressed.
        dialog(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());
    }

    /**
     * Reads the screen's private appUpdatePop through field(). It returns null unless the popup is
     * showing, so idleUntil can poll it. Any reflection failure is rethrown as
     * IllegalStateException to fail the test.
     */
    private static PopupWindow popup(AboutUsActivity about) {
        try {
            PopupWindow pop = (PopupWindow) field(about, "appUpdatePop");
            return pop != null && pop.isShowing() ? pop : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
