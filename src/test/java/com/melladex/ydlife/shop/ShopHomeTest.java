package com.melladex.ydlife.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.ydlife.R;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop home (易购物) reached from the Home tab: its content, its links, and the cart entry. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends ShopTestSupport {

    @Test
    public void showsBannerCategoriesAndFloorsAndRefreshes() {
        final EasyBuyActivity shop = openShop("13900000001");
        Banner banner = (Banner) shop.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.iv_banner_bg).getVisibility());

        String grid = texts(shop.findViewById(R.id.recycler_serve));
        assertTrue(grid, grid.matches("食品生鲜 \\| 日用百货 \\| 家用电器 \\| 粮油米面 \\| 乳品饮料 \\| 新鲜水果 \\| 清洁用品 \\| 全部分类 \\| "));

        // Each floor shows at most six goods of its category and the ones below it.
        RecyclerView floors = (RecyclerView) shop.findViewById(R.id.mRecyclerView);
        View food = row(floors, "有机大米 5kg");
        assertEquals(6, ((RecyclerView) food.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View daily = row(floors, "抽纸 24包");
        assertEquals(3, ((RecyclerView) daily.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(screen(shop).contains("电饭煲 4L"));

        // A floor added on the server shows after a pull to refresh.
        addAppliancesFloor().put("flooradjump", "");
        drag(floors, 10, 600);
        idleUntil("new floor", () -> screen(shop).contains("电饭煲 4L"));
    }

    @Test
    public void bannerAndFloorLinksOpenTheirScreens() {
        EasyBuyActivity shop = openShop("13900000002");
        Banner banner = (Banner) shop.findViewById(R.id.banner);

        // ShoppingSeek?k=牛奶_12: the goods of that category.
        tapBanner(banner, 0);
        final GoodsListActivity milk = next(shop);
        idleUntil("milk goods", () -> screen(milk).contains("纯牛奶 12盒"));
        assertTrue(screen(milk).contains("牛奶"));
        assertTrue(screen(milk).contains("酸奶 8杯"));
        assertFalse(screen(milk).contains("有机大米 5kg"));

        // TeletextMessage?typename=新人礼包: the text page of that name.
        tapBanner(banner, 1);
        final GoodDataDetailActivity text = next(shop);
        idleUntil("text page", () -> screen(text).contains("新用户首单满59元立减10元"));
        assertTrue(screen(text).contains("新人专享礼包"));

        // EverydayGoodsInfo?id=5: the goods details.
        tapBanner(banner, 2);
        Intent details = shadowOf(shop).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith("GoodsDetailsActivity"));
        assertEquals("5", details.getStringExtra("id"));

        // Floor ads: ShoppingSeek?k=大米_11 lists that category; MenuType?x=8 opens the finance hub.
        RecyclerView floors = (RecyclerView) shop.findViewById(R.id.mRecyclerView);
        row(floors, "有机大米 5kg").findViewById(R.id.iv_floor).performClick();
        final GoodsListActivity rice = next(shop);
        idleUntil("rice goods", () -> screen(rice).contains("东北大米 10kg"));
        assertFalse(screen(rice).contains("花生油 5L"));
        row(floors, "抽纸 24包").findViewById(R.id.iv_floor).performClick();
        assertEquals("FinanceActivity", nextName(shop));
    }

    @Test
    public void aFloorWithoutALinkOpensNothing() {
        addAppliancesFloor();
        EasyBuyActivity shop = openShop("13900000004");
        // Tapping the banner of a floor with no jump link opens no screen.
        row((RecyclerView) shop.findViewById(R.id.mRecyclerView), "电饭煲 4L").findViewById(R.id.iv_floor).performClick();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void cartNeedsBoundPhone() {
        ActivityController<EasyBuyActivity> controller = openShopController("13900000003");
        EasyBuyActivity shop = controller.get();
        click(shop, R.id.ll_shop_car);
        assertEquals("ShopCartActivity", nextName(shop));
        shadowOf(shop).getNextStartedActivity();

        // The same user without a phone (unbound on another screen) is sent to bind one on return.
        UserDBUtils db = new UserDBUtils(RuntimeEnvironment.getApplication());
        UserBean user = db.getDbUserData();
        user.setMobile_phone("");
        db.userCreateUpdate(true, user, true);
        controller.pause().resume();
        click(shop, R.id.ll_shop_car);
        assertEquals("BindPhoneActivity", nextName(shop));
    }

    /** Adds the 家用电器 floor (category 3) to the stand-in, with no jump link. */
    private static Map<String, Object> addAppliancesFloor() {
        Map<String, Object> floor = new LinkedHashMap<>();
        floor.put("floorid", "3");
        floor.put("floorparentid", "");
        floor.put("floorname", "家用电器");
        floor.put("goodscatid", "3");
        floor.put("flooradpic", "");
        server.table("shop_floors").add(floor);
        return floor;
    }
}
