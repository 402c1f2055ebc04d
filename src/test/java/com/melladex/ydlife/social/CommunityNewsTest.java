/*
 * Follows the community tab into 社区咨询 and checks that the feed shows only reviewed news of the
 * user's community, that four categories show with 更多 toggling the rest, and that a category list
 * searches and opens a news item. The community fragment is found by type among the tab host's
 * fragments, and its tile is tapped only once that fragment has a view. Every screen is read after
 * laying it out on a tall area, so all list rows are bound before their texts are checked.
 */
package com.melladex.ydlife.social;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.fragment.YdSheQuFragment;
import com.melladex.ydlife.ui.serve.social.CNewsDetailActivity;
import com.melladex.ydlife.ui.serve.social.CNewsListActivity;
import com.melladex.ydlife.ui.serve.social.CommunityConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Community tab > 社区咨询: the reviewed news of the user's community, its categories, a category with search, a news item. */
@RunWith(RobolectricTestRunner.class)
public class CommunityNewsTest extends SocialTestSupport {

    @Test
    public void feedByCommunityAndCategoryWithSearchOpensANewsItem() {
        signIn("13800000201", "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        // rb_purchase switches to the community tab; the wait needs both the fragment and its tile
        // view before tapping.
        click(tabs, R.id.rb_purchase);
        idleUntil("the community tab", () -> community(tabs) != null
                && laidOut(community(tabs).getView()).findViewById(R.id.ll_elec_fee) != null);
        tap(laidOut(community(tabs).getView()).findViewById(R.id.ll_elec_fee));
        final CommunityConsultationActivity feed = next(tabs);

        // Waiting on a news title and a category name together keeps either list from being read
        // half loaded.
        idleUntil("news and categories", () -> screen(feed).contains("谁家丢了一把蓝色雨伞")
                && screen(feed).contains("社区动态"));
        String shown = screen(feed);
        assertTrue(shown.contains("小区春季绿化改造本周开始"));
        assertFalse("awaits review", shown.contains("周末一起去遛狗吗"));
        assertFalse("another community", shown.contains("停车场新增充电桩"));
        // Four categories show; 更多 shows the rest and hides them again.
        assertTrue(shown.contains("二手闲置") && !shown.contains("亲子教育"));
        tap(laidOut(feed).findViewById(R.id.ll_more));
        assertTrue(screen(feed).contains("亲子教育") && screen(feed).contains("宠物天地"));
        tap(laidOut(feed).findViewById(R.id.ll_more));
        assertFalse(screen(feed).contains("宠物天地"));

        // tap climbs from the 邻里互助 text view to its first clickable ancestor, the category cell.
        tap(feed.getWindow().getDecorView(), "邻里互助");
        final CNewsListActivity category = next(feed);
        idleUntil("the category's news", () -> screen(category).contains("谁家丢了一把蓝色雨伞"));
        assertFalse(screen(category).contains("小区春季绿化改造本周开始"));
        ((EditText) category.findViewById(R.id.etSearch)).setText("自行车");
        // tv_search and, below, ivSearch both run a search, so the two taps cover both entries.
        click(category, R.id.tv_search);
        // A search with no hits shows the empty view and clears the earlier rows; both are awaited
        // together.
        idleUntil("no hits", () -> category.findViewById(R.id.list_no_data_lay).isShown()
                && !screen(category).contains("蓝色雨伞"));
        ((EditText) category.findViewById(R.id.etSearch)).setText("雨伞");
        click(category, R.id.ivSearch);
        idleUntil("the hit", () -> screen(category).contains("谁家丢了一把蓝色雨伞"));
        assertFalse(category.findViewById(R.id.list_no_data_lay).isShown());

        tap(category.getWindow().getDecorView(), "谁家丢了一把蓝色雨伞");
        final CNewsDetailActivity detail = next(category);
        idleUntil("the news item", () -> screen(detail).contains("3号楼大厅"));
        String item = screen(detail);
        assertTrue(item.contains("谁家丢了一把蓝色雨伞") && item.contains("摄影师老王") && item.contains("2026-03-09"));
        // The detail list holds exactly one item, checked through the adapter rather than laid-out
        // rows.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    /**
     * Returns the first YdSheQuFragment whose view exists, or null while the tab has not built it,
     * which lets idleUntil keep polling.
     */
    private static Fragment community(TabsActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof YdSheQuFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
