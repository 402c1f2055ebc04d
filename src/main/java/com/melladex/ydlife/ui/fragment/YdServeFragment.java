/*
 * Shows a service screen whose list has a header above community notices; the header holds an
 * image banner and six shortcut rows, and three network requests fill the screen. Each onResume
 * rereads the stored user and calls onRefresh, which asks for banner slides and, when a user
 * exists, the user's community. The community reply sets the title and only then triggers the
 * notice request. Every reply comes back through handleMsg, keyed by request code, and updates
 * shared lists that the banner and adapter read. banner and ivBannerBg are assigned only in inits,
 * so onResume, onPause and setLunBoData depend on it having run.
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
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.NoticeListBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.EasyPhoneActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.CallFeeActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.AreaNoticeAdapter;
import com.melladex.ydlife.ui.serve.property.AreaNoticeDetailActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YdServeFragment extends AbsBaseFragment implements
        XRecyclerView.LoadingListener, View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_area)
    ImageView ivArea;

    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Built in inits over the list field and keeps that same instance, so notice updates clear and
     * refill that list in place instead of replacing it.
     */
    AreaNoticeAdapter recyclerAdapter;

    /**
     * Reread from the local database on every onResume; when null, getCity sends nothing, so
     * neither the community nor the notices are requested.
     */
    private UserBean user;
    private List<NoticeListBean> noticeList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();


    /**
     * Holds picture addresses in the same order as lunboData, so one banner position indexes both
     * lists.
     */
    List<String> adList = new ArrayList<String>();
    /**
     * Set from the community reply and never null; it stays empty until that reply names a
     * community.
     */
    private String communityId = "";
    private String communityName = "";

    private List<AreaNoticeListBean> list = new ArrayList<AreaNoticeListBean>();

    /**
     * what 10001 carries a NewsResponse in obj to parse, while 10003 reads no payload and only
     * resets state. arg1 holds the request code this fragment passed to UserApi.postMethod: 2022
     * for the banner, 2085 for notices, 2118 for the community.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2022://轮播图
                        lunboData.clear();
                        // The converted list replaces the old instance and may be null. adList is
                        // rebuilt from it, so an empty or null result hides the banner in
                        // setLunBoData.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        setLunBoData();
                        break;
                    case 2085://公告列表
                        // The list is emptied even when the view is gone, but it is refilled and
                        // the adapter notified only while mRecyclerView is still bound.
                        list.clear();
                        if (mRecyclerView != null) {
                            // Both calls are made so that whichever indicator started this load,
                            // pull-to-refresh or load-more, is stopped.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();

                            List<AreaNoticeListBean> list_goods = GsonUtil.convertListMap2ListBean((List) result.getBdata(), AreaNoticeListBean.class);

                            if (list_goods != null && list_goods.size() > 0) {

                                list.addAll(list_goods);
                            }

                            recyclerAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2118://查询小区
                        hideProgress();
                        // A missing id or name becomes an empty string. An empty name falls back
                        // to the default title below, and the notice request still goes out with
                        // an empty id.
                        UserBean userBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), UserBean.class);
                        if (userBean != null) {
                            if (userBean != null) {
                                communityId = userBean.getCommunityid() != null ? userBean.getCommunityid() : "";
                                communityName = userBean.getCommunityname() != null ? userBean.getCommunityname() : "";
                            }
                        }
                        if (tvTitle != null) {
                            if (!StringUtil.isEmpty(communityName)) {
                                tvTitle.setText(communityName);
                            } else {
                                tvTitle.setText("易服务");
                            }
                        }

                        // Notices are requested only here, after the community reply, so they use
                        // the freshly read communityId; a failed 2118 reply never reaches this
                        // call.
                        getNoticeData();
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2022:
                        // A failed banner request empties both lists, so setLunBoData shows the
                        // placeholder image instead of stale slides.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                    case 2085:
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Load-more stays off after a failed notice request, and the list
                            // keeps whatever it held before.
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
     * Shows either the banner or its placeholder, depending on whether any picture address
     * arrived. Each call with pictures installs a fresh loader, picture list and click listener
     * before starting the banner.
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
                    // A tapped slide is routed by its urladdress. Text with "?" and no "http" is
                    // an in-app route named by the part before "?"; text containing "http" opens
                    // in TWActivity; anything else does nothing.
                    String urladdress = lunboData.get(position).getUrladdress();
                    if (urladdress.contains("?") && !urladdress.contains("http")){
                        String type = urladdress.split("\\?")[0];
                        switch (type){
                            case "EverydayGoodsInfo"://商品详情
                                //EverydayGoodsInfo?id=34
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                        .putExtra("id", goodId));
                                break;
                            case "ShoppingSeek"://商品列表
                                //ShoppingSeek?title=绿色通道_77
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class)
                                        .putExtra("leave",3)
                                        .putExtra("indexCategoryId",id)
                                        .putExtra("title",title));
                                break;
                            case "TeletextMessage"://文章详情
                                //TeletextMessage?typename=
                                String typename = urladdress.split("=")[1];
                                // The same value is sent as both title and typename, with type
                                // fixed at 1.
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class)
                                        .putExtra("title", typename)
                                        .putExtra("typename", typename)
                                        .putExtra("type",1));
                                break;
                            case "MenuType"://服务类
                                //MenuType?type=
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType){
                                    case 1:
                                        startActivity(new Intent(getActivity(), GovernmentActivity.class));
                                        break;
                                    case 2:
                                        startActivity(new Intent(getActivity(), PropertyActivity.class));
                                        break;
                                    case 3:
                                        // Only this screen is started for a result, with request
                                        // code 1.
                                        startActivityForResult(new Intent(getActivity(), HandyPeopleActivity.class),1);
                                        break;
                                    case 4:
                                        startActivity(new Intent(getActivity(), SocialActivity.class));
                                        break;
                                    case 5:
                                        startActivity(new Intent(getActivity(), LogisticsActivity.class));
                                        break;
                                    case 6:
                                        startActivity(new Intent(getActivity(), EasyBuyActivity.class));
                                        break;
                                    case 7:
                                        startActivity(new Intent(getActivity(), HealthServeActivity.class));
                                        break;
                                    case 8:
                                        startActivity(new Intent(getActivity(), FinanceActivity.class));
                                        break;
                                }
                                break;
                        }
                    } else if (urladdress.contains("http")){
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", urladdress + ""));
                    }
                }
            });
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }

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
        // The helper's linear setup is followed by a one-column vertical staggered grid, which
        // replaces whatever layout manager the helper set.
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), mRecyclerView);

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

        // Load-more is off from the start, so only pull-to-refresh reloads the list.
        mRecyclerView.setLoadingMoreEnabled(false);
        recyclerAdapter = new AreaNoticeAdapter(mContext, list, handler);
        recyclerAdapter.setType(1);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);

        recyclerAdapter.setOnRecyclerViewItemListener(new AreaNoticeAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The click position is shifted by two before indexing list, so position 2 opens
                // the notice at index 0.
                startActivity(new Intent(getActivity(), AreaNoticeDetailActivity.class)
                        .putExtra("id", list.get(position-2).getNoticeid()));
            }
        });

        // Inflated without a parent, this header holds the banner, its placeholder and six
        // shortcut rows, and all six rows send taps to onClick.
        View header = View.inflate(getActivity(), R.layout.yd_serve_list_header, null);

        banner = (Banner) header.findViewById(R.id.banner);
        ivBannerBg = (ImageView) header.findViewById(R.id.iv_banner_bg);

        ll_phone_fee = (LinearLayout) header.findViewById(R.id.ll_phone_fee);
        ll_elec_fee = (LinearLayout) header.findViewById(R.id.ll_elec_fee);
        ll_one_btn_server = (LinearLayout) header.findViewById(R.id.ll_one_btn_server);
        ll_water_fee = (LinearLayout) header.findViewById(R.id.ll_water_fee);
        ll_fire_fee = (LinearLayout) header.findViewById(R.id.ll_fire_fee);
        ll_get_worm_fee = (LinearLayout) header.findViewById(R.id.ll_get_worm_fee);

        ll_phone_fee.setOnClickListener(this);
        ll_elec_fee.setOnClickListener(this);
        ll_one_btn_server.setOnClickListener(this);
        ll_water_fee.setOnClickListener(this);
        ll_fire_fee.setOnClickListener(this);
        ll_get_worm_fee.setOnClickListener(this);

        mRecyclerView.addHeaderView(header);
    }

    private LinearLayout ll_phone_fee;
    private LinearLayout ll_elec_fee;
    private LinearLayout ll_one_btn_server;
    private LinearLayout ll_water_fee;
    private LinearLayout ll_fire_fee;
    private LinearLayout ll_get_worm_fee;

    private Banner banner;
    private ImageView ivBannerBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @Bind fields through the generated binder; onDestroyView undoes this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the user on every resume picks up any change to the stored user since the last
        // visit.
        user = new UserDBUtils(mContext).getDbUserData();
        // Autoplay runs only between onResume and onPause.
        banner.startAutoPlay();
        onRefresh();
    }

    /**
     * 查询小区
     */
    private void getCity() {
        if (user != null) {
            Map<String, String> map = new HashMap<>();
            map.put("unionid", user.getUnionid() + "");
            // Appending "" turns a null unionid into the text "null". The reply returns as code
            // 2118.
            UserApi.postMethod(handler, mContext, 2118, map, null, Urls.GET_COMMUNITY_INFO);
        }
    }

    /**
     * 轮播图
     */
    private void getLunBoData() {
        Map<String, String> map = new HashMap<>();
        // Asks for slides placed under "appservice", and the reply returns as code 2022.
        map.put("bplace", "appservice");
        UserApi.postMethod(handler, mContext, 2022, map, null, Urls.HOME_LUNBO);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvTitle, ivArea and mRecyclerView, which is why handleMsg checks them before use.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The two requests run independently; notice loading waits for the community reply rather
        // than starting here.
        getLunBoData();
        getCity();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 最新公告
     */
    private void getNoticeData() {
        Map<String, String> map = new HashMap<>();
        // communityId is never null, so the key always carries its current value, which is empty
        // before a community is known. The reply returns as code 2085.
        if (!StringUtil.isEmpty(communityId)) {
            map.put("communityid", communityId);
        } else {
            map.put("communityid", "");
        }
        UserApi.postMethod(handler, mContext, 2085, map, null, Urls.GET_RECOMMEND_NOTICE_LIST);
    }

    @Override
    public void onClick(View v) {
        // The phone-fee and one-button rows open screens, and the other four rows only show a
        // not-yet-available message.
        switch (v.getId()) {
            case R.id.ll_one_btn_server:
                startActivity(new Intent(mContext, EasyPhoneActivity.class));
                break;
            case R.id.ll_elec_fee:
                showMessage("暂未开通，敬请期待...");
                break;
            case R.id.ll_water_fee:
                showMessage("暂未开通，敬请期待...");
                break;
            case R.id.ll_get_worm_fee:
                showMessage("暂未开通，敬请期待...");
                break;
            case R.id.ll_phone_fee:
                startActivity(new Intent(mContext, CallFeeActivity.class));
                break;
            case R.id.ll_fire_fee:
                showMessage("暂未开通，敬请期待...");
                break;
            default:
                break;
        }
    }
}
