/*
 * Drives a refund through the goods-order screens. An owner opens their orders from the Mine tab
 * and is refused on an order flagged as paid with an e-card. A second order then goes through the
 * pre-refund screen and the refund form to the refund details. The form's two wheel dialogs are
 * answered by pick, which relies on wheel to find the picker. At the end the order is read back
 * from the server's data to check that its goods line is marked for return.
 */
package com.melladex.ydlife.orders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.ApplyForReturnOrderActivity;
import com.melladex.ydlife.ui.goods.order.ApplyForReturnOrderBeforeActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.goods.order.RetundOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RefundTest extends OrdersTestSupport {

    @Test
    public void requestARefundAndSeeItsDetails() {
        owner("13800000131");
        // An order paid partly with an e-card can't be refunded.
        order("orderid", "102").put("isUseECard", 1);
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_good_order);
        GoodsOrderActivity orders = next(tabs);
        // Both order pages must have loaded before tapping, since the refused order sits on page 2
        // and the refundable one on page 4.
        idleUntil("orders", () -> pageText(orders, 4).contains("东北大米 10kg") && pageText(orders, 2).contains("申请退款"));
        tap(page(orders, 2), "申请退款");
        // Checked at once, with no wait, so the refusal toast must already be up when the tap
        // returns.
        assertEquals("该订单使用了e卡抵扣，无法申请退款！", toast());

        tap(page(orders, 4), "申请退款");
        ApplyForReturnOrderBeforeActivity before = next(orders);
        assertTrue(screen(before).contains("东北大米 10kg"));
        click(before, R.id.ll_return_money);
        ApplyForReturnOrderActivity apply = next(before);
        idleUntil("the refund limit", () -> screen(apply).contains("最多￥89.00，含发货邮费￥0.00"));

        // The form checks its fields in order: with nothing chosen it asks for the reason first,
        // and only once a reason is set does it ask for the goods state.
        click(apply, R.id.btn_post);
        assertEquals("请选择退款原因", toast());
        click(apply, R.id.lay_return_reason);
        pick(2);
        assertEquals("商品破损", ((TextView) apply.findViewById(R.id.tv_return_reason)).getText().toString());
        click(apply, R.id.btn_post);
        assertEquals("请选择货物状态", toast());
        click(apply, R.id.lay_goods_type);
        pick(1);
        ((EditText) apply.findViewById(R.id.et_return_remark)).setText("外包装压坏");
        click(apply, R.id.btn_post);
        idleUntil("submitted", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已提交您的申请") != null);
        // The positive button of the confirmation dialog is what leads on to the refund details
        // screen.
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        RetundOrderDetailsActivity details = next(apply);
        idleUntil("refund details", () -> screen(details).contains("退款审核中"));
        String d = screen(details);
        // The details screen shows the reason and the remark joined by a semicolon, next to the
        // same 89.00 limit the form showed.
        assertTrue(d, d.contains("商品破损;外包装压坏") && d.contains("￥89.00") && d.contains("YD2026030107000104"));
        @SuppressWarnings("unchecked")
        Map<String, Object> line = ((List<Map<String, Object>>) order("orderid", "104").get("ordergoods")).get(0);
        assertEquals("1", line.get("return_state"));
    }

    /** Turns the picker on top to an item and confirms it. */
    private static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        // The index goes to the first NumberPicker found in the newest dialog, and 确定 in that same
        // dialog confirms it.
        wheel(root).setValue(index);
        tap(root, "确定");
    }

    /**
     * Walks the tree depth-first, trying children in index order, and returns the first
     * NumberPicker met, or null when the tree has none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
