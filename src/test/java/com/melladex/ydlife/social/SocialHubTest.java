/*
 * Opens 社交服务 from the Home grid and checks where each banner page and each entry leads, reading
 * the recorded intents instead of starting them. After each check the intent is taken off with
 * getNextStartedActivity so the next check reads the next tap's intent. A second sign-in without a
 * community shows both entries sending to SelectAreaActivity first.
 */
package com.melladex.ydlife.social;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home > 社交服务: the hub's banner links and its two entries, which need a community. */
@RunWith(RobolectricTestRunner.class)
public class SocialHubTest extends SocialTestSupport {

    @Test
    public void homeMenuOpensTheHubWhoseBannerAndEntriesLeadOn() {
        signIn("13800000101", "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        idleUntil("the service grid", () -> textView(laidOut(tabs), "社交服务") != null);
        tap(tabs.findViewById(R.id.recycler_serve), "社交服务");
        final SocialActivity social = next(tabs);

        final View banner = social.findViewById(R.id.banner);
        idleUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);
        // Once the banner shows, the fallback background image is gone.
        assertEquals(View.GONE, social.findViewById(R.id.iv_banner_bg).getVisibility());
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // page lays out the root and returns the current page, so the tap lands on page 0's view.
        tap(page(pager, 0));
        assertEquals("EasyBuyActivity", nextName(social));
        shadowOf(social).getNextStartedActivity();
        tap(page(pager, 1));
        Intent text = shadowOf(social).getNextStartedActivity();
        assertTrue(text.getComponent().getClassName().endsWith("GoodDataDetailActivity"));
        // The second page opens the text page titled 关于我们 with type 1.
        assertEquals("关于我们", text.getStringExtra("typename"));
        assertEquals(1, text.getIntExtra("type", 0));

        click(social, R.id.ll_sqzx);
        assertEquals("CommunityConsultationActivity", nextName(social));
        shadowOf(social).getNextStartedActivity();
        click(social, R.id.ll_show);
        assertEquals("TalentShowActivity", nextName(social));

        // Without a community both entries first ask for one.
        signIn("13800000102", "", "");
        SocialActivity noArea = start(SocialActivity.class);
        click(noArea, R.id.ll_sqzx);
        assertEquals("SelectAreaActivity", nextName(noArea));
        shadowOf(noArea).getNextStartedActivity();
        click(noArea, R.id.ll_show);
        assertEquals("SelectAreaActivity", nextName(noArea));
    }

    /** The banner page for the position, shown as the current one. */
    private static View page(ViewPager pager, int position) {
        // Jumping without animation makes the page's left edge match the pager's scroll after
        // layout, which is how the loop below picks the current page; none matching fails the
        // test.
        pager.setCurrentItem(position, false);
        laidOut(pager.getRootView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + position);
    }
}
