/*
 * Follows a talent from the 更多达人 ranking, likes one of their topics on their page and unfollows
 * there, checking the screens and the server's social_follows and social_likes tables. ME is the
 * signed-in user's unionid, which follow() uses to find the row linking ME to a talent. The
 * ranking activity stays alive behind the talent's page, so its row is checked last to see the
 * unfollow reach it.
 */
package com.melladex.ydlife.social;

import android.view.View;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.social.DaRenHomeActivity;
import com.melladex.ydlife.ui.serve.social.DaRenListActivity;
import com.melladex.ydlife.ui.serve.social.TalentShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 达人秀 > 更多达人: the ranking by fans, follow from a row, a talent's page with like and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class TalentRankingTest extends SocialTestSupport {

    /**
     * "test-" plus the phone used in signIn below.
     */
    private static final String ME = "test-13800000501";

    @Test
    public void followATalentFromTheRankingLikeATopicAndUnfollowOnTheirPage() {
        signIn("13800000501", "101", "光谷花园");
        TalentShowActivity show = start(TalentShowActivity.class);
        click(show, R.id.ll_more_daren);
        final DaRenListActivity ranking = next(show);
        idleUntil("the ranking", () -> screen(ranking).contains("跑步达人阿强"));
        // 摄影师老王 has two fans and leads, with his labels.
        View first = row(ranking.findViewById(R.id.list_view), "摄影师老王");
        assertTrue(texts(first).contains("摄影") && texts(first).contains("旅行"));
        // Position in the screen text follows row order, so 摄影师老王 ranks above 美食家小李.
        assertTrue(screen(ranking).indexOf("摄影师老王") < screen(ranking).indexOf("美食家小李"));

        tap(first.findViewById(R.id.tv_care));
        // Waits for the server row and the button text together; the row is looked up again on
        // each poll rather than reusing the old view.
        idleUntil("followed", () -> follow("talent-1") != null
                && "已关注".equals(care(row(ranking.findViewById(R.id.list_view), "摄影师老王"))));

        tap(row(ranking.findViewById(R.id.list_view), "摄影师老王").findViewById(R.id.ll_item));
        final DaRenHomeActivity page = next(ranking);
        // Two fans plus this user's follow give 3.
        idleUntil("the talent's page", () -> screen(page).contains("樱花季拍摄小技巧")
                && "3".equals(text(page, R.id.tv_vermicelli_num)));
        assertEquals("2", text(page, R.id.tv_topic_num));
        assertEquals("已关注", text(page, R.id.tv_care));
        assertTrue(screen(page).contains("摄影师老王的话题"));

        // Like 樱花季拍摄小技巧 (one like so far).
        View topic = row(page.findViewById(R.id.list_view), "樱花季拍摄小技巧");
        assertEquals("1", ((TextView) topic.findViewById(R.id.tv_zan_num)).getText().toString());
        tap(topic.findViewById(R.id.ll_zan));
        idleUntil("liked", () -> "2".equals(((TextView) row(page.findViewById(R.id.list_view), "樱花季拍摄小技巧")
                .findViewById(R.id.tv_zan_num)).getText().toString()));
        // Two like rows for topic 104: the one already there plus this one.
        assertEquals(2, server.where("social_likes", "topicid", "104").size());

        // Unfollow on the page; the ranking's row follows.
        tap(laidOut(page).findViewById(R.id.tv_care));
        // The unfollow takes fans from 3 back to 2 and turns the button back to 关注.
        idleUntil("unfollowed", () -> "关注".equals(text(page, R.id.tv_care)) && "2".equals(text(page, R.id.tv_vermicelli_num)));
        assertNull(follow("talent-1"));
        // The ranking behind the page must also show 关注 for the same talent.
        idleUntil("the ranking's row", () -> "关注".equals(care(row(ranking.findViewById(R.id.list_view), "摄影师老王"))));
    }

    /**
     * Scans ME's follow rows for the talent's aunionid; null means no follow, which the unfollow
     * check relies on.
     */
    private Map<String, Object> follow(String talent) {
        for (Map<String, Object> f : server.where("social_follows", "unionid", ME)) {
            if (talent.equals(f.get("aunionid"))) {
                return f;
            }
        }
        return null;
    }

    private static String care(View row) {
        return ((TextView) row.findViewById(R.id.tv_care)).getText().toString();
    }

    /**
     * Lays the page out before each read so the value is taken from the latest bind.
     */
    private static String text(DaRenHomeActivity page, int id) {
        return ((TextView) laidOut(page).findViewById(id)).getText().toString();
    }
}
