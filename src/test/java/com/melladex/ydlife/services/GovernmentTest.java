/*
 * Exercises the 政务服务 hub's entries one by one. It checks the web pages and native pages they open,
 * the entry that is not yet open, and the work guide's list and article. The phone directory comes
 * last: without a community it sends the user to area selection, and with one it lists only that
 * community's numbers. The directory then confirms before dialling, and a row with no numbers
 * shows no dialog.
 */
package com.melladex.ydlife.services;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Government hub (政务服务): violation lookup, housing fund, social security, work guide, convenience phones. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentTest extends ServicesTestSupport {

    @Test
    public void lookupPages() {
        signIn("13800000031", "101", "光谷花园");
        GovernmentActivity hub = start(GovernmentActivity.class);

        click(hub, R.id.ll_wzcx);
        Activity violations = next(hub);
        // Violation lookup is a WebView, and the test checks only the host of the URL it loaded.
        assertTrue(shadowOf((WebView) violations.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("http://m.hbgajg.com/"));

        // Housing fund is not open yet. It shows a toast and starts no activity.
        click(hub, R.id.ll_gjjcx);
        assertEquals("暂未开通，敬请期待...", toast());
        assertEquals(null, nextName(hub));

        click(hub, R.id.ll_sbcx);
        Activity security = next(hub);
        idleUntil("the social-security page", () -> texts(security.getWindow().getDecorView()).contains("12333"));
    }

    @Test
    public void workGuideListAndArticle() {
        signIn("13800000032", "101", "光谷花园");
        GovernmentActivity hub = start(GovernmentActivity.class);
        click(hub, R.id.ll_bszn);
        Activity guide = next(hub);
        RecyclerView list = (RecyclerView) guide.findViewById(R.id.list_view);
        // The article rows arrive from the backend, so the test waits for a known title before
        // tapping another.
        idleUntil("the guide articles", () -> row(list, "老年人优待证申领") != null);
        assertTrue(texts(guide.getWindow().getDecorView()).contains("办事指南"));

        row(list, "新生儿户口登记").performClick();
        Activity article = next(guide);
        idleUntil("the article", () -> texts(article.getWindow().getDecorView()).contains("出生一个月内到父亲或母亲户口所在地派出所办理"));
    }

    @Test
    public void phoneDirectoryDials() {
        // A community-101 entry with an empty number list covers the row that offers nothing to
        // dial.
        Map<String, Object> noNumbers = new LinkedHashMap<>();
        noNumbers.put("communityid", "101");
        noNumbers.put("sname", "社区志愿者服务队");
        noNumbers.put("tellist", new ArrayList<String>());
        server.table("services_phones").add(noNumbers);
        // With an empty community id, 便民电话 opens area selection instead of the directory.
        signIn("13800000033", "", "");
        GovernmentActivity noCommunity = start(GovernmentActivity.class);
        click(noCommunity, R.id.ll_bmdh);
        assertEquals("SelectAreaActivity", nextName(noCommunity));
        // Consumes the area-selection intent left on that activity's queue.
        shadowOf(noCommunity).getNextStartedActivity();

        signIn("13800000033", "101", "光谷花园");
        GovernmentActivity hub = start(GovernmentActivity.class);
        click(hub, R.id.ll_bmdh);
        Activity phones = next(hub);
        RecyclerView list = (RecyclerView) phones.findViewById(R.id.list_view);
        idleUntil("the community's numbers", () -> row(list, "光谷派出所") != null);
        // Only community 101's entries are listed, so another community's service centre must be
        // absent.
        assertFalse(texts(list).contains("南湖小区物业服务中心"));

        // A row without numbers offers nothing to dial.
        row(list, "社区志愿者服务队").performClick();
        // A row with no numbers opens no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        row(list, "光谷花园物业服务中心").performClick();
        // Confirming the dialog starts an ACTION_DIAL intent carrying the row's number as a tel:
        // URI.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否拨打电话？"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the dialer", () -> shadowOf(phones).peekNextStartedActivity() != null);
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-87001101", dial.getDataString());
    }
}
