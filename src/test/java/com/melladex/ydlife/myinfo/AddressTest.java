/*
 * These tests cover 收货地址 through its list and form screens, checking what the `addresses` table
 * holds after each step. The first test walks the add form's checks in the order it makes them,
 * then saves and edits the same row. The second test seeds two rows with address(), moves the
 * default between them, and deletes one. The third opens the list from an order screen, where
 * tapping a row returns that address instead of editing it. The rows that address() returns are
 * the live maps inside the table, so later asserts see the app's updates.
 */
package com.melladex.ydlife.myinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.MakeGoodOrderActivity;
import com.melladex.ydlife.ui.myinfo.AddNewArddessActivity;
import com.melladex.ydlife.ui.myinfo.MyAddrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 收货地址: add with the form's checks and edit; set the default and delete; pick one for checkout. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MyInfoTestSupport {

    @Test
    public void addWithTheFormChecksThenEdit() throws Exception {
        signIn("13800000014", "101", "光谷花园");
        TabsActivity tabs = mineTab();
        tapGrid(tabs, "收货地址");
        final MyAddrActivity list = next(tabs);
        click(list, R.id.btn);
        AddNewArddessActivity form = next(list);
        assertShows(form, "添加地址");

        // The city cannot be chosen before the province.
        click(form, R.id.ll_city);
        assertEquals("请选择您所在的省份", toast());
        // Save checks the community first, before any text field.
        click(form, R.id.btn_save);
        assertEquals("请选择您所在的社区", toast());
        click(form, R.id.ll_provence);
        pick(form, "湖北省");
        click(form, R.id.ll_city);
        pick(form, "武汉市");
        click(form, R.id.ll_area);
        pick(form, "洪山区");
        click(form, R.id.ll_shequ);
        pick(form, "光谷花园");

        click(form, R.id.btn_save);
        assertEquals("请输入收货人姓名", toast());
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.eidt_phone)).setText("1380000");
        click(form, R.id.btn_save);
        assertEquals("请输入正确的手机号", toast());
        ((EditText) form.findViewById(R.id.eidt_phone)).setText("13800000014");
        click(form, R.id.btn_save);
        assertEquals("请填写详细地址", toast());
        ((EditText) form.findViewById(R.id.edit_address)).setText("3栋2单元");
        // Ticking iv_choose makes the new address the default, which is why isdefault is "1"
        // below.
        click(form, R.id.iv_choose);
        click(form, R.id.btn_save);
        idleUntil("the save", form::isFinishing);
        assertEquals("添加地址成功", toast());
        Map<String, Object> saved = server.first("addresses", "consignee", "张三");
        assertEquals("101", saved.get("communityid"));
        assertEquals("1", saved.get("isdefault"));

        // Returning to the list makes it reload and show the new row.
        back(list);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_view);
        idleUntil("the new address", () -> rows.getAdapter().getItemCount() == 1);
        assertShows(list, "湖北省武汉市洪山区光谷花园3栋2单元");

        rows(rows)[0].findViewById(R.id.lay_edit).performClick();
        AddNewArddessActivity edit = next(list);
        assertShows(edit, "编辑地址");
        // The default toggle is hidden when editing.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_set_default).getVisibility());
        ((EditText) edit.findViewById(R.id.edit_address)).setText("5栋1单元");
        click(edit, R.id.btn_save);
        idleUntil("the edit", edit::isFinishing);
        assertEquals("编辑地址成功", toast());
        // One row for this user shows that the edit changed the saved row rather than adding
        // another.
        assertEquals(1, server.where("addresses", "unionid", "test-13800000014").size());
        // `saved` is the same map as the server row, so the edit shows up in it.
        assertEquals("5栋1单元", saved.get("address"));
    }

    @Test
    public void setTheDefaultAndDelete() {
        signIn("13800000015", "101", "光谷花园");
        Map<String, Object> home = address("a1", "13800000015", "张三", "1");
        Map<String, Object> work = address("a2", "13800000015", "李四", "0");
        TabsActivity tabs = mineTab();
        tapGrid(tabs, "收货地址");
        final MyAddrActivity list = next(tabs);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_view);
        idleUntil("the addresses", () -> rows.getAdapter().getItemCount() == 2);

        // Making the second row the default clears the flag on the first.
        rows(rows)[1].findViewById(R.id.ll_set_default).performClick();
        idleUntil("the new default", () -> "1".equals(work.get("isdefault")));
        assertEquals("0", home.get("isdefault"));

        // Deleting the first row leaves only a2.
        rows(rows)[0].findViewById(R.id.ll_delete).performClick();
        idleUntil("the list after delete", () -> rows.getAdapter().getItemCount() == 1);
        List<Map<String, Object>> left = server.where("addresses", "unionid", "test-13800000015");
        assertEquals(1, left.size());
        assertEquals("a2", left.get(0).get("addressid"));
        assertTrue(texts(rows).contains("李四"));
    }

    @Test
    public void pickOneForCheckout() {
        signIn("13800000016", "101", "光谷花园");
        address("a1", "13800000016", "张三", "1");
        address("a2", "13800000016", "李四", "0");
        GoodsBean goods = new GoodsBean();
        goods.setGoodsid("1");
        goods.setGoodsname("有机大米 5kg");
        goods.setShowprice("59.90");
        goods.setShopid("1");
        Intent intent = new Intent().putExtra("goodsBean", goods).putExtra("payNum", 1).putExtra("type", 0);
        final MakeGoodOrderActivity order = start(MakeGoodOrderActivity.class, intent);
        idleUntil("the default address", () -> text(order, R.id.tv_name).contains("张三"));

        click(order, R.id.lay_addr);
        final MyAddrActivity list = next(order);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_view);
        idleUntil("the addresses", () -> rows.getAdapter().getItemCount() == 2);
        // From checkout, tapping a row finishes the list and hands that address to the order
        // screen.
        rows(rows)[1].performClick();
        assertTrue(list.isFinishing());
        idleUntil("the picked address", () -> text(order, R.id.tv_name).contains("李四"));
    }

    /**
     * Builds an address row the way the server stores it. The unionid is "test-" plus the phone,
     * matching the signed-in user. The map is added to the table and returned, so callers can
     * watch the app's writes to it.
     */
    private Map<String, Object> address(String id, String phone, String name, String isdefault) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("addressid", id);
        a.put("unionid", "test-" + phone);
        a.put("consignee", name);
        a.put("mobile", phone);
        a.put("provincename", "湖北省");
        a.put("cityname", "武汉市");
        a.put("districtname", "洪山区");
        a.put("communityid", "101");
        a.put("communityname", "光谷花园");
        a.put("address", "1栋");
        a.put("isdefault", isdefault);
        server.table("addresses").add(a);
        return a;
    }
}
