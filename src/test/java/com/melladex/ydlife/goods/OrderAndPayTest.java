/*
 * These Robolectric tests drive the goods checkout end to end, from the buy popup or the cart,
 * through MakeGoodOrderActivity, to the pay popup. Each test signs in and then reaches the order
 * screen, either through buyNow or by starting it with cart ids. It picks a delivery way, taps
 * pay, and checks the rows written to the `server` tables and the total shown in the popup.
 * Alipay's result is read from a static field on PayTask that answer() writes. The @After hook
 * writes UNPAID back, so a paid answer set by one test never carries into the next.
 */
package com.melladex.ydlife.goods;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.pay.zfbold.PayZFBOLDActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.goods.MakeGoodOrderActivity;
import com.melladex.ydlife.ui.goods.PayFinishActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy now and cart checkout → confirm order → the stand-in's order → the pay popup → Alipay / WeChat. */
@RunWith(RobolectricTestRunner.class)
public class OrderAndPayTest extends GoodsTestSupport {

    /**
     * Default Alipay result string. Tests that leave it alone take the app's unpaid path; it is
     * restored after every test because the field it goes into is static.
     */
    private static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    @After
    public void unpaidAgain() throws Exception {
        // Runs after each test so that a paid answer set by a test cannot outlive that test.
        answer(UNPAID);
    }

    /** Sets what the Alipay stand-in answers (only tests do this). */
    private static void answer(String a) throws Exception {
        // The field is looked up by name and is static, so set(null, a) below writes it with no
        // instance. setAccessible lets the write go through whatever the field's access modifier
        // is.
        Field f = Class.forName("com.alipay.sdk.app.PayTask").getDeclaredField("answer");
        f.setAccessible(true);
        f.set(null, a);
    }

    /** The key ECardActivity hands back for a redeem code: md5(md5(upper-cased code)). */
    private static String key(String code) throws Exception {
        // Upper-casing before hashing makes "YD5M7N3R" and "yd5m7n3r" give the same key, which the
        // first test relies on to hand one card over twice.
        return md5(md5(code.toUpperCase()));
    }

