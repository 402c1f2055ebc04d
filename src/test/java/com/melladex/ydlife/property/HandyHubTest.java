/*
 * Follows the 便民服务 hub opened from Home. One tile starts the goods list with its category extras,
 * and a tile for a service the server does not offer shows a refusal toast. The 交费 tile finishes
 * the hub with a result that switches the tabs. Robolectric only records started activities, so
 * the hub and the goods list are built by hand from the recorded intents, and the hub's result is
 * fed back to the tabs by hand.
 */
package com.melladex.ydlife.property;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.fragment.YdServeFragment;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home > 便民服务: service goods by category, an unknown service's refusal, and the 交费 shortcut back to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HandyHubTest extends PropertyTestSupport {

    @Test
    public void serviceTilesOpenTheirGoodsAndFeeShortcutSwitchesTab() {
        signIn("13800000016", "101", "光谷花园");
        tap("便民服务");
        // Home opens the hub for a result (request 1).
        ShadowActivity.IntentForResult opened = shadowOf(tabs).getNextStartedActivityForResult();
        // Built from the recorded intent so the hub gets the same extras Home sent.
        final HandyPeopleActivity hub = Robolectric.buildActivity(HandyPeopleActivity.class, opened.intent).setup().get();
        assertTrue(texts(hub.getWindow().getDecorView()).contains("便民服务"));
        idleUntil("banner", () -> hub.findViewById(R.id.banner).getVisibility() == View.VISIBLE);

        click(hub, R.id.ll_jzfw);
        idleUntil("goods list", () -> "GoodsListActivity".equals(nextName(hub)));
        Intent goods = shadowOf(hub).getNextStartedActivity();
        assertEquals(31, goods.getIntExtra("indexCategoryId", 0));
        assertEquals("家政服务", goods.getStringExtra("title"));
        assertEquals(3, goods.getIntExtra("leave", 0));
        final GoodsListActivity housework = Robolectric.buildActivity(GoodsListActivity.class, goods).setup().get();
        idleUntil("家政 goods", () -> texts(housework.getWindow().getDecorView()).contains("日常保洁（2小时）"));

        // 洗车服务 is not offered by the stand-in's services: the refusal is shown.
        click(hub, R.id.ll_xcfw);
        idleUntil("refusal", () -> "暂无此服务".equals(toast()));

        // 交费 hands back to Home, which switches the tabs to 易服务.
        click(hub, R.id.ll_jffw);
        assertTrue(hub.isFinishing());
        // Passing the original intent back lets the tabs match the result to the request they
        // made.
        shadowOf(tabs).receiveResult(opened.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        idleUntil("serve tab", () -> shown() instanceof YdServeFragment);
    }

    /**
     * Returns the first fragment that is added, not hidden and has a view, or null if none
     * qualifies; if several qualify, the fragment manager's list order decides.
     */
    private Fragment shown() {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
