/*
 * Shows the community home tab: a header with an ad banner and five shortcut buttons above a list
 * of community notices. Each load goes out through UserApi.postMethod with a request code and
 * comes back to handleMsg, which branches on msg.what and then on arg1 matching that code.
 * onResume reads the stored user and calls onRefresh, which asks for the banner and the community
 * info. The community reply sets the title and only then asks for notices, using the community id
 * it just received. Some shortcuts first fetch the user's houses, and the sign field set at click
 * time decides which screen that reply opens.
 */
package com.melladex.ydlife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AreaNoticeListBean;
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.myinfo.AddNewHouseActivity;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.myinfo.MakeSureNameActivity;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.AreaNoticeActivity;
import com.melladex.ydlife.ui.serve.property.AreaNoticeAdapter;
import com.melladex.ydlife.ui.serve.property.AreaNoticeDetailActivity;
import com.melladex.ydlife.ui.serve.property.CarFeeActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.property.PropertyRepairActivity;
import com.melladex.ydlife.ui.serve.social.CommunityConsultationActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YdSheQuFragment extends AbsBaseFragment implements XRecyclerView
		.LoadingListener, View.OnClickListener {
	/**
	 * These three are bound in onCreateView and nulled in onDestroyView, so they may be null while
	 * replies are still arriving.
	 */
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_area)
	ImageView ivArea;
	@Bind(R.id.mRecyclerView)
	XRecyclerView mRecyclerView;
	/**
	 * The adapter is built over list, and handleMsg refills that same object in place before
	 * notifying, so list must not be reassigned.
	 */
	private AreaNoticeAdapter recyclerAdapter;
	private List<AreaNoticeListBean> list = new ArrayList<AreaNoticeListBean>();

	private Banner banner;
	private ImageView ivBannerBg;
	private LinearLayout ll_phone_fee;
	private LinearLayout ll_elec_fee;
	private LinearLayout ll_one_btn_server;
	private LinearLayout ll_water_fee;
	private LinearLayout ll_fire_fee;

	/**
	 * Set by onClick before the house-list request (1 for ll_one_btn_server, 2 for ll_fire_fee),
	 * then read by the 2038 reply to choose the next screen.
	 */
	private int sign;

	/**
	 * msg.what splits the outcome (10001 carries a NewsResponse in obj), arg1 names the request
	 * that answered, and 2039 comes from the dialog raised in the house-list reply.
	 */
	@Override
	protected void handleMsg(Message msg) throws Exception {

		switch (msg.what) {
			// 2039 is the code handed to Util.hintTwoBigDesc below; an arg2 of 2 opens the
			// add-house screen and other values do nothing.
			case 2039:
				switch (msg.arg2) {
					case 2:
						startActivity(new Intent(getActivity(), AddNewHouseActivity.class));
						break;
				}
				break;

			//获取信息,有数据
			case 10001:
				NewsResponse<String> result = (NewsResponse<String>) msg.obj;

				switch (msg.arg1) {
					//首页轮播广告图接口
					case 2022:
						// lunboData is replaced by the parsed list, which the null check allows to
						// be empty or null. adList is rebuilt in the same order, so a banner
						// position indexes into lunboData.
						lunboData.clear();
						lunboData = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), LunBoBean.class);

						adList.clear();
						if (lunboData != null && lunboData.size() > 0) {
							for (int i = 0; i < lunboData.size(); i++) {
								adList.add(lunboData.get(i).getPicaddress());
							}
						}

						setLunBoData();
						break;
					case 2085:

						// Notices are replaced, not appended: list is cleared on every reply, and
						// both spinners stop before the adapter is told.
						list.clear();
						if (mRecyclerView != null) {
							mRecyclerView.refreshComplete();
							mRecyclerView.loadMoreComplete();


							List<AreaNoticeListBean> list_goods = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), AreaNoticeListBean.class);
							if (list_goods != null && list_goods.size() > 0) {
								list.addAll(list_goods);
							}

							recyclerAdapter.notifyDataSetChanged();
						}

						break;

					case 2118:    //获取社区信息
						hideProgress();
						UserBean userBean_localCity = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), UserBean.class);
						if (userBean_localCity != null) {
							// A missing id or name becomes an empty string, and an empty name
							// makes the title fall back to the fixed default text.
							communityId = userBean_localCity.getCommunityid() != null ? userBean_localCity.getCommunityid() : "";
							communityName = userBean_localCity.getCommunityname() != null ? userBean_localCity.getCommunityname() : "";
						}
						if (tvTitle != null && !StringUtil.isEmpty(communityName)) {
							tvTitle.setText(communityName);
						} else if (tvTitle != null) {
							tvTitle.setText("易社区");
						}

						// Notices are requested only after community info arrives, so they carry
						// the id just received, or an empty one.
						getNoticeData();
						break;
					case 2038:    //查询业主关联房产列表
						houseList.clear();
						// This local list shadows the notice field of the same name; only
						// houseList receives these entries.
						List<HouseBean> list = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), HouseBean
								.class);

						if (list != null && list.size() > 0) {
							houseList.addAll(list);
							// A sign of 1 opens repair; any other value opens MyHouseActivity with
							// 2 as its sign extra.
							if (sign == 1) {
								startActivity(new Intent(mContext, PropertyRepairActivity.class));
							} else {
								startActivity(new Intent(mContext, MyHouseActivity.class).putExtra("sign", 2));
							}

						} else {
							// With no house on record, a two-button dialog posts code 2039 back to
							// this handler.
							Util.hintTwoBigDesc(mContext, "", "请先添加房产信息", "取消", "确定", handler, 2039, 0, 0);
						}

						break;
				}

				break;

			// Here obj is not read: the banner falls back to its placeholder image, notices stop
			// and turn off load-more, and the community request only ends progress and refresh.
			case 10003:

				switch (msg.arg1) {
					//首页轮播广告图接口
					case 2022:
						lunboData.clear();
						adList.clear();
						setLunBoData();
						break;
					case 2085:
						if (mRecyclerView != null) {
							mRecyclerView.refreshComplete();
							mRecyclerView.loadMoreComplete();
							mRecyclerView.setLoadingMoreEnabled(false);
						}
						break;
					case 2118:
						hideProgress();
						if (mRecyclerView != null) {
							mRecyclerView.refreshComplete();
						}
						break;

				}

				break;
		}
	}

	/**
	 * adList holds each lunboData entry's picture address at the same index.
	 */
	private List<LunBoBean> lunboData = new ArrayList<LunBoBean>();
	List<String> adList = new ArrayList<String>();

	/**
	 * An empty adList hides the banner and shows ivBannerBg instead. Otherwise the banner gets its
	 * loader, images and click listener and is started again on every call.
	 */
	private void setLunBoData() {
		if (adList != null && adList.size() > 0) {
			banner.setVisibility(View.VISIBLE);
			ivBannerBg.setVisibility(View.GONE);
			banner.setImageLoader(new GlideImageLoaderBanner());
			banner.setImages(adList);

			banner.setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(int position) {
					// A string with '?' and no "http" is an in-app route whose part before '?'
					// names the screen; a string containing "http" opens in TWActivity; anything
					// else is ignored.
					String urladdress = lunboData.get(position).getUrladdress();
					if (urladdress.contains("?") && !urladdress.contains("http")) {
						String type = urladdress.split("\\?")[0];
						String typename;
						switch (type) {

							case "ShoppingSeek":
								// Example: "ShoppingSeek?c=Shoes_12" gives content "Shoes_12",
								// title "Shoes" and category id 12, while a non-numeric id makes
								// parseInt throw.
								String content = urladdress.split("=")[1];
								String title = content.split("_")[0];
								int id = Integer.parseInt(content.split("_")[1]);
								startActivity(new Intent(mContext, GoodsListActivity.class).putExtra
										("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));

								break;
							case "TeletextMessage":
								typename = urladdress.split("=")[1];
								startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra
										("title",
												typename).putExtra("typename", typename).putExtra("type", 1));

								break;
							case "EverydayGoodsInfo":
								String goodId = urladdress.split("=")[1];
								startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra
										("id", goodId));
								break;

							case "MenuType":

								// Example: "MenuType?m=3" yields 3 and opens HandyPeopleActivity
								// for a result; a number outside 1 to 8 opens nothing.
								int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
								switch (eightServeType) {
									case 1://政务
										startActivity(new Intent(getActivity(), GovernmentActivity.class));

										break;
									case 2://物业
										startActivity(new Intent(getActivity(), PropertyActivity.class));
										break;
									case 3://家政保洁
										// Request code 1 is the one onActivityResult checks.
										startActivityForResult(new Intent(getActivity(),
												HandyPeopleActivity.class), 1);
										break;
									case 4://社区
										startActivity(new Intent(getActivity(), SocialActivity.class));
										break;
									case 5:
										startActivity(new Intent(getActivity(), LogisticsActivity.class));
										break;
									case 6:
										startActivity(new Intent(getActivity(), EasyBuyActivity.class));
										break;
									case 7://医疗保健
										startActivity(new Intent(getActivity(), HealthServeActivity.class));
										break;
									case 8://金融理财
										startActivity(new Intent(getActivity(), FinanceActivity.class));
										break;

								}
								break;
						}

					} else if (urladdress.contains("http")) {
						startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" +
								urladdress));
					}
				}
			});
			banner.start();

		} else {
			banner.setVisibility(View.GONE);
			ivBannerBg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Filled from the 2118 reply and empty until it arrives.
	 */
	private String communityId = "";
	private String communityName = "";

	/**
	 * Refilled by each 2038 reply.
	 */
	List<HouseBean> houseList = new ArrayList<HouseBean>();

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_home;
	}

	@Override
	protected void onInitView() {
		ivArea.setVisibility(View.GONE);

		inits();
	}

	private void inits() {
		// The list is a single vertical column with load-more off, and onLoadMore is empty to
		// match.
		XRecyclerViewHelper.init().setLinearLayout(getActivity(), mRecyclerView);
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		mRecyclerView.setLoadingMoreEnabled(false);
		recyclerAdapter = new AreaNoticeAdapter(mContext, list, handler);
		recyclerAdapter.setType(1);
		mRecyclerView.setAdapter(recyclerAdapter);
		mRecyclerView.setLoadingListener(this);


		recyclerAdapter.setOnRecyclerViewItemListener(new AreaNoticeAdapter.OnRecyclerViewItemListener() {


			@Override
			public void onItemClickListener(View view, int position) {
				// The reported position is two past the index into list, so position 2 opens the
				// first notice.
				startActivity(new Intent(getActivity(), AreaNoticeDetailActivity.class)
						.putExtra("id", list.get(position - 2).getNoticeid()));
			}

		});

		// The header views are found by hand because ButterKnife binds only the root layout, and
		// the fragment handles their clicks in onClick.
		View header = View.inflate(getActivity(), R.layout.yd_shequ_list_header, null);
		banner = (Banner) header.findViewById(R.id.banner);
		ivBannerBg = (ImageView) header.findViewById(R.id.iv_banner_bg);
		ll_phone_fee = (LinearLayout) header.findViewById(R.id.ll_phone_fee);
		ll_elec_fee = (LinearLayout) header.findViewById(R.id.ll_elec_fee);
		ll_one_btn_server = (LinearLayout) header.findViewById(R.id.ll_one_btn_server);
		ll_water_fee = (LinearLayout) header.findViewById(R.id.ll_water_fee);
		ll_fire_fee = (LinearLayout) header.findViewById(R.id.ll_fire_fee);

		ll_phone_fee.setOnClickListener(this);
		ll_elec_fee.setOnClickListener(this);
		ll_one_btn_server.setOnClickListener(this);
		ll_water_fee.setOnClickListener(this);
		ll_fire_fee.setOnClickListener(this);

		mRecyclerView.addHeaderView(header);

	}

	private UserBean user;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the annotated fields to the root view returned by the base class.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner auto-plays only while the fragment is resumed; onPause stops it.
		banner.startAutoPlay();

		// The user is reread from the local database on every resume, and onRefresh then reloads
		// the banner and the community.
		user = new UserDBUtils(mContext).getDbUserData();

		onRefresh();
	}

	/**
	 * 获取城市信息,判断是否有社区信息
	 */
	private void getCity() {
		// Without a stored user the community request is skipped, so neither the title nor the
		// notices refresh.
		if (user != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("unionid", "" + user.getUnionid());

			UserApi.postMethod(handler, mContext, 2118, map, null, Urls.GET_COMMUNITY_INFO);
		}
	}

	/**
	 * 首页轮播广告图接口
	 */
	private void getLunBoData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bplace", "appcommunity");
		UserApi.postMethod(handler, mContext, 2022, map, null, Urls.HOME_LUNBO);
	}

	/**
	 * 通知公告
	 */
	private void getNoticeData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Sends an empty communityid when none is known.
		if (!StringUtil.isEmpty(communityId)) {
			map.put("communityid", communityId);
		} else {
			map.put("communityid", "");
		}

		UserApi.postMethod(handler, mContext, 2085, map, null, Urls
				.GET_RECOMMEND_NOTICE_LIST);
	}

	@Override
	public void onPause() {
		super.onPause();
		banner.stopAutoPlay();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields, so any replies that arrive later go through the null checks in
		// handleMsg.
		ButterKnife.unbind(this);
	}

	@Override
	public void onRefresh() {

		// The banner and community requests go out together and may answer in either order.
		getLunBoData();
		getCity();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Three shortcuts need a bound phone and then isident equal to "1", else they open the
	 * phone-binding or name-confirm screen; the other two open their screens directly.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_one_btn_server:

				sign = 1;

				if (StringUtil.isEmpty(user.getMobile_phone())) {
					startActivity(new Intent(mContext, BindPhoneActivity.class));
				} else if ("1".equals(user.getIsident())) {
					getPersonalHouseList();
				} else {
					startActivity(new Intent(getActivity(), MakeSureNameActivity.class));
				}
				break;

			case R.id.ll_elec_fee://社区咨询

				startActivity(new Intent(mContext, CommunityConsultationActivity.class));
				break;

			case R.id.ll_water_fee:

				if (StringUtil.isEmpty(user.getMobile_phone())) {
					startActivity(new Intent(mContext, BindPhoneActivity.class));
				} else if ("1".equals(user.getIsident())) {
					startActivity(new Intent(mContext, CarFeeActivity.class));
				} else {
					startActivity(new Intent(getActivity(), MakeSureNameActivity.class));
				}
				break;

			case R.id.ll_phone_fee://社区通知

				startActivity(new Intent(mContext, AreaNoticeActivity.class));
				break;

			case R.id.ll_fire_fee:

				sign = 2;

				if (StringUtil.isEmpty(user.getMobile_phone())) {
					startActivity(new Intent(mContext, BindPhoneActivity.class));
				} else if ("1".equals(user.getIsident())) {
					getPersonalHouseList();
				} else {
					startActivity(new Intent(getActivity(), MakeSureNameActivity.class));
				}
				break;

		}
	}

	//------------------查询业主关联房产列表
	private void getPersonalHouseList() {
		// This needs a user with a non-empty unionid; otherwise no request goes out and the click
		// shows nothing.
		if (user != null && !StringUtil.isEmpty(user.getUnionid())) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("unionid", user.getUnionid());

			UserApi.postMethod(handler, mContext, 2038, map, null, Urls.GET_HOURS_LIST);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// As on Home: HandyPeopleActivity's 交费 (result 10) switches to the service tab.
		if (requestCode == 1 && resultCode == 10) {
			((TabsActivity) getActivity()).Refresh();
		}
	}
}
