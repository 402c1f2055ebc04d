/*
 * Binds each CNewsTypeBean to a row that shows an icon and a type name. Tapping the row opens
 * CNewsListActivity for that news type. The type id is passed as "id" and the name as "title".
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
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CNewsTypeBean;
import com.melladex.ydlife.ui.serve.social.CNewsListActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class CommunityClassifyAdapter extends RecyclerAdapter<CNewsTypeBean> {

	private Context mContext;

	public CommunityClassifyAdapter(Context context, int layoutId,
									List<CNewsTypeBean> datas) {
		super(context, layoutId, datas);
		mContext = context;
	}

	@Override
	public void convert(RecyclerViewHolder holder, final CNewsTypeBean item)
			throws Exception {
		if (item != null) {
			LinearLayout ll_item = holder.getView(R.id.ll_item);
			ImageView iv_classify = holder.getView(R.id.iv_classify);
			TextView tv_type_name = holder.getView(R.id.tv_type_name);

			// A null icon URL loads the small square placeholder on its own. Otherwise the URL is
			// loaded into a 45dp square, with that placeholder shown until it arrives.
			if (item.getIconpic() != null) {
				Glides.getInstance().load(
						mContext,
						item.getIconpic(),
						iv_classify,
						R.drawable.default_image_1_1_small,
						ScreenUtil.dp2px(mContext, 45),
						ScreenUtil.dp2px(mContext, 45));
			} else {
				Glides.getInstance().load(mContext,
						R.drawable.default_image_1_1_small, iv_classify);
			}

			// The text is always set, using empty text for a null name, so a recycled row never
			// keeps the previous row's name.
			tv_type_name.setText(item.getTypename() != null ? item
					.getTypename() : "");

			ll_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The tap does nothing when the type id counts as empty by StringUtil.isEmpty.
					if(!StringUtil.isEmpty(item.getNewstypeid())){
						mContext.startActivity(new Intent(mContext, CNewsListActivity.class).putExtra("id",item.getNewstypeid()).putExtra("title",item.getTypename()));
					}
				}
			});
		}
	}

}
