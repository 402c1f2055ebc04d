/*
 * Builds each row of a category list: a title and a GridView of that category's third-level
 * entries. For each row's Category, getView converts its thirdcatlist into Category beans once and
 * wraps them in a CategoryHomeItemAdapter sized by gridViewWidth. It stores that adapter on the
 * Category itself, so later binds of the same item reuse it instead of converting again. Taps on a
 * row's ll_leaveTwo area are reported by position to the listener given to
 * setGoodsLeaveTwoListener.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.Category;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryHomeAdapter extends BaseAdapter {
    private Context context;
    private List<Category> categoryList = new ArrayList<Category>();
    /**
     * Scratch list shared by every adapter build; it is cleared and refilled each time, so it only
     * ever holds the last converted row.
     */
    private List<Category> categoryListThird = new ArrayList<>();

    private final int displayWidth;
    private goodsLeaveTwoListener listener;
    private int heightHome;
    private final double gridViewWidth;
    private double lunBoHeight;

    public CategoryHomeAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
        displayWidth = ScreenUtil.getScreenWidth(context);
        // Cell width for the child grids: 490/640 of the screen width, minus dip2px of 12, split
        // over three columns, minus dip2px of 14. The first step is integer division, e.g.
        // 1080*490/640 gives 826; if the conversions return 36 and 42, (826-36)/3-42 gives 221.
        gridViewWidth = (displayWidth * 490 / 640 - UIUtil.dip2px(context, 12)) / 3 - UIUtil.dip2px(context, 14);
    }

    public interface goodsLeaveTwoListener {
        void clickLeaveTwo(int position);
    }

    public void setGoodsLeaveTwoListener(goodsLeaveTwoListener mListener) {
        this.listener = mListener;
    }

    public void setHeightHome(int heightList) {
        this.heightHome = heightList;
    }

    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        return categoryList != null ? categoryList.size() : 0;
    }

    public Object getItem(int position) {
        return categoryList.size();
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Category dataBean = categoryList.get(position);
        ViewHold viewHold;
        List<Category> dataList = new ArrayList<>();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.category_item_home, null);
            viewHold = new ViewHold();
            viewHold.gridView = (GridView) convertView.findViewById(R.id.gridView);
            viewHold.tvCategoryNameRight = (TextView) convertView.findViewById(R.id.tvCategoryNameRight);
            viewHold.ll_leaveTwo = (LinearLayout) convertView.findViewById(R.id.ll_leaveTwo);

            //GridView的行数
            List<Category> dataListLast = categoryList.get(categoryList.size() - 1).getIndexCategories();
            if (dataListLast != null && dataListLast.size() > 0) {
                int line = dataListLast.size() / 3;
                if (dataListLast.size() % 3 != 0) {
                    line += 1;
                }
            }


            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The child adapter is cached on the Category, so a row is converted only the first time
        // it is bound; later binds, including into a recycled view, just reattach it to this row's
        // grid.
        if (dataBean.getAdapter() == null) {
            try {
                dataList = GsonUtil.convertListMap2ListBean(dataBean.getThirdcatlist(), Category.class);
                categoryListThird.clear();
                if (dataList != null && dataList.size() > 0) {
                    categoryListThird.addAll(dataList);
                }
                // each row keeps its own copy, so later rows do not overwrite earlier grids
                CategoryHomeItemAdapter imageAdapter = new CategoryHomeItemAdapter(context, new ArrayList<>(categoryListThird), gridViewWidth);
                dataBean.setAdapter(imageAdapter);
                categoryList.set(position, dataBean);
                viewHold.gridView.setAdapter(dataBean.getAdapter());
                dataBean.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHold.gridView.setAdapter(dataBean.getAdapter());
            dataBean.getAdapter().notifyDataSetChanged();
        }
        viewHold.tvCategoryNameRight.setText(dataBean.getGoodscat_name());
        // A new listener is set on every bind, so the captured position always matches the row a
        // reused view currently shows.
        viewHold.ll_leaveTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickLeaveTwo(position);
            }
        });


        return convertView;
    }


    /**
     * Holds the three child views found once at inflation, so reused rows skip findViewById.
     */
    private static class ViewHold {
        private TextView tvCategoryNameRight;

        private GridView gridView;
        private LinearLayout ll_leaveTwo;
    }
}
