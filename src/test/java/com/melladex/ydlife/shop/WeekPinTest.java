/*
 * Drives the shop home's 每周拼团 entry: openShop signs in and reaches the shop, the group-buy image
 * is tapped, and the three goods' names, sold shares, prices and progress bar are checked before a
 * row and then the banner are followed. Each step waits with idleUntil on the list or screen text,
 * and next() starts the activity the previous screen asked for, so the order of taps decides which
 * screen is current.
 */
package com.melladex.ydlife.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.WeekPinGoodActivity;
import com.melladex.ydlife.widget.IndicatorProgressBar;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 每周拼团 from the shop home: banner, rows with the sold percentage, a row opens the group-buy details. */
@RunWith(RobolectricTestRunner.class)
public class WeekPinTest extends ShopTestSupport {

    @Test
    public void groupBuysShowSoldShareAndOpenDetails() {
        EasyBuyActivity shop = openShop("13900000031");
        shop.findViewById(R.id.iv_week_pin).performClick();
        final WeekPinGoodActivity pin = next(shop);
        final RecyclerView list = (RecyclerView) pin.findViewById(R.id.recycler_goods);
        // column skips rows whose name view is not shown, so a size of 3 means all three rows are
        // bound and visible before any column is compared.
        idleUntil("group buys", () -> column(list, R.id.tv_good_name).size() == 3);
        assertEquals(Arrays.asList("有机大米 5kg", "赣南脐橙 5kg", "电饭煲 4L"), column(list, R.id.tv_good_name));
        assertEquals(Arrays.asList("已售45%", "已售80%", "已售10%"), column(list, R.id.tv_take_persent));
        assertEquals(Arrays.asList("￥49.90", "￥39.90", "￥259.00"), column(list, R.id.tv_show_price));
        assertEquals(Arrays.asList("￥69.90", "￥59.90", "￥399.00"), column(list, R.id.tv_old_price));
        // The bar's progress equals the row's sold share, 80 for 已售80%.
        assertEquals(80, ((IndicatorProgressBar) row(list, "赣南脐橙").findViewById(R.id.regularprogressbar)).getProgress());
        assertTrue(screen(pin).startsWith("每周拼团"));

        // The started activity is only recorded, so its intent is read with getNextStartedActivity
        // and checked rather than launched; the 赣南脐橙 row carries id "9" and type 1.
        row(list, "赣南脐橙").performClick();
        Intent details = shadowOf(pin).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith("GoodsDetailsActivity"));
        assertEquals("9", details.getStringExtra("id"));
        assertEquals(1, details.getIntExtra("type", 0));

        // tapBanner waits for replies, moves the pager to page 0 and clicks the child whose left
        // edge equals the pager's scroll, the page on screen.
        tapBanner((Banner) pin.findViewById(R.id.banner), 0);
        final GoodDataDetailActivity rules = next(pin);
        idleUntil("rules page", () -> screen(rules).contains("每周一上新"));
    }
}
