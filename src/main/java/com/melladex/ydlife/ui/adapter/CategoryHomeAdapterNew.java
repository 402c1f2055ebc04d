/*
 * Binds second-level categories, each as a name plus a three-column grid of its third-level
 * categories. The constructor derives one cell width from the screen width and passes it to every
 * inner CategoryHomeItemAdapterNew, which sizes its icons to that width. The inner grid is rebuilt
 * only when the bound item is the same object as the list entry at the holder's position.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.Category;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryHomeAdapterNew extends RecyclerAdapter<Category> {

    private Context context;

    /**
     * After construction this refers to the list passed in, and setData uses it for the identity
     * check against the holder position.
     */
    private List<Category> categoryList=new ArrayList<>();
    private int displayWidth;
    private double gridViewWidth;
    public CategoryHomeAdapterNew(Context context, int layoutId, List<Category> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.categoryList = datas;
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        // The grid width divided by 3 matches the three spans set in setData. Example: on a
        // 1080-pixel screen where 12dp and 14dp come to 36 and 42 pixels, 1080*490/640 is 826 in
        // integer math; then (826-36)/3 is about 263, minus 42 leaves about 221 pixels per cell.
        gridViewWidth = (displayWidth* 490/640 - UIUtil.dip2px(context, 12)) / 3 - UIUtil.dip2px(context, 14);
    }


    @Override
    public void convert(RecyclerViewHolder holder,final Category item) throws Exception {
        RecyclerView gridView=holder.getView(R.id.gridView);
        TextView tvCategoryNameRight=holder.getView(R.id.tvCategoryNameRight);
        tvCategoryNameRight.setText(item.getGoodscat_name()!=null?item.getGoodscat_name():"");
        // Any exception from the map conversion in setData propagates out of convert.
        setData(gridView,item,holder);
    }

    private void setData(RecyclerView gridView,Category item,RecyclerViewHolder holder) throws Exception {

        // Builds the grid only when the item is the very object stored at the holder's layout
        // position. Otherwise the grid keeps its previous adapter; with no third-level list it
        // gets an empty one, so a recycled row shows none of its last category's icons.
        if (item != null && this.categoryList.get(holder.getLayoutPosition()) == item) {
            gridView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            // A new list is made per bind and filled from the third-level maps. This local name
            // hides the field of the same name.
            List<Category> categoryList = new ArrayList<>();
            categoryList.clear();
            if (item.getThirdcatlist()!=null){
                List<Category> listNo=GsonUtil.convertListMap2ListBean(item.getThirdcatlist(),Category.class);
                categoryList.addAll(listNo);
            }
            // Every cell gets the same precomputed width for its icon.
            CategoryHomeItemAdapterNew imageAdapter = new CategoryHomeItemAdapterNew(context, R.layout.category_item_home_category, categoryList, gridViewWidth);
            gridView.setAdapter(imageAdapter);
            gridView.setNestedScrollingEnabled(false);
            imageAdapter.notifyDataSetChanged();
        }

    }
}
