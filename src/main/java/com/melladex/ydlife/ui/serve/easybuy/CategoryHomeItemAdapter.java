/*
 * Fills one category row's grid with third-level categories, each shown as a square icon with a
 * name. Every cell is sized to the imageWidth passed to the constructor. Icon loading is skipped
 * while mFastScrolling is set by onScrollStateChanged. Tapping a cell opens GoodsListActivity for
 * that category. getCount and getView read directly from the list given to the constructor or to
 * setcateoryList.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.control.Glides;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.Category;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class CategoryHomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<Category> cateoryList;
    private final double imageWidth;//长


    /**
     * Stays false until onScrollStateChanged is called; while true, getView binds names but
     * requests no images.
     */
    private boolean mFastScrolling;//快速滑动


    /**
     * Replaces the backing list without notifying; the caller must call notifyDataSetChanged for
     * the grid to redraw.
     */
    public void setcateoryList(List<Category> cateoryList) {
        this.cateoryList = cateoryList;
    }

    public CategoryHomeItemAdapter(Context context, List<Category> cateoryList, double imageWidth) {
        this.context = context;
        this.cateoryList = cateoryList;
        this.imageWidth = imageWidth;
    }


    public int getCount() {

        return cateoryList != null ? cateoryList.size() : 0;
    }

    public Object getItem(int position) {
        return cateoryList.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final Category subcategory = cateoryList.get(position);
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.category_item_home_category, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);

            // The cast requires the icon's parent in the cell layout to be a LinearLayout; sizing
            // happens only on inflation because a reused cell keeps these params.
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) viewHold.iv_icon.getLayoutParams();
            layout.width = (int) imageWidth;
            layout.height = (int) imageWidth;
            viewHold.iv_icon.setLayoutParams(layout);
            convertView.setTag(viewHold);

        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        viewHold.tv_name.setText(subcategory.getGoodscat_name());
        // During a touch scroll or fling nothing is loaded, so a reused cell keeps the image it
        // showed before until it is bound again after scrolling stops.
        if (!mFastScrolling) {
            // The request is decoded at imageWidth on both sides, and the original download is
            // kept in the disk cache.
            Glide.with(context)
                    .load(subcategory.getIcon())
                    .placeholder(R.drawable.default_image_1_1_small)
                    .error(R.drawable.default_image_1_1_small)
                    .override((int) imageWidth, (int) imageWidth)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(viewHold.iv_icon);

            // A second request on the same view follows: the iconpic image when it is non-empty,
            // otherwise the default placeholder drawable.
            if (!StringUtil.isEmpty(subcategory.getIconpic())) {
                Glides.getInstance().load(context, subcategory.getIconpic(), viewHold.iv_icon, R.drawable.default_image_1_1_small);
            } else {
                Glides.getInstance().load(context, R.drawable.default_image_1_1_small, viewHold.iv_icon);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subcategory != null) {
                    Intent intent = new Intent(context, GoodsListActivity.class);
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // goodscatid; leave 3 and a never-null title travel with the id.
                    intent.putExtra("indexCategoryId", Integer.parseInt(subcategory.getGoodscatid()));
                    intent.putExtra("leave", 3);
                    intent.putExtra("title", subcategory.getGoodscat_name() == null ? "" : subcategory.getGoodscat_name());
                    context.startActivity(intent);
                }
            }
        });


        return convertView;
    }

    /**
     * Maps the AbsListView scroll states: idle clears the flag, touch scroll and fling set it, and
     * any other value leaves it unchanged.
     */
    public void onScrollStateChanged(int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mFastScrolling = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mFastScrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                mFastScrolling = true;
                break;
            default:
                break;
        }
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;

    }
}
