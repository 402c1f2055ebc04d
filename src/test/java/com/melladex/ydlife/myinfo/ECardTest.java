/*
 * This test covers the e卡查询 screen. It checks the empty-code toast, then the refusal of an unknown
 * code with the card panel kept hidden. A valid code entered in lower case opens the panel with
 * the card's number, balance and history, and the close button hides the panel again.
 */
package com.melladex.ydlife.myinfo;

import android.view.View;
import android.widget.EditText;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.myinfo.ECardCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** e卡查询: a redeem code shows the card's number, balance and use history; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class ECardTest extends MyInfoTestSupport {

    @Test
    public void balanceAndHistoryOfACard() {
        signIn("13800000020", "101", "光谷花园");
        TabsActivity tabs = mineTab();
        tapGrid(tabs, "e卡查询");
        final ECardCheckActivity check = next(tabs);
        EditText code = (EditText) check.findViewById(R.id.edit_e_card);

        click(check, R.id.tv_trans);
        assertEquals("请输入e卡兑换码", toast());
        // An unknown code is refused and leaves the card panel hidden.
        code.setText("YD000000");
        click(check, R.id.tv_trans);
        idleUntil("the refusal", () -> "兑换码无效".equals(toast()));
        assertEquals(View.GONE, check.findViewById(R.id.ll_card_info).getVisibility());

        // The code is given in lower case and is still accepted.
        code.setText("yd8k2p4q");
        click(check, R.id.tv_trans);
        idleUntil("the card", () -> check.findViewById(R.id.ll_card_info).getVisibility() == View.VISIBLE);
        assertEquals("E2026000001", text(check, R.id.tv_card_num));
        assertEquals("￥100.00", text(check, R.id.tv_account));
        final View list = check.findViewById(R.id.mRecyclerView);
        idleUntil("the history", () -> {
            // Lays the list out on each poll, because its rows exist only after layout.
            layout(list);
            return texts(list).contains("GD202603010001");
        });
        String history = texts(list);
        assertEquals(true, history.contains("使用20.00易豆") && history.contains("剩余100.00易豆"));

        // Closing hides the card panel again.
        click(check, R.id.iv_close);
        assertEquals(View.GONE, check.findViewById(R.id.ll_card_info).getVisibility());
    }
}
