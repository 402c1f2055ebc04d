package com.melladex.ydlife.goods;

import android.support.v7.widget.RecyclerView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.goods.CommentListActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The comment list from the details: all / good / middle / bad, one page at a time. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest extends GoodsTestSupport {

    @Test
    public void commentsAreFilteredAndPaged() {
        signIn("13800000301", "101", "光谷花园");
        GoodsDetailsActivity d = details("1", 0);
        click(d, R.id.tv_all_comment);
        final CommentListActivity list = next(d);
        final RecyclerView.Adapter<?> rows = ((RecyclerView) list.findViewById(R.id.list_view)).getAdapter();
        // The first page has landed once ten rows are counted.
        idleUntil("the first page", () -> rows.getItemCount() >= 10);
        String s = screen(list);
        assertTrue(s, s.contains("评价列表") && s.contains("全部(12)") && s.contains("差评(2)"));
        assertTrue(s, s.contains("不太满意，包装破了（12）") && s.contains("易达用户"));

        list.onLoadMore();
        idleUntil("the second page", () -> screen(list).contains("米很香，煮粥特别好喝（1）"));
        // The list counts its refresh and load-more rows beside the twelve comments.
        int all = rows.getItemCount();

        click(list, R.id.tv_bad_comment);
        // With all twelve comments loaded, the bad filter's two comments leave the count ten
        // lower, since the extra rows stay.
        idleUntil("the bad ones", () -> rows.getItemCount() == all - 10);
        s = screen(list);
        assertTrue(s, s.contains("不太满意，包装破了（6）") && s.contains("不太满意，包装破了（12）"));
        assertTrue(s, !s.contains("米很香"));

        click(list, R.id.tv_mid_comment);
        idleUntil("the middle ones", () -> screen(list).contains("还行，口感一般（9）") && !screen(list).contains("不太满意"));
        // Filtering on the list screen leaves the details' own five-row comment list as it was.
        assertEquals(5, ((RecyclerView) d.findViewById(R.id.reclyView)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedLoadMoreAsksForTheSamePageAgain() {
        signIn("13800000302", "101", "光谷花园");
        GoodsDetailsActivity d = details("1", 0);
        click(d, R.id.tv_all_comment);
        final CommentListActivity list = next(d);
        final RecyclerView.Adapter<?> rows = ((RecyclerView) list.findViewById(R.id.list_view)).getAdapter();
        idleUntil("the first page", () -> rows.getItemCount() >= 10);
        // The goods is briefly gone, so the stand-in refuses the second page; the retry asks for it again.
        Map<String, Object> g = server.first("goods", "goodsid", "1");
        g.put("goodsid", "gone");
        list.onLoadMore();
        awaitReplies();
        g.put("goodsid", "1");
        list.onLoadMore();
        awaitReplies();
        String last = server.log().get(server.log().size() - 1);
        assertTrue(last, last.startsWith("GetGoodEvaluateList") && last.contains("localpagenum=2"));
    }
}
