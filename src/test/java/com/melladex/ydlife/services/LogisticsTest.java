/*
 * Covers the 物流服务 hub. The first test opens each entry: the errand goods list filtered to errand
 * items, the delivery page, the tracking web page, and the lockers map behind a location
 * permission request, which askLocation answers first with deny and then with grant. The second
 * test fills the parcel-sending form while its checks fail in order. It checks the stored order,
 * with addresses built from province, city, district and street, and then follows the success
 * dialog to the order details.
 */
package com.melladex.ydlife.services;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.logistics.ExpressDaiFaActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.logistics.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logistics hub (物流服务): errand service, delivery-to-door info, send a parcel, track a parcel, smart lockers. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest extends ServicesTestSupport {

    @Test
    public void hubOpensEachService() {
        signIn("13800000011", "101", "光谷花园");
        LogisticsActivity hub = start(LogisticsActivity.class);

        click(hub, R.id.ll_ptdb);
        idleUntil("the errand goods list", () -> "GoodsListActivity".equals(nextName(hub)));
        Activity errand = next(hub);
        idleUntil("the errand services", () -> texts(errand.getWindow().getDecorView()).contains("代取快递（每件）"));
        assertTrue(texts(errand.getWindow().getDecorView()).contains("跑腿代办"));
        // The goods list is filtered to the errand category, so exam packages from the health hub
        // must not appear.
        assertFalse(texts(errand.getWindow().getDecorView()).contains("基础体检套餐"));

        click(hub, R.id.ll_kdds);
        Activity info = next(hub);
        idleUntil("the delivery-to-door page", () -> texts(info.getWindow().getDecorView()).contains("每天10:00和17:00两次送件上门"));

        click(hub, R.id.ll_kdcx);
        Activity track = next(hub);
        assertEquals("http://m.kuaidi100.com", shadowOf((WebView) track.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Lockers need the location permission: the app asks through PermissionsActivity; denied, no map opens.
        askLocation(hub, PackageManager.PERMISSION_DENIED);
        assertEquals(null, shadowOf(hub).peekNextStartedActivity());
        askLocation(hub, PackageManager.PERMISSION_GRANTED);
        Activity lockers = next(hub);
        assertEquals("https://yuntu.amap.com/share/ayiUjq", shadowOf((WebView) lockers.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void sendAParcel() {
        signIn("13800000012", "101", "光谷花园");
        LogisticsActivity hub = start(LogisticsActivity.class);
        click(hub, R.id.ll_kddf);
        ExpressDaiFaActivity form = next(hub);

        click(form, R.id.btn_commit);
        assertEquals("请选择快递公司", toast());
        click(form, R.id.ll_select);
        pick("中通快递");
        assertEquals("中通快递", ((TextView) form.findViewById(R.id.tv_company)).getText().toString());

        type(form, R.id.edit_name_send, "张三");
        // A ten-digit sender phone fails the sender phone check.
        type(form, R.id.edit_phone_send, "1380000001");
        click(form, R.id.btn_commit);
        assertEquals("请输入正确的寄件人电话号码", toast());
        type(form, R.id.edit_phone_send, "13800000012");
        click(form, R.id.btn_commit);
        assertEquals("请输入寄件人的省份", toast());

        // Picking a city before a province only shows a toast.
        click(form, R.id.tv_shi);
        assertEquals("请选择省", toast());
        click(form, R.id.tv_sheng);
        pick("湖北省");
        click(form, R.id.tv_shi);
        pick("武汉市");
        click(form, R.id.tv_qu);
        pick("洪山区");
        type(form, R.id.edit_address_send, "光谷大道1号");

        type(form, R.id.edit_name_receive, "李四");
        type(form, R.id.edit_phone_receive, "13900000013");
        click(form, R.id.tv_sheng_receive);
        pick("湖南省");
        click(form, R.id.tv_shi_receive);
        pick("长沙市");
        // The receiver has a province and city but no district yet, so the region check fails.
        click(form, R.id.btn_commit);
        assertEquals("请输入收件人的地区", toast());
        click(form, R.id.tv_qu_receive);
        pick("岳麓区");
        type(form, R.id.edit_address_receive, "麓山路2号");

        click(form, R.id.btn_commit);
        // The order is written asynchronously, so the test polls the backend before reading it.
        idleUntil("the express order", () -> !server.where("orders", "unionid", "test-13800000012").isEmpty());
        List<Map<String, Object>> orders = server.where("orders", "unionid", "test-13800000012");
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals("express", order.get("ordertype"));
        assertEquals("中通快递", order.get("expresscomname"));
        // The stored sender address joins province, city, district and street with no separators.
        assertEquals("湖北省武汉市洪山区光谷大道1号", order.get("senderaddress"));
        assertEquals("李四", order.get("addresseename"));
        assertEquals("湖南省长沙市岳麓区麓山路2号", order.get("recipientaddress"));

        idleUntil("the success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提交成功"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's confirm button opens the order details and finishes the form.
        idleUntil("the order details", () -> "ExpressDaiFaOrderDetailsActivity".equals(nextName(form)));
        assertTrue(form.isFinishing());
        Activity details = next(form);
        // The details screen shows the order's ordersnpart followed by " | ", which marks it as
        // loaded.
        idleUntil("the order's details", () -> texts(details.getWindow().getDecorView()).contains(order.get("ordersnpart") + " | "));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("中通快递") && shown.contains("待取件") && shown.contains("湖南省长沙市岳麓区麓山路2号"));
    }

    /** Taps 智能快递柜 and answers the permission request PermissionsActivity makes, as the user would. */
    private void askLocation(LogisticsActivity hub, int answer) {
        click(hub, R.id.ll_znkdg);
        // The intent is only peeked here, so next() can still open PermissionsActivity. The intent
        // is reused as the request when the result is relayed back.
        Intent ask = shadowOf(hub).peekNextStartedActivity();
        PermissionsActivity permissions = next(hub);
        // The system's permission dialog, answered below.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(permissions).getNextStartedActivity().getAction());
        // Calls the permission callback directly with the chosen answer, as the system would after
        // its dialog.
        permissions.onRequestPermissionsResult(0, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{answer});
        assertTrue(permissions.isFinishing());
        // Hands PermissionsActivity's result code back to the hub with no data. The hub opens the
        // lockers map only when the result is a grant.
        shadowOf(hub).receiveResult(ask, shadowOf(permissions).getResultCode(), null);
    }

    /**
     * Sets the text directly, which is all the form's checks read.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
