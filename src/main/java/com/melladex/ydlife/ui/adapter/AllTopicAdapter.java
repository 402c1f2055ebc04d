/*
 * Renders topic posts as list rows: a circular avatar, alias, time, label, title, content and a
 * strip of square thumbnails that is rebuilt on every bind. Tapping the thumbnail strip opens
 * ViewPagerActivity with the item's non-null image URLs. Tapping the row opens
 * HotTopicDetailActivity with the topic's title and id. The only state shared between rows is
 * imgList, which each bind clears and refills.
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
import com.melladex.ydlife.model.AllTopicsBean;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.melladex.ydlife.ui.serve.social.HotTopicDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllTopicAdapter extends RecyclerAdapter<AllTopicsBean> {
	/**
	 * The same list reference that is handed to the superclass.
	 */
	private List<AllTopicsBean> list;
	private Context mContext;
	/**
	 * Shared by all rows, so after any bind it holds only the last bound item's URLs; the click
	 * handler builds its own list from the item instead.
	 */
	private List<String> imgList = new ArrayList<String>();

	public AllTopicAdapter(Context context, int layoutId,
			List<AllTopicsBean> datas) {
		super(context, layoutId, datas);
		this.list = datas;
		this.mContext = context;
	}

	@Override
	public void convert(final RecyclerViewHolder holder, final AllTopicsBean item)
			throws Exception {
		// A null item binds nothing, leaving whatever the reused row showed before.
		if (item != null) {
			LinearLayout ll_item=holder.getView(R.id.ll_item);
			ImageView iv_userhead = holder.getView(R.id.iv_userhead);
			TextView tv_name = holder.getView(R.id.tv_name);
			TextView tv_time = holder.getView(R.id.tv_time);
			TextView tv_pick = holder.getView(R.id.tv_pick);
			TextView tv_title = holder.getView(R.id.tv_title);
			TextView tv_content = holder.getView(R.id.tv_content);
			LinearLayout lay_content_tupian=holder.getView(R.id.lay_content_tupian);

			// 设置网络图片
			if (item.getWxpic() != null) {
				// With a URL, the avatar loads as a circle at 45dp square with the default head as
				// placeholder; without one, the default head drawable itself is shown as a circle.
				Glides.getInstance().loadCircle(mContext,
						item.getWxpic(), iv_userhead,
						R.drawable.ac_user_defaut_head,
						ScreenUtil.dp2px(mContext, 45),
						ScreenUtil.dp2px(mContext, 45));
			} else {
				Glides.getInstance().loadCircle(mContext,
						R.drawable.ac_user_defaut_head, iv_userhead);
			}
			tv_name.setText(item.getAlias() != null ? item
					.getAlias() : "");// 用户名
			tv_time.setText(item.getAddtime() != null ? item
					.getAddtime() : "");// 时间
			// A missing label falls back to the literal text "标签" rather than blank.
			tv_pick.setText(item.getTopiclablename() != null ? item
					.getTopiclablename() : "标签");// 标签
			tv_title.setText(item.getTopictitle() != null ? item
					.getTopictitle() : "");// 话题标题
			tv_content.setText(item.getContent() != null ? item
					.getContent() : "");// 话题的内容描述

			// Thumbnails are added as new child views on each bind, so clearing first keeps a
			// reused row from piling up old images.
			lay_content_tupian.removeAllViews();

			// Each thumbnail is square, a third of the screen width minus 30dp; e.g. 1080px at
			// density 3 gives (1080 - 90) / 3 = 330px.
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					(ScreenUtil.getScreenWidth(mContext) - ScreenUtil
							.dp2px(mContext, 30.0)) / 3,
					(ScreenUtil.getScreenWidth(mContext) - ScreenUtil
							.dp2px(mContext, 30.0)) / 3);

			if(item.getImgvediourllist()!=null){
				lay_content_tupian.setVisibility(View.VISIBLE);
				imgList.clear();
				// Null entries are skipped; a non-null but empty list leaves the strip visible
				// with no images.
				Object[] strs = item.getImgvediourllist().toArray();
				if (strs != null) {
					for (int i = 0; i < strs.length; i++) {
						if(strs[i] != null){
							ImageView imageView = new ImageView(mContext);
							// One params object is shared by all thumbnails in the row, and the
							// margins are in pixels, not dp.
							params.setMargins(5, 5, 5, 5);
							imageView.setLayoutParams(params);
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							Glides.getInstance().load(
									mContext,
									strs[i].toString(),
									imageView,
									R.drawable.default_image_1_1,
									(ScreenUtil.getScreenWidth(mContext) - ScreenUtil
											.dp2px(mContext, 30.0)) / 3,
									(ScreenUtil.getScreenWidth(mContext) - ScreenUtil
											.dp2px(mContext, 30.0)) / 3);
							lay_content_tupian.addView(imageView);
							imgList.add(strs[i].toString());
						}
					}
				}
			}else{
				//隐藏图片布局
				lay_content_tupian.setVisibility(View.GONE);
			}
			lay_content_tupian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							ViewPagerActivity.class);
					// URLs are re-read from the clicked item at tap time, so the pager gets this
					// row's images even after other rows were bound.
					Object[] 	strs = item.getImgvediourllist().toArray();
					List<String> Imgs = new ArrayList<String>();
					for (int i = 0; i < strs.length; i++) {
						if(strs[i] != null){
							Imgs.add(strs[i].toString());
						}
					}
					// The cast selects the Serializable overload of putExtra, which ArrayList
					// satisfies.
					intent.putExtra("list", (Serializable) Imgs);
					mContext.startActivity(intent);
				}
			});
		      //话题跳转
			ll_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the topic title and topic id as the "title" and "id" extras.
					mContext.startActivity(new Intent(mContext, HotTopicDetailActivity.class).
							putExtra("title",item.getTopictitle()).putExtra("id",item.getTopicid()));
				}
			});
		}

	
	}


}
