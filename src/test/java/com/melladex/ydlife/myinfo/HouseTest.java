/*
 * These tests cover 房产信息. The first adds a house through the form's chain of pickers, then edits
 * the saved row and deletes it, checking the `houses` table each time. The second seeds a house
 * and starts from the Home tab's property-fee entry. It checks that the house list opens in pick
 * mode and that a tapped row starts PayPropertyActivity with the house id.
 */
package com.melladex.ydlife.myinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.AddNewHouseActivity;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 房产信息: add a house level by level, edit and delete it; pick one for the property fee from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest extends MyInfoTestSupport {

    @Test
    public void addEditAndDeleteAHouse() throws Exception {
        signIn("13800000017", "101", "光谷花园");
        TabsActivity tabs = mineTab();
        tapGrid(tabs, "房产信息");
        final MyHouseActivity list = next(tabs);
        assertShows(list, "我的房产信息");
        click(list, R.id.btn);
        AddNewHouseActivity form = next(list);

        // Save checks the province first.
        click(form, R.id.btn_save);
        assertEquals("请选择您所在的省份", toast());
        click(form, R.id.ll_provence);
        pick(form, "湖北省");
        click(form, R.id.ll_city);
        pick(form, "武汉市");
        click(form, R.id.ll_area);
        pick(form, "洪山区");
        // The unit cannot be picked before the building.
        click(form, R.id.ll_unit);
        assertEquals("请选择您所在的楼栋号", toast());
        click(form, R.id.ll_shequ);
        pick(form, "光谷花园");
        click(form, R.id.ll_hours);
        pick(form, "1栋");
        click(form, R.id.ll_unit);
        pick(form, "1单元");
        click(form, R.id.ll_floor);
        pick(form, "2层");
        click(form, R.id.btn_save);
        // With every level but the room set, save asks for the room.
        assertEquals("请选择您所在的门牌号", toast());
        click(form, R.id.ll_room);
        pick(form, "201");
        click(form, R.id.btn_save);
        idleUntil("the save", form::isFinishing);
        assertEquals("添加房产成功", toast());
        Map<String, Object> house = server.first("houses", "unionid", "test-13800000017");
        // `house` is the live server row, so the room edit below shows up in it.
        assertEquals("1栋", house.get("house"));

        back(list);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recly_view);
        idleUntil("the house", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("湖北省武汉市洪山区光谷花园1栋1单元2层201"));

        rows(rows)[0].findViewById(R.id.lay_edit).performClick();
        AddNewHouseActivity edit = next(list);
        assertShows(edit, "编辑房产");
        click(edit, R.id.ll_room);
        // Only the room changes; the edit is saved to the same row.
        pick(edit, "202");
        click(edit, R.id.btn_save);
        idleUntil("the edit", edit::isFinishing);
        assertEquals("编辑房产成功", toast());
        assertEquals("202", house.get("room"));

        rows(rows)[0].findViewById(R.id.ll_delete).performClick();
        // Idling first brings up the confirm dialog; the row is removed only after the dialog's
        // positive button.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog(DialogInterface.BUTTON_POSITIVE);
        idleUntil("the list after delete", () -> rows.getAdapter().getItemCount() == 0);
        assertTrue(server.where("houses", "unionid", "test-13800000017").isEmpty());
    }

    @Test
    public void pickAHouseForThePropertyFee() {
        signIn("13800000018", "101", "光谷花园");
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("houseid", "h1");
        h.put("unionid", "test-13800000018");
        h.put("communityname", "光谷花园");
        h.put("house", "2栋");
        h.put("unit", "1单元");
        h.put("floor", "1层");
        h.put("room", "101");
        server.table("houses").add(h);

        final TabsActivity tabs = start(TabsActivity.class);
        // Lays out the tab screen so its property-fee entry can be tapped.
        layout(tabs.getWindow().getDecorView());
        tabs.findViewById(R.id.ll_home_fee).performClick();
        // The list opens asynchronously, so the test waits until it is the next started activity.
        idleUntil("the house list", () -> "MyHouseActivity".equals(nextName(tabs)));
        final MyHouseActivity list = next(tabs);
        assertShows(list, "请选择房产");
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recly_view);
        idleUntil("the house", () -> rows.getAdapter().getItemCount() == 1);
        // In pick mode, tapping a row starts PayPropertyActivity with the house id and sign 2
        // instead of editing the row.
        rows(rows)[0].performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith("PayPropertyActivity"));
        assertEquals("h1", pay.getStringExtra("id"));
        assertEquals(2, pay.getIntExtra("sign", 0));
    }
}
