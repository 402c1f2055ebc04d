/*
 * Checks the 达人秀 screens against rows added to the server: a follow of talent-2 by the signed-in
 * user makes 我关注的 appear and limits MyCareTopicActivity to that talent's topics, then
 * AllTopicActivity's search runs by topic, by community and with no hits. The search helper fills
 * the box and taps the icon; each search replaces the previous list, so the steps must run in this
 * order and each result is awaited on the laid-out screen text.
 */
package com.melladex.ydlife.social;

import android.view.View;
import android.widget.EditText;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.social.AllTopicActivity;
import com.melladex.ydlife.ui.serve.social.MyCareTopicActivity;
import com.melladex.ydlife.ui.serve.social.TalentShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 达人秀: 我关注的 (followed talents' latest topics) and 全部话题 searched by community or by topic. */
@RunWith(RobolectricTestRunner.class)
public class AllTopicsTest extends SocialTestSupport {

    @Test
    public void followedTalentsTopicsAndAllTopicsSearch() {
        signIn("13800000701", "101", "光谷花园");
        Map<String, Object> follow = new LinkedHashMap<>();
        // The unionid is "test-" plus the signing-in phone, the same form TalentRankingTest uses
        // for its signed-in user; aunionid is the followed talent.
        follow.put("unionid", "test-13800000701");
        follow.put("aunionid", "talent-2");
        server.table("social_follows").add(follow);

        final TalentShowActivity show = start(TalentShowActivity.class);
        // The 我关注的 section is hidden until its topics are in, so its visibility is the signal to
        // read the list.
        idleUntil("我关注的", () -> show.findViewById(R.id.ll_my_care_topic).getVisibility() == View.VISIBLE);
        assertTrue(texts(laidOut(show).findViewById(R.id.recycler_my_care_topic)).contains("周末家常红烧肉做法"));
        click(show, R.id.ll_my_care_topic);
        final MyCareTopicActivity care = next(show);
        idleUntil("followed talents' topics", () -> screen(care).contains("美食家小李"));
        assertTrue(screen(care).contains("周末家常红烧肉做法"));
        assertFalse(screen(care).contains("摄影师老王"));

        click(show, R.id.ll_all);
        final AllTopicActivity all = next(show);
        idleUntil("all topics", () -> screen(all).contains("清晨的东湖绿道") && screen(all).contains("小区夜跑路线推荐"));
        assertTrue(screen(all).contains("全部话题"));
        // By topic (the first search type the screen sends).
        search(all, "樱花");
        idleUntil("樱花's topics", () -> screen(all).contains("樱花季拍摄小技巧") && !screen(all).contains("周末家常红烧肉做法"));

        // By community.
        tap(laidOut(all).findViewById(R.id.ll_select));
        // ll_select opens a popup of search types; popupShows waits until the latest popup is
        // showing with 社区 in it.
        idleUntil("the search types", () -> popupShows("社区"));
        tap(popup(), "社区");
        assertEquals("社区", ((android.widget.TextView) laidOut(all).findViewById(R.id.tv_search)).getText().toString());
        search(all, "南湖");
        idleUntil("南湖's topics", () -> !screen(all).contains("清晨的东湖绿道") && screen(all).contains("周末家常红烧肉做法"));

        // No hits: the empty view shows and the search bar stays.
        search(all, "钓鱼");
        idleUntil("no hits", () -> all.findViewById(R.id.list_no_data_lay).isShown());
        assertTrue(laidOut(all).findViewById(R.id.etSearch).isShown());
        // An empty search brings the full list back, showing the screen recovers from a search
        // with no hits.
        search(all, "");
        idleUntil("a new search", () -> screen(all).contains("小区夜跑路线推荐"));
    }

    /**
     * Lays the screen out so the search box is found in a measured tree, then taps through tap(),
     * which waits for replies and idles the main looper.
     */
    private static void search(AllTopicActivity all, String text) {
        ((EditText) laidOut(all).findViewById(R.id.etSearch)).setText(text);
        tap(all.findViewById(R.id.ivSearch));
    }
}
