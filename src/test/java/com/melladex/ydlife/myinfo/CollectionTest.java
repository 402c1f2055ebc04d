/*
 * This test covers 我的收藏. It collects goods 2 from its details page, then finds the goods in the
 * collection list. It checks that tapping the row opens that goods' details, and it deletes the
 * collection in selection mode. goodsRows keeps only list children that contain an ll_img view.
 * Those are the rows the test reads and taps.
 */
package com.melladex.ydlife.myinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.myinfo.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的收藏: goods collected on their details page are listed, open their details, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends MyInfoTestSupport {

    @Test
    public void collectFromDetailsThenListOpenAndDelete() {
        signIn("13800000019", "101", "光谷花园");
        final GoodsDetailsActivity details = start(GoodsDetailsActivity.class, new Intent().putExtra("id", "2"));
        // The details page loads asynchronously. The test waits for its goods request and then
        // idles so the request's result reaches the page before the tap.
        idleUntil("the goods", () -> server.log().toString().contains("GetEverydayGoodsInfo"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // On this page, tapping toTopBtn adds a collection row for the user.
        click(details, R.id.toTopBtn);
        idleUntil("the collection", () -> !server.where("collections", "unionid", "test-13800000019").isEmpty());

        TabsActivity tabs = mineTab();
        tapGrid(tabs, "我的收藏");
        final MyCollectionActivity mine = next(tabs);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recly_view);
        // Counts only rows that carry ll_img, so other children of the list are ignored.
        idleUntil("the collected goods", () -> goodsRows(list).size() == 1);
        View row = goodsRows(list).get(0);
        assertTrue(texts(row).contains("纯牛奶 12盒"));

        row.findViewById(R.id.ll_img).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertTrue(open.getComponent().getClassName().endsWith("GoodsDetailsActivity"));
        assertEquals("2", open.getStringExtra("id"));

        // With nothing selected, delete only toasts.
        click(mine, R.id.del_order_btn);
        assertEquals("请选择删除商品", toast());
        // pur_btn enters selection mode. In that mode each row's select button adds to the count
        // in the delete label.
        click(mine, R.id.pur_btn);
        goodsRows(list).get(0).findViewById(R.id.btn_item_select).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("删除(1)", text(mine, R.id.del_order_btn));
        click(mine, R.id.del_order_btn);
        idleUntil("the delete", () -> "删除成功".equals(toast()));
        assertTrue(server.where("collections", "unionid", "test-13800000019").isEmpty());
        // Once the list is empty, the screen shows its no-data view.
        idleUntil("the empty list", () -> mine.findViewById(R.id.cart_no_data).getVisibility() == View.VISIBLE);
    }

    /**
     * Keeps the list children that contain an ll_img view, in their order.
     */
    private static List<View> goodsRows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (View v : rows(list)) {
            if (v.findViewById(R.id.ll_img) != null) {
                out.add(v);
            }
        }
        return out;
    }
}
