package com.melladex.ydlife.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.goods.ecard.ECardActivity;
import com.melladex.ydlife.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 使用e卡 at checkout: redeem codes, see balance and usage, remove a card, hand the deduction back to the order. */
@RunWith(RobolectricTestRunner.class)
public class ECardTest extends ShopTestSupport {

    @Test
    public void redeemSeeUsageRemoveAndConfirm() {
        signIn("13900000061", "101", "光谷花园");
        // The order screen opens it for a result, with no extras.
        final ECardActivity ecard = start(ECardActivity.class);

        // The usage rules popup.
        click(ecard, R.id.tv_see);
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        assertTrue(texts(rules.getContentView()).contains("同一张e卡不可重复兑换"));
        rules.getContentView().findViewById(R.id.btn_e_card_info_close).performClick();
        assertFalse(rules.isShowing());

        // Refusals: no code, an unknown code, an expired card.
        redeem(ecard, "");
        assertEquals("请输入兑换码", toast());
        redeem(ecard, "NOPE1234");
        idleUntil("unknown code", () -> "兑换码无效".equals(toast()));
        redeem(ecard, "ydold001");
        idleUntil("expired", () -> "该e卡已过期".equals(toast()));
        assertEquals(0, cards(ecard).getChildCount());

        // A code redeems the card: number, balance and its usage rows show.
        redeem(ecard, "yd8k2p4q");
        idleUntil("first card", () -> cards(ecard).getChildCount() == 1);
        View first = cards(ecard).getChildAt(0);
        assertEquals("E2026000001", text(first, R.id.tv_card_num));
        assertEquals("100.00", text(first, R.id.tv_account));
        assertEquals("test-13900000061", server.first("shop_ecards", "cardid", "1").get("cardunionid"));
        first.findViewById(R.id.tv_detail).performClick();
        RecyclerView usage = (RecyclerView) first.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, usage.getVisibility());
        String used = texts(row(usage, "GD202603010001"));
        assertTrue(used, used.contains("使用20.00易豆") && used.contains("剩余100.00易豆"));

        redeem(ecard, "yd8k2p4q");
        assertEquals("请勿重复兑换", toast());
        // The same code in other letter case is the same card.
        redeem(ecard, "YD8K2P4Q");
        awaitReplies();
        assertEquals("请勿重复兑换", toast());
        assertEquals(1, cards(ecard).getChildCount());
        redeem(ecard, "YD5M7N3R");
        idleUntil("second card", () -> cards(ecard).getChildCount() == 2);
        assertEquals("150.00", text(ecard, R.id.all_goods_money));

        // Removing the first card leaves the second one's balance as the deduction handed back.
        first.findViewById(R.id.iv_close).performClick();
        assertEquals(1, cards(ecard).getChildCount());
        assertEquals("50.00", text(ecard, R.id.all_goods_money));
        click(ecard, R.id.btn_yes);
        assertTrue(ecard.isFinishing());
        assertEquals(101, shadowOf(ecard).getResultCode());
        Intent result = shadowOf(ecard).getResultIntent();
        assertEquals(Util.string2MD5(Util.string2MD5("YD5M7N3R")), result.getStringExtra("cardkeys"));
        assertEquals("50.00", result.getStringExtra("cutMoney"));

        // Opened again for the same order, the card chosen is still there.
        ECardActivity again = start(ECardActivity.class);
        assertEquals(1, cards(again).getChildCount());
        assertEquals("E2026000002", text(cards(again).getChildAt(0), R.id.tv_card_num));
        click(again, R.id.btn_no);
        assertEquals(102, shadowOf(again).getResultCode());
    }

    private void redeem(ECardActivity ecard, String code) {
        ((EditText) ecard.findViewById(R.id.edit_e_card)).setText(code);
        click(ecard, R.id.tv_trans);
    }

    private static LinearLayout cards(Activity a) {
        return (LinearLayout) a.findViewById(R.id.ll_root_building);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
