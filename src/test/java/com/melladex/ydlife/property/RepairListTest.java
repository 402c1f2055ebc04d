/*
 * Seeds two repairs for one user, one still pending and one finished, then checks how the property
 * hub's repairs list shows them. It checks that the 已完成 tab filters out the pending one and that
 * the finished repair's detail screen shows the right fields. It then reaches the same list from
 * the Mine tab's 报修记录 entry, where the screen drops the type tabs and the new-repair button. Both
 * visits read the same property_repairs rows, which repair() adds to the shared fake server.
 */
package com.melladex.ydlife.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.server.BackendServer;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.property.PropertyRepairActivity;
import com.melladex.ydlife.ui.serve.property.RepairDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 物业服务 > 物业报修: the user's repairs, the 已完成 tab, and a repair's detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairListTest extends PropertyTestSupport {

    @Test
    public void repairListFiltersFinishedOnesAndOpensTheDetail() {
        // r1 is pending with no picture. r2 is finished with a single image URL, so its detail
        // should show exactly one picture.
        signIn("13800000012", "101", "光谷花园");
        house("test-13800000012", "h12", "101", "光谷花园");
        repair("r1", "厨房水管漏水", "已报修", "1", "", "2026-03-01 09:00:00");
        repair("r2", "楼道灯不亮", "已完成", "2", BackendServer.image("r2photo"), "2026-03-02 10:00:00");

        final PropertyActivity hub = fromHome("物业服务");
        idleUntil("repairs open", () -> {
            click(hub, R.id.ll_wybx);
            return "PropertyRepairActivity".equals(nextName(hub));
        });
        final PropertyRepairActivity list = next(hub);
        assertTrue(texts(list.getWindow().getDecorView()).contains("物业报修"));
        // Laying out the list makes the RecyclerView bind its rows before their texts are read.
        idleUntil("both repairs", () -> texts(layout(list).getWindow().getDecorView()).contains("厨房水管漏水")
                && texts(list.getWindow().getDecorView()).contains("楼道灯不亮"));

        // The finished tab must drop r1, while r2 stays on screen to be opened.
        click(list, R.id.ll_repair_finish);
        idleUntil("finished only", () -> !texts(layout(list).getWindow().getDecorView()).contains("厨房水管漏水"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.m_recycler_view);
        rowWith(rows, "楼道灯不亮").performClick();

        final RepairDetailActivity detail = next(list);
        idleUntil("detail", () -> texts(detail.getWindow().getDecorView()).contains("楼道灯不亮"));
        String shown = texts(detail.getWindow().getDecorView());
        // The order number is built as "BX" plus the repair id, so r2 shows as BXr2. A finished
        // repair shows 维修项目: and not the 报修内容: label.
        assertTrue(shown, shown.contains("已完成") && shown.contains("维修项目:") && shown.contains("BXr2"));
        assertFalse(shown.contains("报修内容:"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.list_view)).getAdapter().getItemCount());
        // Reached from the hub, the list keeps its new-repair button. This is the contrast for the
        // records screen checked below.
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_commit).getVisibility());

        // Mine > 报修记录: the same repairs with their addresses, no tabs and no new-repair button.
        tabs.findViewById(R.id.rb_mine).performClick();
        // The Mine tab's fragment creates its view after the tap, so the test polls until person()
        // finds it.
        idleUntil("Mine tab", () -> person() != null);
        View mine = layout(person());
        RecyclerView menu = (RecyclerView) mine.findViewById(R.id.recycler_view);
        rowWith(menu, "报修记录").findViewById(R.id.ll_item).performClick();
        idleUntil("repair records", () -> "PropertyRepairActivity".equals(nextName(tabs)));
        final PropertyRepairActivity records = next(tabs);
        // Rows on the records screen show the repair's stored address, which starts with 光谷花园3栋.
        idleUntil("records", () -> texts(layout(records).getWindow().getDecorView()).contains("光谷花园3栋"));
        assertTrue(texts(records.getWindow().getDecorView()).contains("报修记录"));
        assertEquals(View.GONE, records.findViewById(R.id.ll_type).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.btn_commit).getVisibility());
    }

    /**
     * Returns the PersonFragment's view once it exists, and null until then, so callers can poll
     * on it.
     */
    private View person() {
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.melladex.ydlife.ui.fragment.PersonFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Every row belongs to user test-13800000012 and house h12. The content copies the title, and
     * the order number is "BX" plus the id.
     */
    private void repair(String id, String title, String state, String cstate, String picurl, String addtime) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("repairid", id);
        row.put("unionid", "test-13800000012");
        row.put("houseid", "h12");
        row.put("ordernum", "BX" + id);
        row.put("title", title);
        row.put("content", title);
        row.put("picurl", picurl);
        row.put("address", "湖北省武汉市洪山区光谷花园3栋2单元5层502");
        row.put("addtime", addtime);
        row.put("cstate", cstate);
        row.put("state", state);
        server.table("property_repairs").add(row);
    }
}
