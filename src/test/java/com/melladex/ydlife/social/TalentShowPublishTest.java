/*
 * Drives 达人秀 from the home tabs. 发布 is tapped twice: while the user has no labels it must open
 * LabelActivity, and once labels are saved it must open PushTopicActivity. Each commit is checked
 * against its refusal toasts before it succeeds. Each success is checked both on screen and in the
 * rows the server then holds.
 */
package com.melladex.ydlife.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.serve.social.LabelActivity;
import com.melladex.ydlife.ui.serve.social.PushTopicActivity;
import com.melladex.ydlife.ui.serve.social.TalentShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Home > 达人秀: its sections; 发布 sends a user without labels to 贴标签 (at most two), after which the user is
 * a talent and publishes a topic to a community with a label.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentShowPublishTest extends SocialTestSupport {

    @Test
    public void aUserTagsThemselvesThenPublishesATopic() throws Exception {
        // The server keeps this user under the unionid "test-" plus the phone, which the row
        // checks below look up.
        signIn("13800000401", "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        idleUntil("the talent show tile", () -> laidOut(tabs).findViewById(R.id.ll_talent_show) != null);
        tap(tabs.findViewById(R.id.ll_talent_show));
        // The controller is kept, not just the activity, so that the end of the test can pause and
        // resume 达人秀.
        ActivityController<TalentShowActivity> showing = nextController(tabs);
        final TalentShowActivity show = showing.get();
        idleUntil("the sections", () -> screen(show).contains("摄影师老王") && screen(show).contains("樱花季拍摄小技巧"));
        // The hottest topic (most likes and comments) ranks first; the user follows nobody yet.
        assertEquals("清晨的东湖绿道", ((TextView) row(show.findViewById(R.id.recycler_hot), "1").findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, show.findViewById(R.id.ll_my_care_topic).getVisibility());

        click(show, R.id.tv_publish);
        idleUntil("not a talent yet", () -> "LabelActivity".equals(nextName(show)));
        final LabelActivity labels = next(show);
        final ViewGroup chips = (ViewGroup) labels.findViewById(R.id.labels);
        idleUntil("the labels", () -> chips.getChildCount() == 6);
        click(labels, R.id.btn_commit);
        assertEquals("请选择标签", toast());
        // Three chips are picked so that the commit hits the limit of two. Tapping 音乐 again below
        // deselects it, which leaves 摄影 and 运动.
        tap(labels.getWindow().getDecorView(), "摄影");
        tap(labels.getWindow().getDecorView(), "运动");
        tap(labels.getWindow().getDecorView(), "音乐");
        click(labels, R.id.btn_commit);
        assertEquals("最多可选择2个标签", toast());
        tap(labels.getWindow().getDecorView(), "音乐");
        click(labels, R.id.btn_commit);
        idleUntil("labels saved", labels::isFinishing);
        // The saved ids are the two kept chips. 运动 is 3, as the topic's lableid shows later, so 摄影
        // is 1.
        assertEquals("1,3", server.first("social_talents", "unionid", "test-13800000401").get("lableids"));

        click(show, R.id.tv_publish);
        idleUntil("a talent now", () -> "PushTopicActivity".equals(nextName(show)));
        final PushTopicActivity push = next(show);
        // Each later commit fixes only the field that the last toast named. This pins the order of
        // the checks: community, then label, then title.
        click(push, R.id.btn_commit);
        assertEquals("请选择社区", toast());
        click(push, R.id.ll_select_area);
        idleUntil("the communities", () -> popupShows("凤凰新城"));
        tap(popup(), "凤凰新城");
        click(push, R.id.btn_commit);
        assertEquals("请选择标签", toast());
        click(push, R.id.ll_select_label);
        idleUntil("the labels", () -> popupShows("运动"));
        tap(popup(), "运动");
        ((EditText) push.findViewById(R.id.edit_title)).setText("晨跑打卡");
        // 晨跑打卡 has four characters, one under the minimum. The accepted title, 凤凰新城晨跑打卡, has
        // eight.
        click(push, R.id.btn_commit);
        assertEquals("请填写标题至少5个字", toast());
        ((EditText) push.findViewById(R.id.edit_title)).setText("凤凰新城晨跑打卡");
        ((EditText) push.findViewById(R.id.edit_content)).setText("今天沿河跑了五公里。");
        click(push, R.id.btn_commit);
        idleUntil("published", push::isFinishing);
        assertEquals("发布成功", toast());
        Map<String, Object> topic = server.first("social_topics", "topictitle", "凤凰新城晨跑打卡");
        assertEquals("凤凰新城", topic.get("communityname"));
        assertEquals("3", topic.get("lableid"));
        assertEquals("test-13800000401", topic.get("unionid"));

        // Back on 达人秀 the new topic leads the topics.
        showing.pause().resume();
        idleUntil("the new topic", () -> screen(show).contains("凤凰新城晨跑打卡"));
    }
}
