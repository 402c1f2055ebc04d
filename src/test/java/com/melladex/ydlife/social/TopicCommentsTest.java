/*
 * Opens the first hot topic from 达人秀 and checks its detail screen, then works the comment dialog,
 * which is looked up by the fragment tag commentDialog. The first test sends an empty comment and
 * expects a toast while the dialog stays open. It then posts a real comment, sees the count go
 * from 2 to 3, and finds the comment row stored for topic 101. The second test recreates the
 * detail activity while the dialog is open and checks that the rebuilt dialog still posts.
 */
package com.melladex.ydlife.social;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.social.HotTopicDetailActivity;
import com.melladex.ydlife.ui.serve.social.TalentShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 达人秀 > a hot topic: the topic with its comments; the comment dialog refuses an empty comment and posts one. */
@RunWith(RobolectricTestRunner.class)
public class TopicCommentsTest extends SocialTestSupport {

    @Test
    public void aHotTopicShowsItsCommentsAndTakesANewOne() {
        TalentShowActivity show = tapHotTopic("13800000601");
        final HotTopicDetailActivity detail = next(show);
        idleUntil("the topic and its comments", () -> screen(detail).contains("雾气还没散")
                && screen(detail).contains("我也常去那里跑步。"));
        String shown = screen(detail);
        assertTrue(shown.contains("摄影师老王") && shown.contains("拍得真好！") && shown.contains("美食家小李"));
        // The count starts at 2 and must read 3 once the new comment has been posted.
        assertEquals("2", text(detail, R.id.tv_comment_num));

        tap(laidOut(detail).findViewById(R.id.ll_comment));
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("commentDialog");
        tap(dialog.getDialog().findViewById(R.id.btn_send));
        assertEquals("请输入您的评论", toast());
        // An empty text is refused without closing the dialog, so the same dialog takes the real
        // comment next.
        assertTrue(dialog.getDialog().isShowing());

        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("周末一起去拍吧");
        tap(dialog.getDialog().findViewById(R.id.btn_send));
        idleUntil("the new comment", () -> screen(detail).contains("周末一起去拍吧") && "3".equals(text(detail, R.id.tv_comment_num)));
        Map<String, Object> comment = server.first("social_comments", "content", "周末一起去拍吧");
        assertEquals("101", comment.get("topicid"));
        assertEquals("test-13800000601", comment.get("unionid"));
    }

    @Test
    public void aCommentDialogRestoredAfterARotationStillPosts() {
        TalentShowActivity show = tapHotTopic("13800000602");
        // The intent that 达人秀 started is replayed through Robolectric.buildActivity, so the test
        // holds a controller it can recreate.
        Intent intent = shadowOf(show).getNextStartedActivity();
        ActivityController<HotTopicDetailActivity> controller = Robolectric.buildActivity(HotTopicDetailActivity.class, intent).setup();
        idleUntil("the topic", () -> screen(controller.get()).contains("雾气还没散"));
        tap(laidOut(controller.get()).findViewById(R.id.ll_comment));

        // The system rebuilds the screen and the open dialog, without newInstance.
        final HotTopicDetailActivity rotated = controller.recreate().get();
        // The dialog has to be looked up again in the recreated activity's fragment manager,
        // because the one opened earlier belonged to the destroyed instance.
        DialogFragment dialog = (DialogFragment) rotated.getFragmentManager().findFragmentByTag("commentDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("转过屏也能评论");
        tap(dialog.getDialog().findViewById(R.id.btn_send));
        idleUntil("the new comment", () -> screen(rotated).contains("转过屏也能评论"));
        // The comment still lands on topic 101, so the rebuilt dialog knows its topic without
        // newInstance being called.
        assertEquals("101", server.first("social_comments", "content", "转过屏也能评论").get("topicid"));
    }

    /** Signs in, opens 达人秀 and taps its first hot topic. */
    private TalentShowActivity tapHotTopic(String phone) {
        signIn(phone, "101", "光谷花园");
        final TalentShowActivity show = start(TalentShowActivity.class);
        // The hot list fills in later, so the tap waits until a row titled 清晨的东湖绿道 exists.
        idleUntil("hot topics", () -> textView(laidOut(show).findViewById(R.id.recycler_hot), "清晨的东湖绿道") != null);
        tap(show.findViewById(R.id.recycler_hot), "清晨的东湖绿道");
        return show;
    }

    private static String text(HotTopicDetailActivity detail, int id) {
        return ((TextView) laidOut(detail).findViewById(id)).getText().toString();
    }
}
