/*
 * Shows a card-service screen: a header with a banner carousel and five shortcut rows, above a
 * list of area notices. Each onResume reloads the user from the local database and calls
 * onRefresh, which posts the banner request (code 2022) and, when a user exists, the community
 * request (2118). Every request is posted with the fragment's handler and a request code, and
 * handleMsg dispatches on msg.what and on that code in arg1. Both outcomes of the 2118 request go
 * on to the notice request (2085), so notices are only fetched after the community lookup and use
 * whatever communityId it left.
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
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.finance.ECardApplyActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.government.WorkGuideActivity;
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

/**
 * 易卡通
 */
public class YdCardFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener,View.OnClickListener{
    /**
     * Filled by the generated ViewBinder and nulled in onDestroyView, so handleMsg checks
     * mRecyclerView and tvTitle for null before touching them.
     */
    @Bind(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * These header views are looked up by hand in inits, since they sit in the inflated list
     * header and not in the layout ButterKnife binds.
     */
    private ImageView ivBannerBg;
    private LinearLayout ll_yctsl;//易卡通受理
    private LinearLayout ll_yctzz;//易卡通转账
    private LinearLayout ll_yctzf;//易卡通支付
    private LinearLayout ll_yctcx;//易卡通查询
    private LinearLayout ll_lccptj;//理财产品推荐
    /**
     * Built over the same list instance as the field below, so refreshing means mutating that list
     * in place and calling notifyDataSetChanged; the list field is never reassigned.
     */
    private AreaNoticeAdapter recyclerAdapter;
    private Banner banner;
    /**
     * Banner entries from the 2022 reply; OnBannerClick reads the clicked entry back out by banner
     * position.
     */
    private List<LunBoBean> lunboData = new ArrayList<LunBoBean>();
    List<String> adList = new ArrayList<String>();
    /**
     * Reloaded on every onResume; when it is null, getCity sends nothing, so the title and the
     * notice list are not refreshed.
     */
    private UserBean user;
    private List<AreaNoticeListBean> list = new ArrayList<>();
    /**
     * Empty until a 2118 reply supplies an id; null values from the reply are stored as empty
     * strings.
     */
    private String communityId = "";
    private String communityName = "";

    /**
     * Dispatches on msg.what, then on the request code in arg1: 2022 for banners, 2118 for the
     * community, 2085 for notices. Only the 10001 branch reads msg.obj.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what){
            // No body is read in this branch, yet each request still finishes: the list stops its
            // indicators, the banner falls back to its placeholder, and the community step goes on
            // to request notices.
            case 10003:
                switch (msg.arg1) {
                    case 2085:
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Load-more stays off here as well, matching the empty onLoadMore.
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }
                        break;
                    case 2022:
                        //轮播
                        lunboData.clear();
                        adList.clear();
                        // With adList now empty, setLunBoData hides the banner and shows the
                        // placeholder image.
                        setLunBoData();
                        break;
                    case 2118:
                        hideProgress();
                        // Notices are requested anyway, using communityId as it was left, which is
                        // empty if no lookup has succeeded.
                        getNoticeData();
                        break;
                }
                break;
            case 10001:
                // The cast expects a NewsResponse in obj; its body is treated as a list of maps
                // for 2022 and 2085 and as a single map for 2118.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2085:
                        // Each reply replaces the whole notice list, since there is no paging.
                        list.clear();
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Turns the body's list of maps into notice beans; an empty or null
                            // result leaves the list empty before the adapter is told.
                            List<AreaNoticeListBean> list_goods = GsonUtil.convertListMap2ListBean((List) result.getBdata(), AreaNoticeListBean.class);
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2022:
                        //轮播
                        lunboData.clear();
                        // Replaces the list object; the converter never yields null. adList is
                        // rebuilt from it in the same order, so a banner position indexes both
                        // lists alike.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        setLunBoData();
                        break;
                    case 2118:
                        hideProgress();
                        //获取默认社区
                        UserBean userBean = GsonUtil.mapToBean((Map) result.getBdata(), UserBean.class);
                        if (userBean != null) {
                            communityId = (userBean.getCommunityid() != null ? userBean.getCommunityid() : "");
                            communityName = (userBean.getCommunityname() != null ? userBean.getCommunityname() : "");
                        }
                        if (tvTitle != null) {
                            // Without a community name the title falls back to the fixed
                            // card-service label.
                            if (!StringUtil.isEmpty(communityName)) {
                                tvTitle.setText(communityName);
                            } else {
                                tvTitle.setText("易卡通");
                            }
                        }
                        // Sent only after communityId has been updated, so the notices match the
                        // community just loaded.
                        getNoticeData();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain the four views the ViewBinder requires, or binding fails.
        return R.layout.fragment_home;
    }

    @Override
    protected void onInitView() {
        ivArea.setVisibility(View.GONE);
        inits();
    }

    private void inits() {
        // The helper's linear setup is followed at once by a single-column vertical staggered
        // grid, which replaces its layout manager.
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), mRecyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setLoadingMoreEnabled(false);
        recyclerAdapter = new AreaNoticeAdapter(mContext, list, handler);
        recyclerAdapter.setType(1);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new AreaNoticeAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Subtracts 2 from the reported position to index list, so position 2 opens
                // list.get(0). This relies on the reported position counting two leading rows
                // ahead of the first notice.
                startActivity(new Intent(getActivity(), AreaNoticeDetailActivity.class).putExtra("id", list.get(position-2).getNoticeid()));

            }
        });
        // Inflated without a parent and added as a list header, so it scrolls with the notices;
        // its five shortcut rows all route clicks to onClick.
        View header = View.inflate(getActivity(), R.layout.yd_card_list_header, null);
        banner = (Banner) header.findViewById(R.id.banner);
        ivBannerBg = (ImageView) header.findViewById(R.id.iv_banner_bg);
        ll_yctsl = (LinearLayout) header.findViewById(R.id.ll_yctsl);
        ll_yctzz = (LinearLayout) header.findViewById(R.id.ll_yctzz);
        ll_yctzf = (LinearLayout) header.findViewById(R.id.ll_yctzf);
        ll_yctcx = (LinearLayout) header.findViewById(R.id.ll_yctcx);
        ll_lccptj = (LinearLayout) header.findViewById(R.id.ll_lccptj);

        ll_yctsl.setOnClickListener(this);
        ll_yctzz.setOnClickListener(this);
        ll_yctzf.setOnClickListener(this);
        ll_yctcx.setOnClickListener(this);
        ll_lccptj.setOnClickListener(this);
        mRecyclerView.addHeaderView(header);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root the base class created; onDestroyView undoes it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so changes saved while another screen was on top are seen
        // before the refresh.
        user = new UserDBUtils(mContext).getDbUserData();
        // Auto-play runs only while the fragment is resumed; onPause stops it.
        banner.startAutoPlay();
        onRefresh();
    }

    private void getCity() {
        // With no user, neither the title nor the notice list is requested.
        if(user!=null){
            HashMap<String, String> map = new HashMap<>();
            // Concatenating with an empty string gives the map the String value it needs.
            map.put("unionid", user.getUnionid() + "");//用户id
            UserApi.postMethod(handler, mContext, 2118, map, null, Urls.GET_COMMUNITY_INFO);
        }
    }
    /**
     * 轮播图
     */
    private void getLunBoData() {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("bplace", "appecard");
        UserApi.postMethod(handler, mContext, 2022, p, null, Urls.HOME_LUNBO);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why late replies in handleMsg check them for null.
        ButterKnife.unbind(this);
    }
    private void setLunBoData() {
        // The banner shows only when at least one picture address arrived; otherwise the
        // placeholder image takes its place.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            // Loader, images and listener must all be set before banner.start below.
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The banner position indexes lunboData directly, since adList was built from
                    // it in the same order.
                    LunBoBean adBean = lunboData.get(position);
                    String urladdress = adBean.getUrladdress();
                    //XXX?key=value
                    if (urladdress.contains("?") && !urladdress.contains("http")) {
                        // Local targets look like Type?key=value: the text before ? picks the
                        // screen and the text after the first = carries the argument. For example
                        // ShoppingSeek?c=Shoes_12 opens the goods list titled Shoes for category
                        // 12.
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "ShoppingSeek"://跳转到商品列表 值=分类名称_分类id
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                // A non-numeric id after the underscore makes parseInt throw.
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
                                break;
                            case "TeletextMessage"://图文详情
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;
                            case "EverydayGoodsInfo"://商品详情 id=商品id
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType"://八大服务
                                // Values 1 to 8 each open one service screen; any other number
                                // matches no case and does nothing.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType) {
                                    case 1:
                                        startActivity(new Intent(getActivity(), GovernmentActivity.class));
                                        break;
                                    case 2:
                                        startActivity(new Intent(getActivity(), PropertyActivity.class));
                                        break;
                                    case 3:
                                        // Request code 1 is what onActivityResult checks before
                                        // switching tabs.
                                        startActivityForResult(new Intent(getActivity(), HandyPeopleActivity.class), 1);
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
                    } else if (urladdress.contains("http")) {
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", urladdress + ""));
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startAutoPlay in onResume.
        banner.stopAutoPlay();
    }

    @Override
    public void onRefresh() {
        // Called by pull-to-refresh and by each onResume; the notice request follows later, from
        // the 2118 reply.
        getLunBoData();
        getCity();
    }

    /**
     * Left empty because load-more is disabled in inits and again when a 2085 request gets no
     * body.
     */
    @Override
    public void onLoadMore() {

    }
    private void getNoticeData() {
        HashMap<String, String> p = new HashMap<String, String>();
        // Both branches send the communityid key, with an empty value when no community is known.
        if (!StringUtil.isEmpty(communityId)) {
            p.put("communityid", communityId);
        } else {
            p.put("communityid", "");
        }
        UserApi.postMethod(handler, mContext, 2085, p, null, Urls.GET_RECOMMEND_NOTICE_LIST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_yctsl://易卡通受理
                // A card application needs a bound phone; without one the user goes to phone
                // binding first. This uses the user loaded in onResume.
                if(StringUtil.isEmpty(user.getMobile_phone())){
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }else{
                    startActivity(new Intent(mContext, ECardApplyActivity.class));
                }
                break;
            case R.id.ll_yctzz://易卡通转账
                // These three rows open the same detail screen as the banner's TeletextMessage
                // target, with one label used as both title and typename.
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "一卡通转账").putExtra("typename", "一卡通转账").putExtra("type", 1));
                break;
            case R.id.ll_yctzf://易卡通支付
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "一卡通支付").putExtra("typename", "一卡通支付").putExtra("type", 1));
                break;
            case R.id.ll_yctcx://易卡通查询
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "一卡通查询").putExtra("typename", "一卡通查询").putExtra("type", 1));
                break;
            case R.id.ll_lccptj://理财产品推荐
                // Opens the guide screen with the finance-product title.
                startActivity(new Intent(mContext, WorkGuideActivity.class).putExtra("title","理财产品推介"));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes only from the banner's MenuType 3 case, and the cast expects the
        // host activity to be TabsActivity.
        super.onActivityResult(requestCode, resultCode, data);
        // As on Home: HandyPeopleActivity's 交费 (result 10) switches to the service tab.
        if (requestCode == 1 && resultCode == 10) {
            ((TabsActivity) getActivity()).Refresh();
        }
    }
}
