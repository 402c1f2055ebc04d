/*
 * Covers the 金融服务 hub reached from the Home tab's service grid, and its one-card application form.
 * openFinance signs in, taps the grid row and builds FinanceActivity from the started intent. It
 * keeps the ActivityController so a test can edit the stored user and then pause and resume the
 * screen. The application test walks the form's checks one toast at a time and picks bank and card
 * type through pickable and pick. It then checks the saved order, the success dialog and the
 * details screen, and expects a second identical application to be refused.
 */
package com.melladex.ydlife.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.OneCardOrderDetailsActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.finance.ECardApplyActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 金融服务 from the Home tab: its four entries, and the one-card application (一卡通申领). */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest extends ShopTestSupport {

    @Test
    public void hubEntries() {
        ActivityController<FinanceActivity> controller = openFinance("13900000051");
        FinanceActivity finance = controller.get();
        assertTrue(screen(finance).startsWith("金融服务"));

        click(finance, R.id.ll_yctcx);
        final GoodDataDetailActivity query = next(finance);
        // The query and transfer entries both open GoodDataDetailActivity, so the test tells them
        // apart by the text each page loads.
        idleUntil("query page", () -> screen(query).contains("查询一卡通余额"));
        click(finance, R.id.ll_yktzz);
        final GoodDataDetailActivity transfer = next(finance);
        idleUntil("transfer page", () -> screen(transfer).contains("向本人其他账户转账"));
        click(finance, R.id.ll_lccp);
        // This entry is checked only through its intent: the class name and the title extra.
        Intent products = shadowOf(finance).getNextStartedActivity();
        assertTrue(products.getComponent().getClassName().endsWith("WorkGuideActivity"));
        assertEquals("理财产品推介", products.getStringExtra("title"));

        // Applying needs a community, then a bound phone; the user is read again on return.
        click(finance, R.id.ll_yctsl);
        // With community and phone both set, the entry goes straight to the form. The started
        // intent is then consumed so the next nextName reads the following start.
        assertEquals("ECardApplyActivity", nextName(finance));
        shadowOf(finance).getNextStartedActivity();
        UserDBUtils db = new UserDBUtils(RuntimeEnvironment.getApplication());
        UserBean user = db.getDbUserData();
        // The phone is cleared in the local user table. The pause and resume below let
        // FinanceActivity see the change before the next tap.
        user.setMobile_phone("");
        db.userCreateUpdate(true, user, true);
        controller.pause().resume();
        click(finance, R.id.ll_yctsl);
        assertEquals("BindPhoneActivity", nextName(finance));
        shadowOf(finance).getNextStartedActivity();
        // With both community and phone empty, the community check comes first: SelectAreaActivity
        // opens, not BindPhoneActivity.
        user.setCommunityid("");
        db.userCreateUpdate(true, user, true);
        controller.pause().resume();
        click(finance, R.id.ll_yctsl);
        assertEquals("SelectAreaActivity", nextName(finance));
    }

    @Test
    public void oneCardApplication() {
        FinanceActivity finance = openFinance("13900000052").get();
        click(finance, R.id.ll_yctsl);
        ECardApplyActivity apply = next(finance);

        // The form's checks, in order.
        click(apply, R.id.btn_commit);
        // Each commit stops at the first empty or invalid field. Each step therefore fixes one
        // more field and expects the next message.
        assertEquals("请选择银行", toast());
        click(apply, R.id.ll_select_type);
        // Tapping the card type before any bank is chosen repeats the bank prompt instead of
        // opening a picker.
        assertEquals("请选择银行", toast());
        click(apply, R.id.ll_select_bank);
        assertEquals(Arrays.asList("中国工商银行", "中国建设银行", "湖北银行"), pickable());
        pick("中国建设银行");
        click(apply, R.id.ll_select_type);
        assertEquals(Arrays.asList("龙卡社区卡"), pickable());
        pick("龙卡社区卡");
        // Another bank asks for its card type again.
        click(apply, R.id.ll_select_bank);
        // Choosing a different bank resets the type label to 选择卡类型, so the commit below stops at
        // the card-type check.
        pick("中国工商银行");
        assertEquals("选择卡类型", text(apply, R.id.tv_bank_type));
        click(apply, R.id.btn_commit);
        assertEquals("请选择卡类型", toast());
        click(apply, R.id.ll_select_type);
        assertEquals(Arrays.asList("社区一卡通借记卡", "社区一卡通联名信用卡"), pickable());
        pick("社区一卡通借记卡");
        assertEquals("中国工商银行", text(apply, R.id.tv_bank));
        click(apply, R.id.btn_commit);
        assertEquals("请输入申领人姓名", toast());
        ((EditText) apply.findViewById(R.id.edit_name)).setText("张三");
        click(apply, R.id.btn_commit);
        assertEquals("请输入申领人的证件号码", toast());
        ((EditText) apply.findViewById(R.id.edit_id_card)).setText("110105194912310021");
        click(apply, R.id.btn_commit);
        // This 18-digit number is rejected as invalid. The one set next, differing only in a final
        // X, passes the ID check.
        assertEquals("身份证无效，不是合法的身份证号码", toast());
        ((EditText) apply.findViewById(R.id.edit_id_card)).setText("11010519491231002X");
        click(apply, R.id.btn_commit);
        assertEquals("请输入申领人的手机号码", toast());
        ((EditText) apply.findViewById(R.id.edit_phone)).setText("1390000005");
        click(apply, R.id.btn_commit);
        // A ten-digit phone number fails here; the eleven-digit one set next passes.
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) apply.findViewById(R.id.edit_phone)).setText("13900000052");
        click(apply, R.id.btn_commit);

        // Submitted: the stand-in keeps it as a one-card order, and 查看详情 opens that order.
        idleUntil("submitted", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog shows only once the submission reply is handled, hence the wait above.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提交成功,请保持手机通畅", shadowOf(dialog).getMessage().toString());
        // The order is found by unionid, which is "test-" followed by the signed-in phone, as in
        // the other shop tests.
        Map<String, Object> order = server.first("orders", "unionid", "test-13900000052");
        assertEquals("onecard", order.get("ordertype"));
        assertEquals("中国工商银行", order.get("bankname"));
        assertEquals("社区一卡通借记卡", order.get("cardtypename"));
        assertEquals("张三", order.get("username"));
        assertEquals("待审核", order.get("statename"));
        // The positive button finishes the form and starts the order details. Idling the main
        // looper lets both happen before they are checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(apply.isFinishing());
        final OneCardOrderDetailsActivity details = next(apply);
        idleUntil("order details", () -> screen(details).contains("张三"));
        assertTrue(screen(details).contains("社区一卡通借记卡"));
        assertTrue(screen(details).contains("待审核"));

        // The same card for the same ID number is refused.
        click(finance, R.id.ll_yctsl);
        ECardApplyActivity again = next(finance);
        click(again, R.id.ll_select_bank);
        pick("中国工商银行");
        click(again, R.id.ll_select_type);
        pick("社区一卡通借记卡");
        ((EditText) again.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) again.findViewById(R.id.edit_id_card)).setText("11010519491231002x");
        ((EditText) again.findViewById(R.id.edit_phone)).setText("13900000052");
        // The ID here ends in a lowercase x, so the duplicate check treats x and X as the same
        // number. The order count staying at 1 shows nothing new was saved.
        click(again, R.id.btn_commit);
        idleUntil("refused", () -> "该证件已申领过此卡，请勿重复提交".equals(toast()));
        assertEquals(1, server.where("orders", "unionid", "test-13900000052").size());
    }

    /** Signs in and taps 金融服务 in the Home tab's service grid. */
    private ActivityController<FinanceActivity> openFinance(String phone) {
        signIn(phone, "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        // The grid fills after its data arrives, so each poll lays out the whole window before
        // looking for 金融服务.
        idleUntil("service grid", () -> {
            layout(tabs.getWindow().getDecorView());
            RecyclerView grid = (RecyclerView) tabs.findViewById(R.id.recycler_serve);
            return grid != null && texts(grid).contains("金融服务");
        });
        row((RecyclerView) tabs.findViewById(R.id.recycler_serve), "金融服务").performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FinanceActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed through buildActivity so that tests get a controller able
        // to pause and resume this FinanceActivity.
        ActivityController<FinanceActivity> controller = Robolectric.buildActivity(FinanceActivity.class, intent).setup();
        final Banner banner = (Banner) controller.get().findViewById(R.id.banner);
        // setup returns before the banner's data arrives. Waiting for the inner ViewPager's
        // adapter keeps later taps from running ahead of that load.
        idleUntil("banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        return controller;
    }

    /** Waits for the picker popup and gives the texts of its rows. */
    private List<String> pickable() {
        idleUntil("picker", () -> popup() != null && popup().isShowing());
        RecyclerView rows = (RecyclerView) popup().getContentView().findViewById(R.id.recycler_view);
        // The popup content is laid out so its RecyclerView creates rows before column reads their
        // tv_city_name texts.
        layout(popup().getContentView());
        return column(rows, R.id.tv_city_name);
    }

    /**
     * Reuses pickable to wait for the popup and lay out its rows. It then taps ll_choose_no in the
     * row with the text, and idles the main looper so the choice reaches the form. A text that no
     * row shows makes row return null and the click throw.
     */
    private void pick(String text) {
        pickable();
        RecyclerView rows = (RecyclerView) popup().getContentView().findViewById(R.id.recycler_view);
        row(rows, text).findViewById(R.id.ll_choose_no).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the latest PopupWindow of the whole application, so once another picker opens, the
     * earlier one is no longer returned.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
