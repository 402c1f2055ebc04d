package com.melladex.ydlife.property;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.ydlife.AppTestSupport;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.fragment.HomeFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.fail;

/** What the property and convenience tests share: reaching a screen from the Home tab, laying out lists, seed rows. */
abstract class PropertyTestSupport extends AppTestSupport {

    protected TabsActivity tabs;

    /** Starts the tabs and taps the Home service grid entry with the given name; returns the screen it opens. */
    protected <T extends Activity> T fromHome(String menuName) {
        tap(menuName);
        return next(tabs);
    }

    /** Starts the tabs and taps the Home service grid entry with the given name. */
    protected void tap(String menuName) {
        tabs = start(TabsActivity.class);
        final View home = home().getView();
        idleUntil("service grid", () -> {
            layout(home);
            View grid = home.findViewById(R.id.recycler_serve);
            return grid != null && ((RecyclerView) grid).getChildCount() >= 8;
        });
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_serve);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(menuName)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        fail("no " + menuName + " in " + texts(grid));
    }

    protected HomeFragment home() {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Lays a view out on a phone-sized screen, so lists make their rows. */
    protected static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** Lays out the activity's screen. */
    protected static <A extends Activity> A layout(A a) {
        layout(a.getWindow().getDecorView());
        return a;
    }

    /** The laid-out row of a list that shows the given text. */
    protected static View rowWith(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** The user's orders of one kind in the stand-in. */
    protected java.util.List<Map<String, Object>> orders(String unionid, String ordertype) {
        java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Map<String, Object> o : server.where("orders", "unionid", unionid)) {
            if (ordertype.equals(o.get("ordertype"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A house of the signed-in user in the myinfo area's "houses" table. */
    protected Map<String, Object> house(String unionid, String houseid, String communityid, String communityname) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("houseid", houseid);
        row.put("unionid", unionid);
        row.put("province", "1");
        row.put("city", "11");
        row.put("district", "111");
        row.put("communityid", communityid);
        row.put("provincename", "湖北省");
        row.put("cityname", "武汉市");
        row.put("districtname", "洪山区");
        row.put("communityname", communityname);
        row.put("house", "3栋");
        row.put("unit", "2单元");
        row.put("floor", "5层");
        row.put("room", "502");
        server.table("houses").add(row);
        return row;
    }
}