    private static String md5(String s) throws Exception {
        byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // The signum 1 keeps the digest positive, so no minus sign appears. %032x left-pads with
        // zeros, so a digest whose first byte is 0 still yields 32 hex digits.
        return String.format("%032x", new java.math.BigInteger(1, d));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A null quantity leaves the popup's own default in the field. The returned screen is the
     * activity that the details page started.
     */
    private MakeGoodOrderActivity buyNow(String goodsid, int type, String quantity) {
        GoodsDetailsActivity d = details(goodsid, type);
        click(d, R.id.btn_pay_good);
        EditText sum = popup().getContentView().findViewById(R.id.et_goods_sum);
        if (quantity != null) {
            sum.setText(quantity);
        }
        tapInPopup(R.id.btn_order);
        return next(d);
    }

    @Test
    public void buyNowWithAnECardAndAlipayLeavesTheOrderUnpaid() throws Exception {
        signIn("13800000401", "101", "光谷花园");
        address("13800000401");
        GoodsDetailsActivity d = details("1", 0);
        click(d, R.id.btn_pay_good);
        ((EditText) popup().getContentView().findViewById(R.id.et_goods_sum)).setText("6");
        tapInPopup(R.id.btn_order);
        // A quantity of 6 is refused with a toast that 5 more may be bought. The popup stays open,
        // so its quantity field is reused below.
        assertEquals("您还可以购买5份", toast());

        ((EditText) popup().getContentView().findViewById(R.id.et_goods_sum)).setText("2");
        tapInPopup(R.id.btn_order);
        final MakeGoodOrderActivity o = next(d);
        // Order data arrives asynchronously, so the test polls until it shows. Two units at 59.90
        // give 119.80.
        idleUntil("the order data", () -> screen(o).contains("x2") && screen(o).contains("119.80"));
        String s = screen(o);
        assertTrue(s, s.contains("确认订单") && s.contains("收货人: 王五") && s.contains("湖北省武汉市洪山区光谷花园3栋2单元501")
                && s.contains("易达自营店") && s.contains("有机大米 5kg") && s.contains("￥59.90"));

        // Both pay and the e-card row refuse with the same toast until a delivery way has been
        // picked.
        click(o, R.id.btn_goods_pay);
        assertEquals("请选择配送方式", toast());
        click(o, R.id.ll_select_e);
        assertEquals("请选择配送方式", toast());
        click(o, R.id.ll_send_type);
        pickInPopup("配送到家");
        assertEquals("满99免费配送", text(o, R.id.tv_send_type_desc));
        assertEquals("0", text(o, R.id.make_good_deliveryfee));   // 119.80 reaches the free-delivery amount
        assertEquals("119.80", text(o, R.id.all_goods_money));

        click(o, R.id.ll_select_e);
        Intent ecard = shadowOf(o).getNextStartedActivity();
        assertEquals("ECardActivity", ecard.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // A key list naming the same 50.00 card twice: the screen deducts what it is handed, the stand-in
        // counts the card once.
        shadowOf(o).receiveResult(ecard, 101, new Intent()
                .putExtra("cardkeys", key("YD5M7N3R") + "," + key("yd5m7n3r")).putExtra("cutMoney", "100.00"));
        assertEquals("已抵扣100.00", text(o, R.id.tv_ecard_money));
        // The screen subtracts the handed cutMoney as given: 119.80 − 100.00 = 19.80.
        assertEquals("19.80", text(o, R.id.all_goods_money));

        ((EditText) o.findViewById(R.id.et_distribution)).setText("放门口");
        click(o, R.id.btn_goods_pay);
        // The server's total counts the duplicated card only once: 119.80 − 50.00 = 69.80.
        idleUntil("the pay popup", () -> popup() != null && popup().isShowing()
                && texts(popup().getContentView()).contains("￥69.80"));
        // `order` is the live row map, so the pay_status check at the end sees any later write to
        // it.
        Map<String, Object> order = server.first("orders", "unionid", "test-13800000401");
        assertEquals("goods", order.get("ordertype"));
        assertEquals("69.80", order.get("payfee"));
        assertEquals("放门口", order.get("mark"));
        assertEquals("0", order.get("pay_status"));
        // The card's 50.00 is used up by this order.
        assertEquals("0.00", server.first("shop_ecards", "code", "YD5M7N3R").get("cardbalance"));
        assertEquals("98", server.first("goods", "goodsid", "1").get("stock"));

        // Alipay answers unpaid: the app takes its unpaid path to the orders awaiting payment.
        tapInPopup(R.id.ll_pay_zfb);
        PayZFBOLDActivity pay = next(o);
        // Waits until the pay activity has finished and the order screen has started its next
        // activity, which is the unpaid path.
        idleUntil("the unpaid answer", () -> pay.isFinishing() && nextName(o) != null);
        Intent orders = shadowOf(o).getNextStartedActivity();
        assertEquals("GoodsOrderActivity", orders.getComponent().getClassName().replaceAll(".*\\.", ""));
        // item_position 1 selects the awaiting-payment list.
        assertEquals(1, orders.getIntExtra("item_position", -1));
        assertTrue(o.isFinishing());
        assertEquals("0", order.get("pay_status"));
    }

    @Test
    public void aCardTakenBackIsNotCharged() throws Exception {
        signIn("13800000404", "101", "光谷花园");
        address("13800000404");
        final MakeGoodOrderActivity o = buyNow("1", 0, "2");
        idleUntil("the order data", () -> screen(o).contains("x2") && screen(o).contains("119.80"));
        click(o, R.id.ll_send_type);
        pickInPopup("配送到家");
        click(o, R.id.ll_select_e);
        Intent ecard = shadowOf(o).getNextStartedActivity();
        // Request code 101 applies the card; the empty result with code 102 right after withdraws
        // it.
        shadowOf(o).receiveResult(ecard, 101, new Intent().putExtra("cardkeys", key("YD5M7N3R")).putExtra("cutMoney", "50.00"));
        // 不使用 on the card screen: the order pays in full and the card keeps its balance.
        shadowOf(o).receiveResult(ecard, 102, new Intent());
        // With the card withdrawn, the full 119.80 remains to be paid.
        assertEquals("119.80", text(o, R.id.all_goods_money));
        click(o, R.id.btn_goods_pay);
        idleUntil("the pay popup", () -> popup() != null && popup().isShowing());
        assertEquals("119.80", server.first("orders", "unionid", "test-13800000404").get("payfee"));
        assertEquals("50.00", server.first("shop_ecards", "code", "YD5M7N3R").get("cardbalance"));
    }

    @Test
    public void cartCheckoutPlacesOneOrderPerShopAndWeChatIsNotInstalled() {
        signIn("13800000402", "101", "光谷花园");
        address("13800000402");
        // Two cart rows, for goods 1 and 3, are passed to the order screen as one comma-separated
        // cartids extra.
        cart("13800000402", "701", "1", "1");
        cart("13800000402", "702", "3", "2");
        final MakeGoodOrderActivity o = start(MakeGoodOrderActivity.class, new Intent().putExtra("cartids", "701,702"));
        idleUntil("the shops", () -> screen(o).contains("鲜果园") && screen(o).contains("有机大米 5kg"));
        // 59.90 + 51.60 = 111.50, the sum of both shops' goods before delivery.
        assertEquals("111.50", text(o, R.id.tv_good_money));
        assertTrue(screen(o).contains("收货人: 王五"));

        // Another address, picked from the address list.
        Map<String, Object> other = new java.util.LinkedHashMap<>(server.first("addresses", "addressid", "501"));
        other.put("addressid", "502");
        other.put("consignee", "李四");
        other.put("isdefault", "0");
        server.table("addresses").add(other);
        click(o, R.id.lay_addr);
        final android.app.Activity addresses = next(o);
        idleUntil("the address list", () -> screen(addresses).contains("李四"));
        row(addresses.getWindow().getDecorView(), "李四").performClick();
        // Idling delivers the picked address back to the order screen before the checks below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(addresses.isFinishing());
        assertTrue(screen(o).contains("收货人: 李四"));

        click(o, R.id.btn_goods_pay);
        assertEquals("请选择配送方式", toast());
        // Each shop row has its own send-type control, and each must be set before pay is
        // accepted.
        row(o.getWindow().getDecorView(), "易达自营店").findViewById(R.id.ll_send_type).performClick();
        pickInPopup("配送到家");
        // Lays the screen out again so the next shop row can be found.
        layout(o);
        ((EditText) row(o.getWindow().getDecorView(), "鲜果园").findViewById(R.id.et_distribution)).setText("下午送");
        row(o.getWindow().getDecorView(), "鲜果园").findViewById(R.id.ll_send_type).performClick();
        pickInPopup("配送到家");
        layout(o);
        assertEquals("6", text(o, R.id.tv_good_send_fee));          // 59.90 < 99 pays 6; 51.60 >= 50 is free
        click(o, R.id.btn_goods_pay);
        idleUntil("the pay popup", () -> popup() != null && popup().isShowing() && texts(popup().getContentView()).contains("￥"));
        List<Map<String, Object>> orders = server.where("orders", "unionid", "test-13800000402");
        assertEquals(2, orders.size());
        // 59.90 + 6 delivery = 65.90 for the first shop. The second shop's 51.60 carries no fee.
        assertEquals("65.90", orders.get(0).get("order_amount"));
        assertEquals("51.60", orders.get(1).get("order_amount"));
        assertEquals("下午送", orders.get(1).get("mark"));
        assertEquals("李四", orders.get(0).get("username"));
        // Checkout removes the user's cart rows.
        assertTrue(server.where("goods_cart", "unionid", "test-13800000402").isEmpty());
        // The popup shows both orders together: 65.90 + 51.60 = 117.50.
        assertTrue(texts(popup().getContentView()), texts(popup().getContentView()).contains("￥117.50"));

        // Under Robolectric no WeChat client is present, so its activity toasts and finishes while
        // the order screen stays open.
        tapInPopup(R.id.ll_pay_wx);
        android.app.Activity wx = next(o);
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(wx.isFinishing());
        assertFalse(o.isFinishing());
    }

    @Test
    public void aPaidGroupOrderReachesPayFinishWithItsLinks() throws Exception {
        signIn("13800000403", "101", "光谷花园");
        address("13800000403");
        // Type 1 opens the group goods; a null quantity keeps the default of one.
        final MakeGoodOrderActivity o = buyNow("12", 1, null);
        idleUntil("the order data", () -> screen(o).contains("电饭煲 4L") && screen(o).contains("x1"));
        // The e-card row is hidden for this order.
        assertEquals(android.view.View.GONE, o.findViewById(R.id.ll_select_e).getVisibility());
        click(o, R.id.ll_send_type);
        pickInPopup("到店自提");
        assertEquals("光谷花园南门易达便利店", text(o, R.id.tv_send_type_desc));
        click(o, R.id.btn_goods_pay);
        idleUntil("the pay popup", () -> popup() != null && popup().isShowing()
                && texts(popup().getContentView()).contains("￥259.00"));
        assertEquals("group", server.first("orders", "unionid", "test-13800000403").get("ordertype"));

        // The paid answer must be set before the Alipay row is tapped, because the pay activity
        // reads it when it runs.
        answer("resultStatus={9000};memo={};result={}");
        tapInPopup(R.id.ll_pay_zfb);
        // The started Alipay activity is taken off the queue, so the next one read is the finish
        // screen.
        next(o);
        idleUntil("the paid answer", () -> nextName(o) != null);
        final PayFinishActivity done = next(o);
        idleUntil("the share info", () -> server.log().stream().anyMatch(l -> l.startsWith("GetShareOrderGoodInfo")));
        // Idling after the share-info request lets its result reach the finish screen before the
        // screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String s = screen(done);
        assertTrue(s, s.contains("付款成功") && s.contains("实付款: ￥259.0") && s.contains("收货人:王五")
                && s.contains("湖北省武汉市洪山区光谷花园3栋2单元501"));

        click(done, R.id.tv_check_order);
        Intent orders = shadowOf(done).getNextStartedActivity();
        assertEquals(1, orders.getIntExtra("item_position", -1));     // the group still lacks 45 members
        click(done, R.id.tv_back);
        assertEquals("EasyBuyActivity", nextName(done));
        // Takes the started intent off the queue so it does not linger for later reads.
        shadowOf(done).getNextStartedActivity();
        click(done, R.id.tv_share);
        assertTrue(popup().isShowing());
    }
}
