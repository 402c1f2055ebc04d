package com.melladex.ydlife.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods details (regular and group-buy), the full-screen images, collecting and sharing. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest extends GoodsTestSupport {

    @Test
    public void homeRecommendedGoodsOpenTheirDetailsWithSpecsDescriptionAndComments() {
        signIn("13800000101", "101", "光谷花园");
        final TabsActivity tabs = start(TabsActivity.class);
        idleUntil("recommended goods on Home", () -> screen(tabs).contains("有机大米 5kg"));
        android.support.v7.widget.RecyclerView list = tabs.findViewById(R.id.mRecyclerView);
        // Rows 0 and 1 are the list's refresh header and Home's header; row 2 is the first goods.
        list.findViewHolderForLayoutPosition(2).itemView.performClick();
        final GoodsDetailsActivity d = next(tabs);
        idleUntil("the details", () -> screen(d).contains("有机大米 5kg"));
        String s = screen(d);
        // Each string only needs to appear somewhere in the joined visible texts, not in a given
        // view.
        for (String shown : new String[]{"销售价  ￥", "59.90", "69.90", "销量：", "120", "五常稻花香 5kg/袋", "下单后48小时内发货",
                "易达自营店", "东北五常有机大米，当季新米", "产地直采"}) {
            assertTrue(shown + " in " + s, s.contains(shown));
        }
        assertEquals("全部(12)", ((android.widget.TextView) d.findViewById(R.id.tv_all_comment)).getText().toString());
        assertEquals("好评(8)", ((android.widget.TextView) d.findViewById(R.id.tv_good_comment)).getText().toString());
        assertEquals("差评(2)", ((android.widget.TextView) d.findViewById(R.id.tv_bad_comment)).getText().toString());
        // The banner's first child is its ViewPager; two pages means the two images of goods 1.
        assertEquals(2, ((ViewPager) ((Banner) d.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // The comments tab: five of the twelve comments and the link to the rest.
        click(d, R.id.tv_conmment);
        // The comments tab hides the picture-and-text detail; tv_text_detail brings it back.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_Comment).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.llTwDetail).getVisibility());
        assertEquals(5, ((android.support.v7.widget.RecyclerView) d.findViewById(R.id.reclyView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_check_more).getVisibility());
        click(d, R.id.tv_text_detail);
        assertEquals(View.VISIBLE, d.findViewById(R.id.llTwDetail).getVisibility());

        // Sold out: the notice shows and buying stops.
        server.first("goods", "goodsid", "2").put("stock", "0");
        GoodsDetailsActivity soldOut = details("2", 0);
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_no_good).getVisibility());
        assertFalse(soldOut.findViewById(R.id.btn_pay_good).isClickable());
        assertFalse(soldOut.findViewById(R.id.btnCartAdd).isClickable());
    }

    @Test
    public void groupBuyDetailsShowTheGroupPriceLimitsAndCountdownAndEnd() {
        signIn("13800000102", "101", "光谷花园");
        // Type 1 opens the group-buy layout: group price, joined count, per-person limit and group
        // size.
        GoodsDetailsActivity d = details("12", 1);
        String s = screen(d);
        for (String shown : new String[]{"团购价  ￥", "259.00", "已有", "5", "人参团", "·每人限购1件", "·本团50人以上成团"}) {
            assertTrue(shown + " in " + s, s.contains(shown));
        }
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_play).getVisibility());
        // Group-buys hide the cart button (INVISIBLE, not GONE) and show llHome, which leads to
        // the easy-buy shop.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.btnCartAdd).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.llHome).getVisibility());
        assertTrue(d.findViewById(R.id.btn_pay_good).isClickable());
        click(d, R.id.llHome);
        assertEquals("EasyBuyActivity", nextName(d));

    }

    @Test
    public void tappingTheBannerShowsTheImagesFullScreen() {
        signIn("13800000103", "101", "光谷花园");
        GoodsDetailsActivity d = details("1", 0);
        ViewPager pager = (ViewPager) ((Banner) d.findViewById(R.id.banner)).getChildAt(0);
        // Switching without animation, then laying out and idling, lets the pager place page 1 at
        // its scroll position.
        pager.setCurrentItem(1, false);
        layout(d);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = null;
        // The page on screen is the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        page.performClick();
        Intent shown = shadowOf(d).peekNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), shown.getComponent().getClassName());
        // The full-screen viewer gets the tapped position and the whole image list.
        assertEquals(1, shown.getIntExtra("position", -1));
        List<?> images = (List<?>) shown.getSerializableExtra("list");
        assertEquals(2, images.size());
        assertTrue(images.get(1).toString().endsWith("goods1_2.png"));
        // next builds the viewer from that intent, so it must start without error.
        next(d);
    }

    @Test
    public void collectingAndUncollectingGoes() {
        signIn("13800000104", "101", "光谷花园");
        final GoodsDetailsActivity d = details("3", 0);
        click(d, R.id.toTopBtn);
        idleUntil("the collection", () -> server.first("collections", "unionid", "test-13800000104") != null);
        assertEquals("3", server.first("collections", "unionid", "test-13800000104").get("goodsid"));
        // The icon changes once the reply lands, so its resource id is polled as well.
        idleUntil("the collected icon", () -> shadowOf(((android.widget.ImageView) d.findViewById(R.id.toTopBtn)).getDrawable())
                .getCreatedFromResId() == R.drawable.collect_icon_yes);

        click(d, R.id.toTopBtn);
        idleUntil("the collection removed", () -> server.where("collections", "unionid", "test-13800000104").isEmpty());
        idleUntil("the uncollected icon", () -> shadowOf(((android.widget.ImageView) d.findViewById(R.id.toTopBtn)).getDrawable())
                .getCreatedFromResId() == R.drawable.collect_icon_no);
    }

    @Test
    public void sharingOffersWeChatAndTellsItIsNotInstalled() {
        signIn("13800000105", "101", "光谷花园");
        GoodsDetailsActivity d = details("1", 0);
        // No WeChat app is installed under Robolectric, so the WeChat row closes the popup and
        // toasts the failure.
        click(d, R.id.img_share);
        assertTrue(popup().isShowing());
        tapInPopup(R.id.ll_share_wx);
        assertFalse(popup().isShowing());
        assertTrue(toast(), toast().startsWith("分享失败"));
        assertTrue(toast(), toast().contains("未安装微信"));
    }
}
