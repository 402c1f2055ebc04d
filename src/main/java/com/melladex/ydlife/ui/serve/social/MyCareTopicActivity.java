/*
 * Shows a paged list of topics and switches between the list and an empty view. onResume and
 * pull-to-refresh call onRefresh, and scrolling to the end calls onLoadMore. Each of these sets
 * pageIndex, marks a request as sent in pageRequests and calls getGoodData, whose reply comes back
 * to handleMsg tagged 2132, unless the refresh is held. handleMsg records the reply and may drop
 * it for a held refresh. Otherwise it replaces or appends items on success, or steps pageIndex
 * back on error.
 */
package com.melladex.ydlife.ui.serve.social;

import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.MyAttentionTalentBean;
import com.melladex.ydlife.model.MyAttentionTalentInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MyCareTopicAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCareTopicActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

	@Bind(R.id.my_title_view)
	MyTitleView mMyTitleView;

	@Bind(R.id.my_recycler_view)
	XRecyclerView mRecyclerView;

	private View listNoDataLay;

	private MyCareTopicAdapter recyclerAdapter;
	/**
	 * The adapter is built over this same list object, so replies change it in place and then
	 * notify the adapter; reassigning it would leave the adapter showing the old list.
	 */
	private List<MyAttentionTalentBean> list = new ArrayList<>();

	/**
	 * Page number sent as localpagenum, starting at 1; onLoadMore raises it before sending, and a
	 * failed later page lowers it back.
	 */
	private int pageIndex = 1;
	/** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
	private final PageRequests pageRequests = new PageRequests();

	private UserBean user;

	private String unionid = "";
	private String aunionid;
	private int dowhat = 1;

	@Override
	protected void handleMsg(Message msg) throws Exception {
		switch (msg.what) {
		case 10001:
			NewsResponse<String> result = (NewsResponse<String>) msg.obj;

			switch (msg.arg1) {
			case 2127:
				onRefresh();
				break;
			case 2132:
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

					MyAttentionTalentInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(),
							MyAttentionTalentInfoBean.class);
					List<MyAttentionTalentBean> list_goods = GsonUtil
							.convertListMap2ListBean(bean.getGetattentiontalent(), MyAttentionTalentBean.class);
					// Page 1 replaces the list and later pages append to it; an empty page adds
					// nothing beyond that clear.
					if (pageIndex == 1) {
						this.list.clear();
					}
					if (list_goods != null && list_goods.size() > 0) {
						this.list.addAll(list_goods);
					}

					recyclerAdapter.notifyDataSetChanged();

					if (list != null && list.size() > 0) {
						listNoDataLay.setVisibility(View.GONE);
						mRecyclerView.setVisibility(View.VISIBLE);
					} else {
						listNoDataLay.setVisibility(View.VISIBLE);
						mRecyclerView.setVisibility(View.GONE);
					}

					// totalpagenum arrives as a string, and a non-numeric value makes parseInt
					// throw out of handleMsg. With "3", load-more stays on after pages 1 and 2 and
					// turns off at page 3.
					if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
						mRecyclerView.setLoadingMoreEnabled(false);
					} else {
						mRecyclerView.setLoadingMoreEnabled(true);

					}

				}

				break;
			}
			break;
		case 10003:// 错误

			switch (msg.arg1) {

			case 2132:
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
						// Undoes onLoadMore's increment so the failed page is asked for again:
						// failing on page 3 sets pageIndex to 2, and the next load-more requests
						// 3.
						pageIndex--;
					}

					if (list != null && list.size() > 0) {
						listNoDataLay.setVisibility(View.GONE);
						mRecyclerView.setVisibility(View.VISIBLE);
					} else {
						listNoDataLay.setVisibility(View.VISIBLE);
						mRecyclerView.setVisibility(View.GONE);
					}

				}
				break;
			}
			break;
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_da_ren_list;
	}

	@Override
	protected void onInitView() {

		user = new UserDBUtils(mContext).getDbUserData();
		if (user != null) {
			unionid = user.getUnionid();
		}

		listNoDataLay = (View) findViewById(R.id.list_no_data_lay);

		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("我关注人的话题");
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
		recyclerAdapter = new MyCareTopicAdapter(mContext, R.layout.my_care_topic_item, list);
		mRecyclerView.setAdapter(recyclerAdapter);
		mRecyclerView.setLoadingListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 on every resume, including the first, so the list is first fetched
		// here rather than in onInitView.
		onRefresh();
	}

	private void getGoodData() {
		HashMap<String, String> mParamsss = new HashMap<>();
		mParamsss.put("unionid", "" + unionid);
		mParamsss.put("localpagenum", "" + pageIndex);
		UserApi.postMethod(handler, mContext, 2132, mParamsss, null, Urls.GET_MY_ATTENTION_LIST);
	}

	@Override
	public void onRefresh() {
		// When holdRefresh reports a pending request, pageIndex is left alone and the refresh is
		// started later from handleMsg through takeHeldRefresh.
		if (pageRequests.holdRefresh()) {
			return;
		}
		pageIndex = 1;
		pageRequests.sent();
		getGoodData();
	}

	@Override
	public void onLoadMore() {
		// A load-more during a pending request is dropped, not held: the spinner is ended and
		// pageIndex is unchanged.
		if (pageRequests.isPending()) {
			mRecyclerView.loadMoreComplete();
			return;
		}
		pageIndex++;
		pageRequests.sent();
		getGoodData();
	}

}
