/*
 * Checks that tapping a topic's two thumbnails sends both picture URLs to the full-screen pager,
 * whose indicator follows the page and whose page tap finishes it. The intent is peeked to read
 * its list extra before next() starts that same intent, so the peek must come first.
 */
package com.melladex.ydlife.social;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.melladex.ydlife.ui.serve.social.TalentShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's thumbnails open its pictures full screen; swipe through them, a tap closes. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPicturesTest extends SocialTestSupport {

    @Test
    public void aTopicsPicturesOpenFullScreen() {
        signIn("13800000801", "101", "光谷花园");
        final TalentShowActivity show = start(TalentShowActivity.class);
        // Polls the laid-out list until the topic's text view exists, since topics come in after
        // replies.
        idleUntil("the topics", () -> textView(laidOut(show).findViewById(R.id.recycler_all), "清晨的东湖绿道") != null);
        View pictures = row(show.findViewById(R.id.recycler_all), "清晨的东湖绿道").findViewById(R.id.lay_content_tupian);
        assertEquals(2, ((android.view.ViewGroup) pictures).getChildCount());
        tap(pictures);
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) shadowOf(show).peekNextStartedActivity().getSerializableExtra("list");
        assertEquals("http://service.example/img/topic101b.png", urls.get(1));
        final ViewPagerActivity full = next(show);

        TextView indicator = (TextView) full.findViewById(R.id.tv_indicator);
        assertEquals("1/2", indicator.getText().toString());
        ViewPager pager = (ViewPager) full.findViewById(R.id.view_pager);
        // Paging without animation moves straight to the second page, so the indicator reads 2/2
        // at once.
        pager.setCurrentItem(1, false);
        assertEquals("2/2", indicator.getText().toString());
        laidOut(full);
        // The page on screen is the child whose left edge equals the pager's scroll offset;
        // tapping it finishes the activity.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(i));
            }
        }
        assertTrue(full.isFinishing());
    }
}
