/*
 * Reviews a purchased item from start to finish: the owner opens an order awaiting review, sets a
 * rating, writes text, attaches one photo and submits. The photo picker itself is never run. Its
 * started-for-result intent is answered directly with an ImageItem, which photo backs with a real
 * JPEG so the review screen can compress and upload it. After submission the test checks the
 * stored goods_comments row and the order's goods line on the server.
 */
package com.melladex.ydlife.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.order.GoodsOrderActivity;
import com.melladex.ydlife.ui.goods.order.OrderCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends OrdersTestSupport {

    @Test
    public void reviewPurchasedGoodsWithStarsTextAndAPhoto() throws Exception {
        owner("13800000141");
        TabsActivity tabs = mine();
        click(tabs, R.id.ll_good_order);
        GoodsOrderActivity orders = next(tabs);
        idleUntil("to review", () -> pageText(orders, 4).contains("我要评价"));
        tap(page(orders, 4), "我要评价");
        OrderCommentActivity review = next(orders);
        assertTrue(screen(review).contains("东北大米 10kg"));

        click(review, R.id.ll_good);
        ((EditText) review.findViewById(R.id.edit_comment)).setText("米粒饱满，送货快");
        // The add-photo tile opens the picker; the picked photo is compressed and uploaded.
        RecyclerView photos = (RecyclerView) review.findViewById(R.id.reclyView);
        // The RecyclerView makes its rows only once it is laid out, so the add tile at child 0
        // exists only after this call.
        layout(photos);
        photos.getChildAt(0).findViewById(R.id.iv_image).performClick();
        idleUntil("picker", () -> "ImageGridActivity".equals(nextName(review)));
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo());
        // The review screen reads a reply carrying the picker's result code and items extra as a
        // finished pick.
        shadowOf(review).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Waits until the photo list holds two items, the state reached once the picked photo has
        // been processed.
        idleUntil("photo uploaded", () -> photos.getAdapter().getItemCount() == 2);

        click(review, R.id.tv_commit);
        idleUntil("sent", review::isFinishing);
        assertEquals("评价成功", toast());
        Map<String, Object> c = server.first("goods_comments", "unionid", "test-13800000141");
        assertEquals("5", c.get("goodsid"));
        // The server stores the ll_good choice as level "2".
        assertEquals("2", c.get("level"));
        assertEquals("米粒饱满，送货快", c.get("content"));
        assertTrue(String.valueOf(c.get("contentpics")).contains("http://service.example/img/upload"));
        @SuppressWarnings("unchecked")
        Map<String, Object> line = ((List<Map<String, Object>>) order("orderid", "104").get("ordergoods")).get(0);
        assertEquals("1", line.get("evaluated"));
        // The other goods of the order still waits for its review.
        assertEquals("3", order("orderid", "104").get("order_status"));
    }

    private static ImageItem photo() throws Exception {
        // A real file is needed because the screen works from the photo's path; the width and
        // height set below match the 64 by 48 bitmap.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rice.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff66aa33);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        item.width = 64;
        item.height = 48;
        return item;
    }
}
