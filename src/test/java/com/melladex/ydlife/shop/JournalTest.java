/*
 * Exercises the 好物日志 journal from the shop home, and the text pages GoodDataDetailActivity opens
 * by name. The journal test loads two pages and toggles a like on one row, checking the count, the
 * heart drawable and the shop_journal_likes table. It then opens an article, whose view count and
 * like must both reach the list row. The second test opens a text page from the card tab, then
 * deletes that page's rows from the texts table to see the refusal.
 */
package com.melladex.ydlife.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 好物日志 (list, paging, likes, reading an article) and the text pages opened by name. */
@RunWith(RobolectricTestRunner.class)
public class JournalTest extends ShopTestSupport {

    @Test
    public void journalPagesLikesAndArticle() {
        EasyBuyActivity shop = openShop("13900000041");
        shop.findViewById(R.id.iv_good_data).performClick();
        final GoodDataActivity journal = next(shop);
        final RecyclerView list = (RecyclerView) journal.findViewById(R.id.recyclerView);
        // The first page holds five articles. Swiping to the end requests the next page, which
        // adds one more.
        idleUntil("first page", () -> column(list, R.id.tv_title).size() == 5);
        swipeToEnd(list);
        idleUntil("second page", () -> column(list, R.id.tv_title).size() == 6);
        assertEquals("电饭煲的保养", column(list, R.id.tv_title).get(5));

        // Like, then unlike: the count and the heart follow, and the stand-in keeps the like.
        row(list, "春季水果清单").findViewById(R.id.iv_zan).performClick();
        // One tap moves the count from 3 to 4 and adds a like row for inforid 3; the second tap
        // moves it back and removes that row.
        idleUntil("liked", () -> "4".equals(count(row(list, "春季水果清单"))));
        assertEquals(R.drawable.icon_xin_like_yes, heart(row(list, "春季水果清单")));
        assertEquals(1, server.where("shop_journal_likes", "inforid", "3").size());
        row(list, "春季水果清单").findViewById(R.id.iv_zan).performClick();
        idleUntil("unliked", () -> "3".equals(count(row(list, "春季水果清单"))));
        assertEquals(R.drawable.icon_xin_like_no, heart(row(list, "春季水果清单")));
        assertTrue(server.where("shop_journal_likes", "inforid", "3").isEmpty());

        // Reading an article counts a view and shows its body; a like there reaches the list.
        row(list, "一碗好米饭的秘密").performClick();
        final GoodDataDetailActivity article = next(journal);
        idleUntil("article", () -> screen(article).contains("好米要选当季新米"));
        assertTrue(screen(article).contains("好物日志"));
        // Opening the article raises clicknum to 121 on the server, and the list row already shows
        // 121 without being reloaded.
        assertEquals("121", String.valueOf(server.first("shop_journal", "id", "1").get("clicknum")));
        assertTrue(texts(row(list, "一碗好米饭的秘密")).contains("121"));
        click(article, R.id.iv_zan);
        // The like in the article is seen through its screen text. The list row must then reach
        // the same count of 9 and the liked heart.
        idleUntil("liked in article", () -> screen(article).contains("9"));
        assertEquals(R.drawable.icon_xin_like_yes, heart(article.getWindow().getDecorView()));
        idleUntil("list learns", () -> "9".equals(count(row(list, "一碗好米饭的秘密"))));
        assertEquals(R.drawable.icon_xin_like_yes, heart(row(list, "一碗好米饭的秘密")));
    }

    @Test
    public void textPagesByName() {
        signIn("13900000042", "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        tabs.findViewById(R.id.rb_friends).performClick();
        idleUntil("card tab", () -> {
            layout(tabs.getWindow().getDecorView());
            return tabs.findViewById(R.id.ll_yctzf) != null && tabs.findViewById(R.id.ll_yctzf).isShown();
        });
        tabs.findViewById(R.id.ll_yctzf).performClick();
        final GoodDataDetailActivity page = next(tabs);
        idleUntil("text page", () -> screen(page).contains("社区商户、物业缴费与易购物"));
        String shown = screen(page);
        assertTrue(shown, shown.startsWith("一卡通支付"));
        // A text page hides the like bar that an article shows.
        assertEquals(View.GONE, page.findViewById(R.id.ll_zan).getVisibility());

        // A name the stand-in doesn't know shows its refusal.
        server.table("texts").removeAll(server.where("texts", "typename", "一卡通支付"));
        tabs.findViewById(R.id.ll_yctzf).performClick();
        final GoodDataDetailActivity missing = next(tabs);
        idleUntil("refusal", () -> "暂无内容".equals(toast()));
        assertFalse(screen(missing).contains("社区商户"));
    }

    private static String count(View row) {
        return ((android.widget.TextView) row.findViewById(R.id.tv_zan_num)).getText().toString();
    }

    /**
     * Gives the resource id the like image was created from, which tells the liked and unliked
     * hearts apart.
     */
    private static int heart(View v) {
        return shadowOf(((ImageView) v.findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId();
    }
}
