package com.melladex.ydlife.property;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home > 物业服务: the hub's banner and its links, the tiles' gates and the add-house prompt. */
@RunWith(RobolectricTestRunner.class)
public class PropertyHubTest extends PropertyTestSupport {

    @Test
    public void hubShowsBannerLinksAndAsksForAHouseFirst() {
        signIn("13800000011", "101", "光谷花园");
        tap("物业服务");
        ActivityController<PropertyActivity> opened = Robolectric.buildActivity(PropertyActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup();
        final PropertyActivity hub = opened.get();
        assertTrue(texts(hub.getWindow().getDecorView()).contains("物业服务"));
        final Banner banner = (Banner) hub.findViewById(R.id.banner);
        idleUntil("banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.iv_banner_bg).getVisibility());

        // The first slide of the seed banners links to 便利购物 (MenuType?x=6).
        layout(banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals("EasyBuyActivity", nextName(hub));
        shadowOf(hub).getNextStartedActivity();

        // No house yet: 物业报修 and 物业缴费 ask for one; 确定 opens the add-house form.
        idleUntil("house list asked", () -> server.log().toString().contains("PersonalHouseList"));
        click(hub, R.id.ll_wybx);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先添加房产信息", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("add-house form", () -> "AddNewHouseActivity".equals(nextName(hub)));
        shadowOf(hub).getNextStartedActivity();

        // With a house (added elsewhere), the hub sees it on return and opens the repairs.
        house("test-13800000011", "h11", "101", "光谷花园");
        opened.pause().resume();
        idleUntil("house seen", () -> {
            click(hub, R.id.ll_wybx);
            return "PropertyRepairActivity".equals(nextName(hub));
        });
        shadowOf(hub).getNextStartedActivity();
        click(hub, R.id.ll_xqgg);
        assertEquals("AreaNoticeActivity", nextName(hub));
    }
}
