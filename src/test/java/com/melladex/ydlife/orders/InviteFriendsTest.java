/*
 * Opens the waiting group order's invite screen from the group-buy list, checks the number of
 * buyers still needed, then opens the share sheet and taps its ll_share_wx entry. The share is
 * expected to fail in the test run, and the test checks only the failure toast's wording.
 */
package com.melladex.ydlife.orders;

import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.goods.order.InvitingFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest extends OrdersTestSupport {

    @Test
    public void inviteFriendsToCompleteTheGroup() {
        owner("13800000121");
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_pin_order);
        GoodsOrderActivity orders = next(tabs);
        idleUntil("the waiting group", () -> pageText(orders, 1).contains("邀请好友成团"));
        tap(page(orders, 1), "邀请好友成团");
        InvitingFriendsActivity invite = next(orders);
        // The group of 赣南脐橙 needs 100 buyers and has 80.
        idleUntil("remaining buyers", () -> "20".equals(((TextView) invite.findViewById(R.id.tv_num)).getText().toString()));

        click(invite, R.id.iv_dian);
        // getLatestPopupWindow gives the popup shown most recently, here the share sheet that
        // iv_dian opened.
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.ll_share_wx).performClick();
        // toast() is called twice inside the wait, so the null check has to come first; the
        // failure message must name 微信.
        idleUntil("the share answer", () -> toast() != null && toast().startsWith("分享失败"));
        assertTrue(toast(), toast().contains("微信"));
    }
}
