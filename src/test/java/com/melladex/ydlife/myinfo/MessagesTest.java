/*
 * Signs a user in, opens the message center from the Mine header, enters one of its rows and
 * checks that a message's text folds and unfolds under its toggle. mineTab waits for the profile
 * reply, next picks up the activity each click started, and rows lays a list out before reading
 * its children.
 */
package com.melladex.ydlife.myinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.message.MessageActivity;
import com.melladex.ydlife.ui.message.NewMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** 消息中心 from the Mine header: its rows open the messages, whose text folds and unfolds. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends MyInfoTestSupport {

    @Test
    public void messageCenterOpensTheMessages() {
        signIn("13800000024", "101", "光谷花园");
        TabsActivity tabs = mineTab();
        tabs.findViewById(R.id.person_mess).performClick();
        NewMessageActivity center = next(tabs);
        assertShows(center, "消息中心");
        // rows returns the laid-out children in screen order, so index 2 is the third row shown;
        // the test needs the center to show at least three rows.
        rows((RecyclerView) center.findViewById(R.id.list_view))[2].performClick();
        MessageActivity messages = next(center);

        View first = rows((RecyclerView) messages.findViewById(R.id.list_view))[1];
        TextView desc = (TextView) first.findViewById(R.id.item_msg_desc);
        TextView toggle = (TextView) first.findViewById(R.id.item_msg_ec);
        assertEquals("展开", toggle.getText().toString());
        // Folded, the description is held to three lines; unfolding lifts the limit to
        // Integer.MAX_VALUE, and a second tap brings back the 展开 label.
        assertEquals(3, desc.getMaxLines());
        toggle.performClick();
        assertEquals("收起", toggle.getText().toString());
        assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
        toggle.performClick();
        assertEquals("展开", toggle.getText().toString());
    }
}
