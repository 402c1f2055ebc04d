/*
 * Binds third-level category cells, each with a square icon sized to the width passed in, the
 * category name, and a tap that opens that category's goods list. Icons with a URL load through
 * Glides at that size with the default image as placeholder. Cells without one show only the
 * default image.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.Category;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class CategoryHomeItemAdapterNew  extends RecyclerAdapter<Category> {
	private Context context;
	/**
	 * This is the side length in pixels for each icon. It is truncated to int wherever it is
	 * applied.
	 */
	private final double imageWidth;

	public CategoryHomeItemAdapterNew(Context context, int layoutId, List<Category> datas,double imageWidth) {
		super(context, layoutId, datas);
		this.context = context;
		this.imageWidth=imageWidth;
	}


	@Override
	public void convert(RecyclerViewHolder holder,final Category item) throws Exception {
		LinearLayout ll_item=holder.getView(R.id.ll_item);
		TextView tv_name=holder.getView(R.id.item_home_name);
		ImageView iv_icon=holder.getView(R.id.item_album);
		// The icon's layout params must be LinearLayout params, which means its parent is a
		// LinearLayout; otherwise this cast throws ClassCastException.
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) iv_icon.getLayoutParams();
		layout.width = (int) imageWidth;
		layout.height = (int) imageWidth;
		iv_icon.setLayoutParams(layout);
		tv_name.setText(item.getGoodscat_name() == null ? "" : item.getGoodscat_name());
		if (!StringUtil.isEmpty(item.getIconpic())) {
			Glides.getInstance().load(context, item.getIconpic(), iv_icon, R.drawable.default_image_1_1_small, (int) imageWidth, (int) imageWidth);
		} else {
			Glides.getInstance().load(context, R.drawable.default_image_1_1_small, iv_icon);
		}
		ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GoodsListActivity.class);
				// The category id is parsed as an int when tapped. A null or non-numeric id throws
				// NumberFormatException inside the click handler.
				intent.putExtra("indexCategoryId",Integer.parseInt(item.getGoodscatid()));
				// Passes the fixed value 3 under the "leave" key.
				intent.putExtra("leave",3);
				intent.putExtra("title",item.getGoodscat_name() == null ? "" : item.getGoodscat_name());
				context.startActivity(intent);
			}
		});
	}
}
