/*
 * Drives the 全部分类 screen from the shop home and checks what each top category shows. The test taps
 * the grid row, then reads the left ListView and the right RecyclerView of ClassifyActivity, whose
 * rows each hold a nested grid of icons. Choosing a left item replaces the right column's sections
 * and recolours the chosen item. An icon tap opens GoodsListActivity with that icon's goods.
 */
package com.melladex.ydlife.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.easybuy.ClassifyActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 全部分类: top categories on the left, the chosen one's sections and icons on the right; an icon lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends ShopTestSupport {

    @Test
    public void topCategoriesSectionsAndIcons() {
        EasyBuyActivity shop = openShop("13900000021");
        row((RecyclerView) shop.findViewById(R.id.recycler_serve), "全部分类").performClick();
        final ClassifyActivity classify = next(shop);
        final RecyclerView right = (RecyclerView) classify.findViewById(R.id.listViewRight);
        // The right list fills after a load, so the test waits for 食用油, an icon under 粮油米面, before
        // reading the column.
        idleUntil("first top category's sections", () -> texts(right).contains("食用油"));
        assertEquals(Arrays.asList("粮油米面", "乳品饮料", "新鲜水果"), column(right, R.id.tvCategoryNameRight));
        assertEquals(Arrays.asList("大米", "食用油"),
                column((RecyclerView) row(right, "粮油米面").findViewById(R.id.gridView), R.id.item_home_name));

        ListView left = (ListView) classify.findViewById(R.id.listViewLeft);
        // The ListView has no children until it is laid out. texts joins each child's text with "
        // | ", which is why the expected string ends with a separator.
        layout(left);
        assertEquals("食品生鲜 | 日用百货 | 家用电器 | ", texts(left));
        // Position 1 selects 日用百货, the second top category.
        left.performItemClick(left.getChildAt(1), 1, 1);
        idleUntil("second top category's sections", () -> texts(right).contains("纸品家纺"));
        assertEquals(Arrays.asList("清洁用品", "纸品家纺"), column(right, R.id.tvCategoryNameRight));
        assertEquals(Arrays.asList("抽纸"),
                column((RecyclerView) row(right, "纸品家纺").findViewById(R.id.gridView), R.id.item_home_name));
        // Laid out again so the rows show the colours set on selection, before item 1 is compared
        // with item 0.
        layout(left);
        int selected = classify.getResources().getColor(R.color.shop_menu_selected);
        assertEquals(selected, ((TextView) left.getChildAt(1).findViewById(R.id.tv_menu_name)).getCurrentTextColor());
        assertTrue(selected != ((TextView) left.getChildAt(0).findViewById(R.id.tv_menu_name)).getCurrentTextColor());

        // An icon lists the goods of that category alone.
        RecyclerView icons = (RecyclerView) row(right, "清洁用品").findViewById(R.id.gridView);
        View icon = row(icons, "洗洁精");
        icon.findViewById(R.id.ll_item).performClick();
        final GoodsListActivity goods = next(classify);
        final RecyclerView list = (RecyclerView) goods.findViewById(R.id.rec_view);
        // The goods list loads after the activity starts, so the test waits for a single name,
        // which is also the proof that only 洗洁精's goods are listed.
        idleUntil("icon goods", () -> column(list, R.id.tv_good_name).size() == 1);
        assertEquals(Arrays.asList("洗洁精 1.5kg"), column(list, R.id.tv_good_name));
        assertTrue(screen(goods).startsWith("洗洁精"));
    }
}
