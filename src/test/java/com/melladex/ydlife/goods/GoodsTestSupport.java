package com.melladex.ydlife.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the goods tests share: the details screen as its callers open it, layout, the popup on top. */
abstract class GoodsTestSupport extends AppTestSupport {

    /** The details screen as the goods lists open it (extra "id", and "type" 1 for group-buys). */
    GoodsDetailsActivity details(String goodsid, int type) {
        Intent i = new Intent().putExtra("id", goodsid);
        // Type 0 leaves the extra out, the regular-goods case.
        if (type != 0) {
            i.putExtra("type", type);
        }
        final GoodsDetailsActivity d = start(GoodsDetailsActivity.class, i);
        idleUntil("the goods details", () -> screen(d).contains("￥"));
        idleUntil("the goods name", () -> screen(d).contains(server.first("goods", "goodsid", goodsid).get("goodsname").toString()));
        return d;
    }

    static String screen(Activity a) {
        layout(a);
        return texts(a.getWindow().getDecorView());
    }

    /** Lays the window out again, so lists bind the rows that arrived. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Four screens of height give lists room to bind rows a 1920-high window would leave
        // unbound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920 * 4);
    }

    static PopupWindow popup() {
        // Whichever popup was shown last, even if it has since closed, which lets tests check
        // isShowing after a dismiss.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view inside the popup on top. */
    static void tapInPopup(int id) {
        awaitReplies();
        popup().getContentView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row (list item) that shows the given text. */
    static View row(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text + " in " + texts(root));
        }
        // Climbs to the view whose parent is a RecyclerView, that is the row itself; the text must
        // sit inside a RecyclerView row.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        // Matches the whole text exactly and returns the first hit in depth-first order, hidden
        // views included.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Picks a row of the delivery-method popup on top. */
    static void pickInPopup(String name) {
        awaitReplies();
        View content = popup().getContentView();
        // The popup's content is measured and laid out by hand so its list binds rows before row
        // searches it.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        row(content, name).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void address(String phone) {
        Map<String, Object> a = new LinkedHashMap<>();
        // Address 501 is stored as the default address for the phone's test- unionid.
        a.put("addressid", "501");
        a.put("unionid", "test-" + phone);
        a.put("consignee", "王五");
        a.put("mobile", phone);
        a.put("provincename", "湖北省");
        a.put("cityname", "武汉市");
        a.put("districtname", "洪山区");
        a.put("communityname", "光谷花园");
        a.put("address", "3栋2单元501");
        a.put("isdefault", "1");
        server.table("addresses").add(a);
    }

    void cart(String phone, String id, String goodsid, String number) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("unionid", "test-" + phone);
        row.put("goodsid", goodsid);
        row.put("goods_number", number);
        row.put("source", "2");
        server.table("goods_cart").add(row);
    }
}
