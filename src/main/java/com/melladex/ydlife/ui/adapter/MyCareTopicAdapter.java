/*
 * Fills rows with a circular avatar, an alias and a latest topic title for each entry, and opens
 * HotTopicDetailActivity when a row is tapped. RecyclerAdapter calls convert for each item with a
 * holder for the given layout. The constructor keeps the data list and the context that the click
 * handlers start activities from.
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
import com.melladex.ydlife.model.MyAttentionTalentBean;
import com.melladex.ydlife.ui.serve.social.HotTopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCareTopicAdapter extends RecyclerAdapter<MyAttentionTalentBean> {
	private List<MyAttentionTalentBean> list;
	private Context mContext;
	private List<String> imgList = new ArrayList<>();

	public MyCareTopicAdapter(Context context, int layoutId, List<MyAttentionTalentBean> datas) {
		super(context, layoutId, datas);
		list = datas;
		mContext = context;
	}

	@Override
	public void convert(RecyclerViewHolder holder, final MyAttentionTalentBean item) throws Exception {
		if (item != null) {
			LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);

			ImageView iv_userhead = (ImageView) holder.getView(R.id.iv_userhead);
			TextView tv_name = (TextView) holder.getView(R.id.tv_name);
			TextView tv_time = (TextView) holder.getView(R.id.tv_time);

			// A null picture URL shows the default head drawable. With a URL, that drawable is the
			// placeholder and the image is requested at 50dp by 50dp.
			if (item.getWxpic() != null) {
				Glides.getInstance().loadCircle(mContext, item.getWxpic(), iv_userhead, R.drawable.ac_user_defaut_head,
						ScreenUtil.dp2px(mContext, 50), ScreenUtil.dp2px(mContext, 50));
			} else {
				Glides.getInstance().loadCircle(mContext, R.drawable.ac_user_defaut_head, iv_userhead);
			}

			// Null fields become empty text, so a recycled row does not keep the previous item's
			// name or title.
			tv_name.setText(item.getAlias() != null ? item.getAlias() : "");
			tv_time.setText(item.getLasttopictitle() != null ? item.getLasttopictitle() : "");

			ll_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The extras come from the captured item when the tap happens. The title is
					// passed as the item holds it, so it may be null even though the row showed
					// empty text.
					mContext.startActivity(new Intent(mContext, HotTopicDetailActivity.class)
							.putExtra("title", item.getLasttopictitle()).putExtra("id", item.getTopicid()));
				}
			});
		}
	}
}
