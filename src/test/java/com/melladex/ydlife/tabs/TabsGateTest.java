package com.melladex.ydlife.tabs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.area.SelectAreaActivity;
import com.melladex.ydlife.ui.fragment.YdSheQuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs: the community gate (a user without a community taps 易社区, picks province, city,
 * district and community in SelectAreaActivity, confirms, and the tab opens), the tab feeds, the
 * message center reached from 我的, and the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsGateTest extends AppTestSupport {

    @Test
    public void communityGateOpensTabAfterPicking() throws Exception {
        signIn("13800000001", "", "");
        final TabsActivity tabs = start(TabsActivity.class);
        idleUntil("home title", () -> true);

        tabs.findViewById(R.id.rb_purchase).performClick();
        assertTrue(String.valueOf(nextName(tabs)).endsWith("SelectAreaActivity"));
        final SelectAreaActivity area = next(tabs);

        pick(area, R.id.ll_sheng, R.id.tv_sheng);
        pick(area, R.id.ll_shi, R.id.tv_shi);
        pick(area, R.id.ll_qu, R.id.tv_qu);
        pick(area, R.id.ll_shequ, R.id.tv_shequ);
        String community = ((TextView) area.findViewById(R.id.tv_shequ)).getText().toString();

        area.findViewById(R.id.ll_sure).performClick();
        idleUntil("area saved", area::isFinishing);
        idleUntil("community tab", () -> shown(tabs) instanceof YdSheQuFragment);

        UserBean user = new UserDBUtils(RuntimeEnvironment.getApplication()).getDbUserData();
        assertEquals(community, user.getCommunityname());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        signIn("13800000004", "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        final View home = shown(tabs).getView();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.mRecyclerView);
        idleUntil("recommended goods", () -> list.getAdapter().getItemCount() > 2);

        // A goods cell opens its details (the list's positions run two ahead of the goods).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View cell = list.getLayoutManager().findViewByPosition(2);
        cell.performClick();
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith("GoodsDetailsActivity"));
        assertEquals("1", details.getStringExtra("id"));

        // 家政服务 looks up its category and opens the goods list titled by it.
        home.findViewById(R.id.ll_jzfw).performClick();
        idleUntil("category list", () -> String.valueOf(nextName(tabs)).endsWith("GoodsListActivity"));
        Intent cat = shadowOf(tabs).getNextStartedActivity();
        assertEquals("家政服务", cat.getStringExtra("title"));
        assertEquals(31, cat.getIntExtra("indexCategoryId", 0));
    }

    /** Taps a level row, waits for the popup and taps its first entry. */
    private void pick(SelectAreaActivity area, int row, final int label) throws Exception {
        final String before = ((TextView) area.findViewById(label)).getText().toString();
        area.findViewById(row).performClick();
        final PopupWindow pop = (PopupWindow) field(area, "popupWindow");
        idleUntil("popup for " + before, pop::isShowing);
        View content = pop.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.recycler_view);
        assertTrue(list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ll_choose_no).performClick();
        idleUntil("pick shown", () -> !"点击选择".equals(((TextView) area.findViewById(label)).getText().toString()));
    }

    /** The tab fragment on show (the tabs hide the others; Glide adds a headless fragment too). */
    private static Fragment shown(TabsActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
