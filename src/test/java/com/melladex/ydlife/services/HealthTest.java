/*
 * Opens the health hub's exam booking and health record entries. It then deletes the backend's
 * 预约体检 category to show that the booking entry depends on that category being present.
 */
package com.melladex.ydlife.services;

import android.app.Activity;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Health hub (健康服务): book a physical exam, health record; an exam category not open yet. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest extends ServicesTestSupport {

    @Test
    public void bookAnExamAndReadTheHealthRecord() {
        signIn("13800000021", "101", "光谷花园");
        HealthServeActivity hub = start(HealthServeActivity.class);

        click(hub, R.id.ll_tjyy);
        // The goods list starts only after the hub's lookup completes, so the test waits for the
        // start before the screen's content.
        idleUntil("the exam packages", () -> "GoodsListActivity".equals(nextName(hub)));
        Activity exams = next(hub);
        idleUntil("the exam packages", () -> texts(exams.getWindow().getDecorView()).contains("基础体检套餐"));
        assertTrue(texts(exams.getWindow().getDecorView()).contains("预约体检"));

        click(hub, R.id.ll_jkda);
        Activity record = next(hub);
        idleUntil("the health record page", () -> texts(record.getWindow().getDecorView()).contains("免费建立居民健康档案"));

        // Without the category on the backend, booking is not open yet.
        server.table("servicecats").remove(server.first("servicecats", "catname", "预约体检"));
        click(hub, R.id.ll_tjyy);
        idleUntil("the not-open message", () -> "暂未开通，敬请期待...".equals(toast()));
        assertEquals(null, nextName(hub));
    }
}
