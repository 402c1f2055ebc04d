package com.melladex.ydlife.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods lists from the shop home: a category's goods, all goods with paging, the sort cells, and search. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest extends ShopTestSupport {

    @Test
    public void categoryAllGoodsSortPagingAndSearch() {
        EasyBuyActivity shop = openShop("13900000011");

        // A home category lists its goods and those of the categories below it.
        row((RecyclerView) shop.findViewById(R.id.recycler_serve), "粮油米面").performClick();
        final GoodsListActivity cat = next(shop);
        idleUntil("category goods", () -> names(cat).size() == 3);
        assertEquals(Arrays.asList("有机大米 5kg", "东北大米 10kg", "花生油 5L"), names(cat));
        assertTrue(screen(cat).startsWith("粮油米面"));

        // The price cell sorts low to high, then high to low; 销量 puts the best seller first.
        RecyclerView list = (RecyclerView) cat.findViewById(R.id.rec_view);
        list.findViewById(R.id.lay_screen_four).performClick();
        idleUntil("price up", () -> names(cat).equals(Arrays.asList("有机大米 5kg", "东北大米 10kg", "花生油 5L")));
        assertEquals(R.drawable.icon_sort_up, iconOf(list));
        list.findViewById(R.id.lay_screen_four).performClick();
        idleUntil("price down", () -> names(cat).equals(Arrays.asList("花生油 5L", "东北大米 10kg", "有机大米 5kg")));
        assertEquals(R.drawable.icon_sort_down, iconOf(list));
        list.findViewById(R.id.lay_screen_two).performClick();
        idleUntil("best seller", () -> names(cat).equals(Arrays.asList("东北大米 10kg", "有机大米 5kg", "花生油 5L")));
        assertEquals(0xffffb32c, ((TextView) list.findViewById(R.id.tv_screen_two)).getCurrentTextColor());
        assertEquals(0xff666666, ((TextView) list.findViewById(R.id.tv_screen_four)).getCurrentTextColor());
        assertEquals(R.drawable.icon_sort_no, iconOf(list));

        // All goods: ten a page, more on load-more until the last page, then no more requests.
        click(shop, R.id.ll_all_goods);
        final GoodsListActivity all = next(shop);
        idleUntil("first page", () -> names(all).size() == 10);
        assertTrue(screen(all).startsWith("全部商品"));
        final int total = server.table("goods").size();
        XRecyclerView more = (XRecyclerView) all.findViewById(R.id.rec_view);
        for (int page = 2; (page - 1) * 10 < total; page++) {
            final int shown = Math.min(page * 10, total);
            swipeToEnd(more);
            idleUntil("page " + page, () -> names(all).size() == shown);
        }
        int asked = server.log().size();
        swipeToEnd(more);
        assertEquals(asked, server.log().size());
        assertEquals(total, names(all).size());

        // Search by keyword from the shop header; a keyword nothing matches shows the empty view.
        EditText search = (EditText) shop.findViewById(R.id.etSearch);
        search.setText("大米");
        shop.findViewById(R.id.tv_search).performClick();
        final GoodsListActivity rice = next(shop);
        idleUntil("search", () -> names(rice).size() == 2);
        assertTrue(screen(rice).startsWith("大米"));
        search.setText("榴莲");
        shop.findViewById(R.id.ivSearch).performClick();
        final GoodsListActivity none = next(shop);
        idleUntil("empty", () -> screen(none).contains("暂无商品"));
        assertTrue(names(none).isEmpty());

        // A blank keyword lists all goods under 全部商品.
        search.setText("  ");
        shop.findViewById(R.id.ivSearch).performClick();
        final GoodsListActivity blank = next(shop);
        idleUntil("blank search", () -> names(blank).size() == 10);
        assertEquals(names(all).subList(0, 10), names(blank));
        assertTrue(screen(blank).startsWith("全部商品"));
        assertFalse(screen(blank).contains("暂无商品"));
    }

    private static List<String> names(GoodsListActivity a) {
        return column((RecyclerView) a.findViewById(R.id.rec_view), R.id.tv_good_name);
    }

    private static int iconOf(RecyclerView list) {
        return shadowOf(((ImageView) list.findViewById(R.id.img_screen_four)).getDrawable()).getCreatedFromResId();
    }
}
