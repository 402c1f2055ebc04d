package com.melladex.ydlife.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.youth.banner.Banner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the shop tests share: reaching the shop from the Home tab, laying lists out, finding rows, tapping banners. */
abstract class ShopTestSupport extends AppTestSupport {

    /** Lays a view out on a phone-wide area tall enough for every row of a list (as if scrolled through). */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 12000);
    }

    /** The texts of the whole screen, its lists laid out. */
    static String screen(Activity a) {
        View root = a.getWindow().getDecorView();
        layout(root);
        return texts(root);
    }

    /** The row of a list whose visible texts contain the given text. */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row with " + text + " in " + texts(list));
        return null;
    }

    /** The texts of one view in each row of a list, in row order. */
    static List<String> column(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Shows the banner page at the position and taps it. */
    static void tapBanner(Banner banner, int position) {
        awaitReplies();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        layout(banner);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        fail("banner page " + position + " not shown");
    }

    /** Signs in, opens the tabs and taps 易购物 in the Home tab's service grid. */
    EasyBuyActivity openShop(String phone) {
        return openShopController(phone).get();
    }

    /** As openShop, keeping the controller to pause and resume the shop. */
    ActivityController<EasyBuyActivity> openShopController(String phone) {
        signIn(phone, "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        idleUntil("service grid", () -> {
            layout(tabs.getWindow().getDecorView());
            RecyclerView grid = (RecyclerView) tabs.findViewById(R.id.recycler_serve);
            return grid != null && texts(grid).contains("易购物");
        });
        row((RecyclerView) tabs.findViewById(R.id.recycler_serve), "易购物").performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(EasyBuyActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EasyBuyActivity> controller = Robolectric.buildActivity(EasyBuyActivity.class, intent).setup();
        final EasyBuyActivity shop = controller.get();
        idleUntil("shop home", () -> screen(shop).contains("全部分类") && screen(shop).contains("抽纸 24包"));
        return controller;
    }
}
