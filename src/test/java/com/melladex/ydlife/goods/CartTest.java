package com.melladex.ydlife.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.goods.ShopCartActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Adding to the cart through the spec popup, and the cart: rows per shop, selection, quantities, delete, checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends GoodsTestSupport {

    @Test
    public void theSpecPopupClampsTheQuantityAndAddsToTheCart() {
        UserBean user = signIn("13800000201", "101", "光谷花园");
        user.setMobile_phone("");
        new UserDBUtils(RuntimeEnvironment.getApplication()).userCreateUpdate(true, user, true);
        GoodsDetailsActivity unbound = details("1", 0);
        click(unbound, R.id.btnCartAdd);
        assertEquals("BindPhoneActivity", nextName(unbound));

        // With the phone stored again, a fresh details screen opens the spec popup.
        user.setMobile_phone("13800000201");
        new UserDBUtils(RuntimeEnvironment.getApplication()).userCreateUpdate(true, user, true);
        GoodsDetailsActivity d = details("1", 0);
        click(d, R.id.btnCartAdd);
        assertTrue(popup().isShowing());
        EditText sum = popup().getContentView().findViewById(R.id.et_goods_sum);
        // The field clamps as soon as the text changes, before any tap or looper run.
        sum.setText("500");
        assertEquals("10", sum.getText().toString());       // the per-person limit (10) is below the stock (100)
        // Plus at the limit keeps 10 and shows the limit toast; minus then gives 9.
        tapInPopup(R.id.btn_add_goods);
        assertEquals("该商品最高限购10份", toast());
        assertEquals("10", sum.getText().toString());
        tapInPopup(R.id.btn_less_goods);
        assertEquals("9", sum.getText().toString());
        tapInPopup(R.id.btn_stock);
        assertFalse(popup().isShowing());
        idleUntil("the cart row", () -> "加入购物车成功~".equals(toast()));
        assertEquals("9", server.first("goods_cart", "unionid", "test-13800000201").get("goods_number"));
    }

    @Test
    public void cartRowsPerShopSelectionQuantitiesDeleteAndCheckout() {
        signIn("13800000202", "101", "光谷花园");
        // Rows 601, 602 and 603 hold goods 1, 3 and 2; goods 1 starts at 10, its per-person limit,
        // so plus on it is refused below.
        cart("13800000202", "601", "1", "10");
        cart("13800000202", "602", "3", "1");
        cart("13800000202", "603", "2", "1");
        EasyBuyActivity shop = start(EasyBuyActivity.class);
        click(shop, R.id.ll_shop_car);
        final ShopCartActivity c = next(shop);
        idleUntil("the cart", () -> screen(c).contains("鲜果园") && screen(c).contains("新鲜苹果 2kg"));
        assertTrue(screen(c).contains("易达自营店"));
        assertTrue(screen(c).contains("有机大米 5kg"));

        // Select-all picks all three rows; the total later rises from 669.80 to 695.60, that is by
        // 25.80 for the second apple.
        click(c, R.id.btn_select);
        assertEquals("结算(3)", ((TextView) c.findViewById(R.id.pur_order_btn)).getText().toString());
        assertEquals("合计：￥669.80", ((TextView) c.findViewById(R.id.tv_pur_sum)).getText().toString());

        // Quantities: the limit, the floor, and a change the stand-in keeps.
        row(c.getWindow().getDecorView(), "有机大米 5kg").findViewById(R.id.btn_add_goods).performClick();
        assertEquals("超出限购数量,每人限购10份", toast());
        row(c.getWindow().getDecorView(), "纯牛奶 12盒").findViewById(R.id.btn_less_goods).performClick();
        assertEquals("不能再少了~", toast());
        row(c.getWindow().getDecorView(), "新鲜苹果 2kg").findViewById(R.id.btn_add_goods).performClick();
        idleUntil("the new quantity", () -> "2".equals(server.first("goods_cart", "id", "602").get("goods_number")));
        // Laying out again lets the screen bind what the reply changed before the total is read.
        layout(c);
        assertEquals("合计：￥695.60", ((TextView) c.findViewById(R.id.tv_pur_sum)).getText().toString());
        server.first("goods", "goodsid", "3").put("stock", "2");
        row(c.getWindow().getDecorView(), "新鲜苹果 2kg").findViewById(R.id.btn_add_goods).performClick();
        // The screen knew a stock of 100; the stand-in's refusal is shown.
        idleUntil("the refusal", () -> "新鲜苹果 2kg库存不足，剩余2件".equals(toast()));
        assertEquals("2", server.first("goods_cart", "id", "602").get("goods_number"));

        // Delete: nothing selected, then the milk.
        click(c, R.id.btn_select);
        click(c, R.id.pur_btn);
        assertEquals(View.VISIBLE, c.findViewById(R.id.del_order_btn).getVisibility());
        click(c, R.id.del_order_btn);
        assertEquals("请选择删除商品", toast());
        layout(c);
        // Selecting only the milk row makes the delete remove just cart row 603.
        row(c.getWindow().getDecorView(), "纯牛奶 12盒").findViewById(R.id.btn_item_select).performClick();
        click(c, R.id.del_order_btn);
        idleUntil("the delete", () -> "删除成功".equals(toast()));
        assertNull(server.first("goods_cart", "id", "603"));
        idleUntil("the reloaded cart", () -> !screen(c).contains("纯牛奶 12盒"));
        click(c, R.id.pur_btn);

        // Checkout: the stand-in refuses what is out of stock, then lets the order page open.
        click(c, R.id.pur_order_btn);
        // The reloaded cart has nothing selected, hence this refusal.
        assertEquals("请选择结算商品", toast());
        click(c, R.id.btn_select);
        server.first("goods", "goodsid", "1").put("stock", "5");
        click(c, R.id.pur_order_btn);
        idleUntil("the refusal", () -> "有机大米 5kg库存不足，剩余5件".equals(toast()));
        assertNull(nextName(c));
        server.first("goods", "goodsid", "1").put("stock", "100");
        click(c, R.id.pur_order_btn);
        idleUntil("the order page", () -> nextName(c) != null);
        // The two remaining cart row ids are passed comma-joined.
        assertEquals("601,602", org.robolectric.Shadows.shadowOf(c).getNextStartedActivity().getStringExtra("cartids"));
    }
}
