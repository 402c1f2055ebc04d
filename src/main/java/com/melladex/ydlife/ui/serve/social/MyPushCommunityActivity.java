/*
 * Shows a paged list of posts fetched for the stored user's unionid and lets one be deleted.
 * onRefresh and onLoadMore set pageIndex, mark a request as sent in pageRequests and call
 * getGoodData, and handleMsg takes the reply tagged 2073. Deleting runs as a chain of handler
 * messages. A message with what 2076 carries the chosen post, a dialog answers with 8005, and a
 * confirmed answer posts the delete tagged 2076. A successful delete then refreshes from page 1.
 */
package com.melladex.ydlife.ui.serve.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsListBean;
import com.melladex.ydlife.model.NewsListBeanInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MyPushAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPushCommunityActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

	@Bind(R.id.my_title_view)
	MyTitleView mMyTitleView;

	@Bind(R.id.my_recycler_view)
	XRecyclerView mRecyclerView;

	private MyPushAdapter recyclerAdapter;

	private NewsListBeanInfo bean;

	View listNoDataLay;

	private int pageIndex = 1;
	/** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
	private final PageRequests pageRequests = new PageRequests();
	/**
	 * The adapter is built over this list object, so replies change it in place, and item
	 * positions from the adapter index into it.
	 */
	private List<NewsListBean> list = new ArrayList<>();
	private UserBean user;
	private String unionid = "";
	/**
	 * Post picked for deletion: it is set by message 2076 and read when confirmation 8005 arrives,
	 * so a second pick before confirming replaces it.
	 */
	private NewsListBean item;

	@Override
	protected void handleMsg(Message msg) throws Exception {
		switch (msg.what) {
		case 10001:
			NewsResponse<String> result = (NewsResponse<String>) msg.obj;

			switch (msg.arg1) {
			case 2073:
				pageRequests.replied();
				if (mRecyclerView != null) {
					if (pageRequests.takeHeldRefresh()) {
						// A refresh was asked for while this request was pending, so this
						// reply is dropped and page 1 is requested now.
						onRefresh();
						return;
					}
					mRecyclerView.refreshComplete();
					mRecyclerView.loadMoreComplete();

					NewsListBeanInfo bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), NewsListBeanInfo.class);
					List<NewsListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getNewslist(),
							NewsListBean.class);
					if (pageIndex == 1) {
						this.list.clear();
					}
					if (list_goods != null && list_goods.size() > 0) {
						this.list.addAll(list_goods);
					}

					recyclerAdapter.notifyDataSetChanged();

					// Only the empty view is toggled here; the recycler view stays visible even
					// when the list is empty.
					if (list != null && list.size() > 0) {
						listNoDataLay.setVisibility(View.GONE);
					} else {
						listNoDataLay.setVisibility(View.VISIBLE);
					}

					// Load-more is turned off once pageIndex reaches totalpagenum. For example, it
					// is off after page 2 of "2".
					if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
						mRecyclerView.setLoadingMoreEnabled(false);
					} else {
						mRecyclerView.setLoadingMoreEnabled(true);
					}
				}
				break;
			case 2076:
				// After a successful delete the list is reloaded from page 1 so the removed post
				// disappears.
				showMessage("删除成功");
				onRefresh();
				break;
			}
			break;
		case 10003:// 错误

			switch (msg.arg1) {
			case 2073:
				pageRequests.replied();

				if (mRecyclerView != null) {
					if (pageRequests.takeHeldRefresh()) {
						onRefresh();
						return;
					}
					mRecyclerView.refreshComplete();
					mRecyclerView.loadMoreComplete();
					// Load-more stays off after a failure until a later successful reply turns it
					// back on.
					mRecyclerView.setLoadingMoreEnabled(false);

					if (pageIndex == 1) {
						this.list.clear();
						recyclerAdapter.notifyDataSetChanged();

					} else {
						// Steps back past the failed page so the next load-more asks for it again:
						// failing on page 2 returns pageIndex to 1.
						pageIndex--;
					}

					if (list != null && list.size() > 0) {
						listNoDataLay.setVisibility(View.GONE);
					} else {
						listNoDataLay.setVisibility(View.VISIBLE);
					}

				}
				break;
			case 2076:
				showMessage("删除失败");
				break;
			}
			break;

		case 2076:
			// The post to delete arrives as obj; nothing is deleted until the dialog is confirmed.
			item = (NewsListBean) msg.obj;

			Util.hintTwo(mContext, "提示", "确定删除吗?", "取消", "确定", handler, 8005, null, 0);

			break;

		case 8005:// 删除确认对话框回调
			switch (msg.arg2) {
			// Only an arg2 of 2 sends the delete; any other answer leaves the post in place.
			case 2:
				HashMap<String, String> mParams = new HashMap<>();
				mParams.put("newsid", "" + item.getNewsid());
				mParams.put("unionid", "" + unionid);
				UserApi.postMethod(handler, mContext, 2076, mParams, null, Urls.DELETE_MY_PUSH);
				break;

			default:
				break;
			}
			break;
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_my_push_community;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated title and recycler fields to this activity's views.
		ButterKnife.bind(this);

	}

	@Override
	protected void onInitView() {

		user = new UserDBUtils(mContext).getDbUserData();
		if (user != null) {
			unionid = user.getUnionid();
		}

		listNoDataLay = (View) findViewById(R.id.list_no_data_lay);

		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("我的发布");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		mMyTitleView.setBgColor(1);
		mMyTitleView.setLeftBackGround(R.drawable.back_white);

		mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});

		XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		recyclerAdapter = new MyPushAdapter(mContext, list,handler);
		recyclerAdapter.setUser(user);
		mRecyclerView.setAdapter(recyclerAdapter);
		mRecyclerView.setLoadingListener(this);

		recyclerAdapter.setOnRecyclerViewItemListener(new MyPushAdapter.OnRecyclerViewItemListener() {

			@Override
			public void onItemClickListener(View view, int position) {
				// Positions are shifted by one before indexing the list, so position 1 opens the
				// first post.
				startActivity(new Intent(MyPushCommunityActivity.this,CNewsDetailActivity.class).putExtra("id", list.get(position-1).getNewsid()));
			}
		}); 

		// The list is fetched once here; onResume does not reload, so returning from a post's
		// detail screen keeps the current list.
		onRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void getGoodData() {
		HashMap<String, String> mParams = new HashMap<>();
		mParams.put("unionid", "" + unionid);
		// The request is tagged 2073 so handleMsg can tell list replies from delete replies tagged
		// 2076.
		mParams.put("localpagenum", "" + pageIndex);
		UserApi.postMethod(handler, mContext, 2073, mParams, null, Urls.GET_MY_PUSH_LIST);
	}

	@Override
	public void onRefresh() {
		// When holdRefresh reports a pending request, pageIndex is left untouched and the refresh
		// is started later from handleMsg through takeHeldRefresh.
		if (pageRequests.holdRefresh()) {
			return;
		}
		pageIndex = 1;
		pageRequests.sent();
		getGoodData();
	}

	@Override
	public void onLoadMore() {
		// A load-more during a pending request is dropped, not held: the spinner ends and
		// pageIndex stays as it was.
		if (pageRequests.isPending()) {
			mRecyclerView.loadMoreComplete();
			return;
		}
		pageIndex++;
		pageRequests.sent();
		getGoodData();
	}

}
