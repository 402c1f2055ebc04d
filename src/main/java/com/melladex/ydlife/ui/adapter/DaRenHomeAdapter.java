/*
 * Renders a user's topic posts from DaRenHomeListBean. Each row shows the title, time, content,
 * comment and like counts, community name, like state, and a strip of square image thumbnails. A
 * bind without payloads fills the whole row through convert. A bind with payloads refreshes only
 * the like count and like icon from the shared list. Row taps open HotTopicDetailActivity, like
 * taps go to OnZanListener, and strip taps open ViewPagerActivity with the image URLs.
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
import com.melladex.ydlife.model.DaRenHomeListBean;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.melladex.ydlife.ui.serve.social.HotTopicDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DaRenHomeAdapter extends RecyclerAdapter<DaRenHomeListBean> {

	/**
	 * This is the same list passed to the base adapter, so the payload path reads the current like
	 * state of each post.
	 */
	private List<DaRenHomeListBean> list;
	private Context mContext;
	private List<String> imgList = new ArrayList<>();

	public DaRenHomeAdapter(Context context, int layoutId,
							List<DaRenHomeListBean> datas) {
		super(context, layoutId, datas);
		list = datas;
		mContext = context;

	}

	private OnZanListener onZanListener;

	public void setOnZanListener(OnZanListener onZanListener){
		this.onZanListener = onZanListener;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
		super.onBindViewHolder(holder, position, payloads);//别忘了调用！！！
		//当payloads为空时，代表这个更新是全局更新，需要调用
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		} else {
			//在这里根据payloads进行局部刷新
			holder.updatePosition(position);
			// Only the like count, icon and colour are updated here. All other views keep what the
			// last full bind set.
			TextView tv_zan_num = holder.getView(R.id.tv_zan_num);
			ImageView iv_zan = holder.getView(R.id.iv_zan);

			tv_zan_num.setText(list.get(position).getAwardednum() != null ? list.get(position).getAwardednum() : "");

			// Only the string "1" counts as liked. Any other value, including null, shows the
			// unliked icon and gray count.
			if("1".equals(list.get(position).getIslike())){
				iv_zan.setImageResource(R.drawable.dian_zan_yes_icon);
				tv_zan_num.setTextColor(tv_zan_num.getResources().getColor(R.color.mainnew));
			}else{
				iv_zan.setImageResource(R.drawable.dian_zan_no_icon);
				tv_zan_num.setTextColor(tv_zan_num.getResources().getColor(R.color.txt_555555));
			}

		}
	}

	@Override
	public void convert(RecyclerViewHolder holder, final DaRenHomeListBean item)
			throws Exception {
		if (item != null) {

			LinearLayout ll_item = holder.getView(R.id.ll_item);
			LinearLayout ll_zan = holder.getView(R.id.ll_zan);
			TextView tv_title = holder.getView(R.id.tv_title);
			TextView tv_time = holder.getView(R.id.tv_time);
			TextView tv_content = holder.getView(R.id.tv_content);
			LinearLayout lay_content_tupian = holder
					.getView(R.id.lay_content_tupian);
			TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
			TextView tv_zan_num = holder.getView(R.id.tv_zan_num);
			TextView tv_community_name = holder.getView(R.id.tv_community_name);
			ImageView iv_zan = holder.getView(R.id.iv_zan);

			tv_title.setText(item.getTopictile() != null ? item.getTopictile()
					: "");
			tv_time.setText(item.getAddtime() != null ? item.getAddtime() : "");
			tv_content.setText(item.getContent() != null ? item.getContent()
					: "");
			tv_comment_num.setText(item.getCommentnum() != null ? item
					.getCommentnum() : "");
			tv_zan_num.setText(item.getAwardednum() != null ? item
					.getAwardednum() : "");
			tv_community_name.setText(item.getCommunityname() != null ? item
					.getCommunityname() : "");

			if("1".equals(item.getIslike())){
				iv_zan.setImageResource(R.drawable.dian_zan_yes_icon);
				tv_zan_num.setTextColor(tv_zan_num.getResources().getColor(R.color.mainnew));
			}else{
				iv_zan.setImageResource(R.drawable.dian_zan_no_icon);
				tv_zan_num.setTextColor(tv_zan_num.getResources().getColor(R.color.txt_555555));
			}

			ll_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row's layout position at tap time is passed as "position", along with
					// the topic title and id.
					mContext.startActivity(new Intent(mContext,HotTopicDetailActivity.class).putExtra("title", item.getTopictile()).putExtra("id", item.getTopicid()).putExtra("position",holder.getLayoutPosition()));
				}
			});

			ll_zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// setOnZanListener must be called before any like tap, because the listener is
					// invoked without a null check.
					onZanListener.zan(item,holder.getLayoutPosition());
				}
			});

			// Clears thumbnails a recycled row may still hold before this post's images are added.
			lay_content_tupian.removeAllViews();
			LinearLayout.LayoutParams params;
			// Each thumbnail is a square one third of the screen width less 30dp. For example, a
			// 1080px screen at 3x density gives (1080 - 90) / 3 = 330px. One params object is
			// shared by every thumbnail in the row.
			params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2px(mContext, 30)) / 3,
					(ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2px(mContext, 30))/3);
			// A null image list hides the strip. An empty list leaves it visible with no
			// thumbnails.
			if (item.getImgvediourllist() != null) {
				lay_content_tupian.setVisibility(View.VISIBLE);
				imgList.clear();
				Object[] strs = item.getImgvediourllist().toArray();
				if (strs.length > 0) {
					for (int i = 0; i < strs.length; i++) {
						// Null URL entries are skipped and get no thumbnail.
						if(strs[i] != null){
							ImageView imageView = new ImageView(mContext);
							//设置布局
							params.setMargins(5, 5, 5, 5);
							imageView.setLayoutParams(params);
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							Glides.getInstance().load(mContext,
									strs[i].toString(), imageView,
									R.drawable.default_image_1_1,(ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2px(mContext, 30)) / 3,
									(ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dp2px(mContext, 30))/3);
							lay_content_tupian.addView(imageView);
							imgList.add(strs[i].toString());
						}
					}
				}
			} else {
				lay_content_tupian.setVisibility(View.GONE);
			}


			// On a tap, the non-null URLs are collected again from the bean and passed as a
			// Serializable ArrayList under "list". The strip is hidden when the bean's list is
			// null.
			lay_content_tupian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(mContext,
							ViewPagerActivity.class);
					Object[] strs = item.getImgvediourllist().toArray();
					List<String> Imgs = new ArrayList<>();
					for (Object str : strs) {
						if (str != null) {
							Imgs.add(str.toString());
						}
					}
					intent.putExtra("list", (Serializable) Imgs);
					mContext.startActivity(intent);
				}
			});



		}
	}

	/**
	 * Receives the tapped post and its current layout position.
	 */
	public interface OnZanListener{
		void zan(DaRenHomeListBean item, int position);
	}

}
