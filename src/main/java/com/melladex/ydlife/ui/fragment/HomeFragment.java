/*
 * Builds the home tab: an XRecyclerView of recommended goods below one header view that holds a
 * banner, a news flipper, two expandable shortcut panels and a grid of service entries. onResume
 * reloads the user from the local database and calls onRefresh, which sends the community, banner,
 * service and goods requests through UserApi.postMethod with handler. Replies come back to
 * handleMsg, where msg.arg1 carries the code each request passed, and they fill the shared lists
 * before the adapters are notified. The community reply saves the community to the database and
 * then requests top news, because that request sends the community id. Taps on shortcuts, banners,
 * service cells and goods open other screens, some only after a server lookup or a check of the
 * user's phone, identity or community fields.
 */
package com.melladex.ydlife.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseFragment;
import com.android.core.base.BasePresenter;
import com.android.core.control.ScreenUtil;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.ServeBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.presenter.MainContract;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.adapter.GoodsAdapter;
import com.melladex.ydlife.ui.area.SelectAreaActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.myinfo.AddNewHouseActivity;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.myinfo.MakeSureNameActivity;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;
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
import com.melladex.ydlife.ui.serve.property.AreaNoticeActivity;
import com.melladex.ydlife.ui.serve.property.CarFeeActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.CNewsDetailActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.ui.serve.social.TalentShowActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.view.adapter.ServeAdapter;
import com.melladex.ydlife.widget.ExpandableLayoutNew;
import com.melladex.ydlife.widget.MyViewFlipper;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as XRecyclerView's refresh listener and as the shared click listener for every header
 * shortcut registered in inits.
 */
public class HomeFragment extends AbsBaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private Banner banner;
    private ImageView ivBannerBg;
    /**
     * Holds the banner entries from the last banner reply. adList below holds their picture
     * addresses in the same order, so one banner position indexes both lists.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();
    List<String> adList = new ArrayList<>();
    private LinearLayout ll_home_fee, ll_car_fee, ll_call_fee, ll_water_fee, ll_elec_fee, ll_kuaidi_commend, ll_sqzx, ll_show, ll_check_serve;
    private LinearLayout ll_talent_show, ll_one_btn_server, ll_jzfw,ll_more_goods;
    private RecyclerView recyclerServe;
    private MyViewFlipper topNews;
    /**
     * Holds the news from the last top-news reply. setView turns it into flipper pages in views,
     * two items per page.
     */
    private List<NewsBean> news = new ArrayList<>();
    private List<View> views = new ArrayList<>();


    private int cureentPage_ = 1;
    private GoodsAdapter recyclerAdapter;
    private List<GoodsBean> goodList = new ArrayList<>();
    private ServeAdapter serveAdapter;
    private List<ServeBean> serveList = new ArrayList<>();
    private RelativeLayout listNoDataLay;
    /**
     * Category id parsed from the last category lookup reply and passed on to GoodsListActivity.
     */
    private int indexCategoryId;
    private HomeFragmentMonitor listterner;

    /**
     * Community of the current user, filled from the community reply and left empty when the
     * server has none. getTopNews sends it as the community filter.
     */
    private String communityId = "";
    private String communityName = "";
    private boolean isFirst = true;
    /**
     * Reloaded from the local database on every onResume. getCity and the click gates read its
     * phone, identity, community and unionid fields.
     */
    private UserBean user;

    private ExpandableLayoutNew expandableLayout, expandableLayoutCommend;
    private boolean isForce;
    private ImageView iv_down, iv_down_commend;
    private boolean isStickyTop;
    private String unionid;
    /**
     * Category name set by the last category shortcut tap. getServiceCatId copies it into
     * pendingTitle when it sends a lookup.
     */
    private String title = "";
    // Title of the category lookup in flight, or null when none is pending.
    private String pendingTitle = null;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // Only the what values 10001, 10003 and 2039 are handled. For 10001 and 10003, msg.arg1
        // matches the code the request methods below pass to UserApi.postMethod, so each inner
        // case handles one kind of request.
        switch (msg.what) {
            case 10001:
                // bdata is read in a different shape per request: a list of maps for list replies,
                // one map for the community reply and text for the category lookup.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2002:
                        hideProgress();
                        List<ServeBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), ServeBean.class);
                        // The service grid keeps its old entries when the reply list is null or
                        // empty; only a non-empty list replaces them.
                        if (list != null && list.size() > 0) {
                            serveList.clear();
                            serveList.addAll(list);
                        }
                        serveAdapter.notifyDataSetChanged();
                        break;
                    case 2005:
                        // The null check covers replies that arrive after onDestroyView, once
                        // ButterKnife.unbind has cleared mRecyclerView.
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            List<GoodsBean> listRecommend = GsonUtil.convertListMap2ListBean((List) result.getBdata(), GoodsBean.class);
                            // Unlike the service grid, goods are cleared first, so an empty reply
                            // empties the list. getGoods sends no page field, so each reply
                            // replaces the list rather than extending it.
                            goodList.clear();
                            if (listRecommend != null && listRecommend.size() > 0) {
                                goodList.addAll(listRecommend);
                            }
                            recyclerAdapter.notifyDataSetChanged();

                        }
                        break;
                    case 10028:
                        hideProgress();
                        lunboData.clear();
                        // lunboData is replaced by the converted list, and adList is rebuilt from
                        // it index by index, which keeps both aligned for the banner click
                        // handler.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        // setLunBoData shows the banner, or the fallback background image when
                        // adList is empty.
                        setLunBoData();
                        break;
                    case 2057:
                        // The title is read before pendingTitle is cleared, which frees
                        // getServiceCatId for the next tap while this reply still opens the list
                        // for the category that was tapped.
                        String requestTitle = pendingTitle;
                        pendingTitle = null;
                        // bdata is the category id as text and must parse as an int. The list
                        // opens with the title sent with this request.
                        hideProgress();
                        // bdata must not be null here. When its text is empty, no screen opens and
                        // only the progress indicator is hidden.
                        if (!StringUtil.isEmpty(result.getBdata().toString())) {
                            indexCategoryId = Integer.parseInt(result.getBdata().toString());
                            startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", indexCategoryId).putExtra("title", requestTitle));
                        }
                        break;
                    case 10027:
                        hideProgress();
                        List<NewsBean> category_news = GsonUtil.convertListMap2ListBean((List) result.getBdata(), NewsBean.class);
                        news.clear();
                        if (category_news != null && category_news.size() > 0) {
                            news.addAll(category_news);
                        }
                        // setView rebuilds the pages from news before they go to the flipper, and
                        // removeAllViews drops the pages from the previous reply.
                        setView();
                        topNews.removeAllViews();
                        topNews.setViews(views, news);
                        break;
                    case 2118:
                        hideProgress();
                        UserBean userBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), UserBean.class);
                        // user is non-null here because getCity sends this request only when it
                        // is. Missing community fields become empty strings, and the database row
                        // is updated so the next onResume reload returns the same community.
                        if (userBean != null) {
                            communityId = userBean.getCommunityid() != null ? userBean.getCommunityid() : "";
                            communityName = userBean.getCommunityname() != null ? userBean.getCommunityname() : "";

                            user.setCommunityid(communityId);
                            user.setCommunityname(communityName);
                            new UserDBUtils(mContext).userCreateUpdate(false, user, true);
                        }
                        // tvTitle is null once the view is unbound; otherwise it shows the
                        // community name or is blanked.
                        if (tvTitle != null) {
                            if (!StringUtil.isEmpty(communityName)) {
                                tvTitle.setText(communityName);
                            } else {
                                tvTitle.setText("");
                            }
                        }
                        // Top news is requested only after this reply because that request sends
                        // communityId. When the community request fails, no news request is sent
                        // and the flipper keeps its old pages.
                        getTopNews();
                        break;
                    case 2038:
                        hideProgress();
                        List<HouseBean> houseList = GsonUtil.convertListMap2ListBean((List) result.getBdata(), HouseBean.class);
                        // With at least one house, the house list opens with sign 2. With none, a
                        // two-button dialog asks the user to add a house and reports back to
                        // handler under what 2039.
                        if (houseList != null && houseList.size() > 0) {
                            startActivity(new Intent(mContext, MyHouseActivity.class).putExtra("sign", 2));
                        } else {
                            Util.hintTwoBigDesc(mContext, "", "请先添加房产信息", "取消", "确定", handler, 2039, 0, 0);
                        }
                        break;
                }
                break;
            case 10003:
                // A 10003 message hides progress for every request code; the inner cases add a
                // message and reset the matching state.
                hideProgress();
                switch (msg.arg1) {
                    // A failed community request also ends the refresh and load-more indicators,
                    // since onRefresh sends it together with the goods request.
                    case 2118:
                        showMessage("请检查网络");
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            hideProgress();
                        }
                        break;
                    case 2005:
                        hideProgress();
                        showMessage("请检查网络");
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // A failed goods request empties the list instead of keeping the old
                            // goods.
                            goodList.clear();
                            recyclerAdapter.notifyDataSetChanged();
                        }
                        break;

                    case 2002:
                        hideProgress();
                        showMessage("请检查网络");
                        break;
                    case 10028:
                        hideProgress();
                        // Clearing both banner lists makes setLunBoData hide the banner and show
                        // the fallback image.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                    case 2057:
                        // Clearing pendingTitle lets the next shortcut tap send a new lookup.
                        // msg.obj, when present, is shown as the message text.
                        pendingTitle = null;
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
            case 2039:
                // This message comes back from the add-house dialog raised by the 2038 reply. Only
                // arg2 value 2 opens AddNewHouseActivity; any other value does nothing.
                switch (msg.arg2) {
                    case 2:
                        startActivity(new Intent(getActivity(), AddNewHouseActivity.class));
                        break;
                }
                break;
        }
    }

    /**
     * ButterKnife
     */
    @OnClick({R.id.iv_area})
    public void onViewClicked(View view) {
        // Reached through the ViewBinder's debounced listener on the area icon, and opens area
        // selection.
        switch (view.getId()) {
            case R.id.iv_area:
                startActivity(new Intent(mContext, SelectAreaActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Four shortcuts (ll_jzfw, ll_call_fee, ll_kuaidi_commend, ll_water_fee) set a category
        // name and ask the server for its id, and the goods list opens when the 2057 reply
        // arrives. The other shortcuts open their screens directly, some of them gated on the
        // user's fields.
        switch (v.getId()) {
            case R.id.ll_jzfw:
                showProgress("");
                title = "家政服务";
                getServiceCatId();
                break;
            case R.id.ll_call_fee:
                showProgress("");
                title = "检车服务";
                getServiceCatId();
                break;
            case R.id.ll_car_fee:
                // Car fees need a bound phone first and then an identity flag of "1". Otherwise
                // the user is sent to bind a phone or to confirm their name.
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else if ("1".equals(user.getIsident())) {
                    startActivity(new Intent(mContext, CarFeeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MakeSureNameActivity.class));
                }
                break;
            case R.id.ll_sqzx:
                // Screens tied to a community open area selection instead while the user has no
                // community id.
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));

                } else {
                    startActivity(new Intent(mContext, AreaNoticeActivity.class));
                }

                break;
            case R.id.ll_show:
                startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "http://m.kuaidi100.com").putExtra("title", "快递查询"));
                break;
            case R.id.ll_one_btn_server:
                startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "http://m.hbgajg.com/?sukey=YOUR_SUKEY&from=singlemessage#wechat_redirect&radioid=FM992&openid=YOUR_OPENID").putExtra("title", "违章查询"));
                break;
            case R.id.ll_home_fee:
                // Uses the same phone and identity gates as car fees. On success the house list is
                // fetched, and the 2038 reply chooses between the house list and the add-house
                // dialog.
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else if ("1".equals(user.getIsident())) {
                    getPersonalHouseList();//查询房屋信息

                } else {
                    startActivity(new Intent(getActivity(), MakeSureNameActivity.class));
                }
                break;
            case R.id.ll_check_serve:
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));

                } else {
                    startActivity(new Intent(mContext, EasyPhoneActivity.class));
                }
                break;
            case R.id.ll_more_goods:
                //全部商品
                Intent i = new Intent(mContext, GoodsListActivity.class);
                i.putExtra("title", "全部商品");
                i.putExtra("searchName", "");
                i.putExtra("type", 1);
                startActivity(i);
                break;
            case R.id.ll_kuaidi_commend:
                showProgress("");
                title = "订水服务";
                getServiceCatId();
                break;
            case R.id.ll_talent_show:
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    startActivity(new Intent(mContext, TalentShowActivity.class));
                }
                break;
            case R.id.ll_elec_fee:
                startActivity(new Intent(mContext, CallFeeActivity.class));
                break;
            case R.id.ll_water_fee:
                showProgress("");
                title = "订奶服务";
                getServiceCatId();
                break;
        }
    }

    private void getServiceCatId() {
        // At most one category lookup is in flight. While pendingTitle is set, a further tap only
        // changes title and sends nothing. For example, tapping ll_jzfw and then ll_call_fee
        // before the reply sends one request, and the list opens with the ll_jzfw title.
        if (pendingTitle != null) {
            return;
        }
        pendingTitle = title;
        Map<String, String> map = new HashMap<>();
        map.put("catname", pendingTitle);
        UserApi.postMethod(handler, mContext, 2057, map, null, Urls.GET_SERVICE_CAT_ID);
    }

    private void getPersonalHouseList() {
        // Sends nothing, and so opens nothing, when the user has no unionid. The 2038 reply
        // handles the result.
        if (user != null && !StringUtil.isEmpty(user.getUnionid())) {
            Map<String, String> map = new HashMap<>();
            map.put("unionid", user.getUnionid());
            UserApi.postMethod(handler, mContext, 2038, map, null, Urls.GET_HOURS_LIST);

        }
    }

    /**
     * Callback a host activity can implement; onAttach keeps such a host in listterner.
     */
    public interface HomeFragmentMonitor {
        public void Refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeFragmentMonitor) {
            listterner = (HomeFragmentMonitor) context;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onInitView() {
        // displayWidth must be set before inits, which sizes the banner and the empty-list
        // placeholder from it.
        mPresenter = (BasePresenter) getLogicImpl(MainContract.class, this);
        displayWidth = ScreenUtil.getScreenWidth(getActivity());
        inits();
    }

    private void inits() {

        // The helper's linear layout is replaced straight away by a three-column staggered grid.
        // With load-more switched off, the list reloads only through pull-to-refresh and onResume.
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreEnabled(false);
        recyclerAdapter = new GoodsAdapter(getActivity(), goodList);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new GoodsAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent i = new Intent(getActivity(), GoodsDetailsActivity.class);
                // Item positions are shifted by 2 before they index goodList, so callback position
                // 2 maps to the first good.
                i.putExtra("id", goodList.get(position - 2).getGoodsid());
                startActivity(i);
            }
        });

        // Everything above the goods grid sits in this one header view, which is added to
        // mRecyclerView at the end of inits.
        View header = View.inflate(getActivity(), R.layout.home_list_header, null);
        banner = (Banner) header.findViewById(R.id.banner);
        ivBannerBg = (ImageView) header.findViewById(R.id.iv_banner_bg);
        topNews = (MyViewFlipper) header.findViewById(R.id.topnews);
        ll_home_fee = (LinearLayout) header.findViewById(R.id.ll_home_fee);
        ll_car_fee = (LinearLayout) header.findViewById(R.id.ll_car_fee);
        ll_call_fee = (LinearLayout) header.findViewById(R.id.ll_call_fee);
        ll_one_btn_server = (LinearLayout) header.findViewById(R.id.ll_one_btn_server);
        ll_elec_fee = (LinearLayout) header.findViewById(R.id.ll_elec_fee);
        ll_water_fee = (LinearLayout) header.findViewById(R.id.ll_water_fee);
        ll_sqzx = (LinearLayout) header.findViewById(R.id.ll_sqzx);
        ll_show = (LinearLayout) header.findViewById(R.id.ll_show);
        ll_check_serve = (LinearLayout) header.findViewById(R.id.ll_check_serve);
        ll_kuaidi_commend = (LinearLayout) header.findViewById(R.id.ll_kuaidi_commend);
        ll_jzfw = (LinearLayout) header.findViewById(R.id.ll_jzfw);
        ll_talent_show = (LinearLayout) header.findViewById(R.id.ll_talent_show);
        ll_more_goods = (LinearLayout) header.findViewById(R.id.ll_more_goods);
        // All header shortcuts share this fragment's onClick, which switches on the view id.
        ll_home_fee.setOnClickListener(this);
        ll_car_fee.setOnClickListener(this);
        ll_call_fee.setOnClickListener(this);
        ll_one_btn_server.setOnClickListener(this);
        ll_elec_fee.setOnClickListener(this);
        ll_water_fee.setOnClickListener(this);
        ll_sqzx.setOnClickListener(this);
        ll_show.setOnClickListener(this);
        ll_check_serve.setOnClickListener(this);
        ll_kuaidi_commend.setOnClickListener(this);
        ll_jzfw.setOnClickListener(this);
        ll_talent_show.setOnClickListener(this);
        ll_more_goods.setOnClickListener(this);
        expandableLayout = (ExpandableLayoutNew) header.findViewById(R.id.expandableLayout);
        // Tapping the first child of the panel's header toggles the panel and swaps the arrow
        // between the down and up icons to match isOpened.
        View viewHeader = expandableLayout.getHeaderRelativeLayout().getChildAt(0);
        expandableLayout.getContentRelativeLayout().getChildAt(0);
        iv_down = (ImageView) viewHeader.findViewById(R.id.iv_down);
        viewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (expandableLayout.isOpened()) {
                    expandableLayout.hide();
                    iv_down.setImageResource(R.drawable.icon_header_down);
                } else {
                    expandableLayout.show();
                    iv_down.setImageResource(R.drawable.icon_header_up);
                }
            }
        });

        // The second panel is wired the same way, with its own iv_down arrow looked up inside its
        // own header.
        expandableLayoutCommend = (ExpandableLayoutNew) header.findViewById(R.id.expandableLayoutCommend);
        View viewHeaderCommend = expandableLayoutCommend.getHeaderRelativeLayout().getChildAt(0);
        expandableLayoutCommend.getContentRelativeLayout().getChildAt(0);
        iv_down_commend = (ImageView) viewHeaderCommend.findViewById(R.id.iv_down);
        viewHeaderCommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (expandableLayoutCommend.isOpened()) {
                    expandableLayoutCommend.hide();
                    iv_down_commend.setImageResource(R.drawable.icon_header_down);
                } else {
                    expandableLayoutCommend.show();
                    iv_down_commend.setImageResource(R.drawable.icon_header_up);
                }
            }
        });


        serveAdapter = new ServeAdapter(getActivity(), serveList);
        recyclerServe = (RecyclerView) header.findViewById(R.id.recycler_serve);
        // Services show in four columns. Nested scrolling is off so the grid moves with the outer
        // list instead of scrolling on its own.
        recyclerServe.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerServe.setNestedScrollingEnabled(false);
        recyclerServe.setAdapter(serveAdapter);
        serveAdapter.setOnRecyclerViewItemListener(new ServeAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Each service's urladdress must be numeric text. Values 1 to 8 pick a screen,
                // other numbers do nothing, and non-numeric text makes parseInt throw. Code 3
                // starts with request code 1, which onActivityResult watches.
                switch (Integer.parseInt(serveList.get(position).getUrladdress())) {
                    //政务服务
                    case 1:
                        startActivity(new Intent(getActivity(), GovernmentActivity.class));
                        break;
                    //物业服务
                    case 2:
                        startActivity(new Intent(getActivity(), PropertyActivity.class));
                        break;
                    case 3:
                        startActivityForResult(new Intent(getActivity(), HandyPeopleActivity.class), 1);
                        break;
                    //社区互动
                    case 4:
                        startActivity(new Intent(getActivity(), SocialActivity.class));
                        break;
                    //物流快递
                    case 5:
                        startActivity(new Intent(getActivity(), LogisticsActivity.class));
                        break;
                    case 6:
                        Intent i = new Intent(getActivity(), EasyBuyActivity.class);
                        startActivity(i);
                        break;
                    //健康服务
                    case 7:
                        startActivity(new Intent(getActivity(), HealthServeActivity.class));
                        break;
                    //金融服务
                    case 8:
                        startActivity(new Intent(getActivity(), FinanceActivity.class));
                        break;
                }
            }
        });


        // The banner and its fallback image share a 5:2 box. For example, a 1080-pixel-wide screen
        // gives 1080 * 2 / 5 = 432 pixels of height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);

        listNoDataLay = (RelativeLayout) header.findViewById(R.id.list_no_data_lay);
        LinearLayout.LayoutParams layoutEmpty = (LinearLayout.LayoutParams) listNoDataLay.getLayoutParams();
        // The empty-list placeholder fills the height left after the banner and two fixed bands of
        // 50 dp and 90 dp, converted by UIUtil.dip2px. displayHeight is inherited.
        layoutEmpty.height = displayHeight - displayWidth * 2 / 5 - UIUtil.dip2px(mContext, 50) - UIUtil.dip2px(mContext, 90);
        listNoDataLay.setLayoutParams(layoutEmpty);
        mRecyclerView.addHeaderView(header);
    }

    private void setLunBoData() {
        // The click handler reads lunboData at the clicked position, so it depends on adList and
        // lunboData sharing their order.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String urladdress = lunboData.get(position).getUrladdress();
                    // A link with "?" but without "http" is an in-app route: the part before "?"
                    // picks the target, and the part after the first "=" is its argument. For
                    // example, "MenuType?x=3" gives "MenuType" and 3, which opens
                    // HandyPeopleActivity for a result.
                    if (urladdress.contains("?") && !urladdress.contains("http")) {
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "MenuType"://跳转服务模块
                                // The argument uses the same 1 to 8 codes as the service grid.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType) {
                                    //政务服务
                                    case 1:
                                        startActivity(new Intent(getActivity(), GovernmentActivity.class));
                                        break;
                                    //物业服务
                                    case 2:
                                        startActivity(new Intent(getActivity(), PropertyActivity.class));
                                        break;
                                    case 3:
                                        startActivityForResult(new Intent(getActivity(), HandyPeopleActivity.class), 1);

                                        break;
                                    //社区互动
                                    case 4:
                                        startActivity(new Intent(getActivity(), SocialActivity.class));
                                        break;
                                    //物流快递
                                    case 5:
                                        startActivity(new Intent(getActivity(), LogisticsActivity.class));
                                        break;
                                    case 6:
                                        startActivity(new Intent(getActivity(), EasyBuyActivity.class));
                                        break;
                                    //健康服务
                                    case 7:
                                        startActivity(new Intent(getActivity(), HealthServeActivity.class));
                                        break;
                                    //金融服务
                                    case 8:
                                        startActivity(new Intent(getActivity(), FinanceActivity.class));
                                        break;
                                }
                                break;
                            case "EverydayGoodsInfo"://跳转商品详情页面
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "ShoppingSeek"://跳转商品列表
                                // The argument splits on "_" into a name and an id. For example,
                                // "ShoppingSeek?c=Fruit_12" opens the goods list titled Fruit for
                                // category 12.
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];//获取分类名称
                                int id = Integer.parseInt(content.split("_")[1]);//获取分类id
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
                                break;
                            case "TeletextMessage":
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;
                        }
                    } else if (urladdress.contains("http")) {
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" + urladdress));
                    }
                }
            });
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }


    }

    private void setView() {
        views.clear();
        // Each flipper page holds two news items, so i steps by 2. With 5 items the pages hold
        // items 0-1, 2-3 and 4, and the second row of the last page is made INVISIBLE, so it keeps
        // its space.
        for (int i = 0; i < news.size(); i = i + 2) {
            // Copying i into a final local gives each page's listeners the indexes of that page's
            // own items.
            final int position = i;
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_top_news, null);
            TextView titleView1 = (TextView) moreView.findViewById(R.id.title_tv1);
            TextView titleView2 = (TextView) moreView.findViewById(R.id.title_tv2);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv2);
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), CNewsDetailActivity.class);
                    i.putExtra("id", news.get(position).getNewsid());
                    startActivity(i);
                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), CNewsDetailActivity.class);
                    i.putExtra("id", news.get(position + 1).getNewsid());
                    startActivity(i);
                }
            });
            tv1.setText(news.get(i).getNtitle());
            if (news.size() > i + 1) {
                tv2.setText(news.get(i + 1).getNtitle());
            } else {
                moreView.findViewById(R.id.rl2).setVisibility(View.INVISIBLE);
            }
            views.add(moreView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the three annotated fields against the root view built by the base
        // class. onDestroyView unbinds them, which is why handleMsg checks those fields for null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        cureentPage_ = 1;
        // Re-sends the community, banner, service and goods requests. Top news is not sent here
        // but follows the community reply.
        getCity();
        getLunBoData();//轮播图
        getServe();//八大服务
        getGoods();

    }

    @Override
    public void onLoadMore() {
        cureentPage_++;
        getGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
        // The user is reloaded before onRefresh because getCity and the click gates read it. The
        // auto-play started above is stopped in onPause.
        user = new UserDBUtils(mContext).getDbUserData();
        onRefresh();
    }

    private void getCity() {
        if (user != null) {
            Map<String, String> map = new HashMap<>();
            // A null unionid is sent as the text "null" because of the string concatenation.
            map.put("unionid", user.getUnionid() + "");

            UserApi.postMethod(handler, mContext, 2118, map, null, Urls.GET_COMMUNITY_INFO);
        }
    }

    private void getServe() {
        Map<String, String> map = new HashMap<>();
        map.put("mplace", "apmenuindex");
        UserApi.postMethod(handler, mContext, 2002, map, null, Urls.EIGHT_SERVE);
    }

    private void getGoods() {
        Map<String, String> map = new HashMap<>();
        // The request body has no page field, so refresh and load-more ask for the same list.
        map.put("goods_type", "0");
        map.put("source", "2");
        UserApi.postMethod(handler, mContext, 2005, map, null, Urls.RECOMMEND_GOODS_LIST);
    }

    private void getTopNews() {
        Map<String, String> map = new HashMap<>();
        // Called only from the community reply, after communityId has been updated there, possibly
        // to "".
        map.put("communityid", communityId + "");
        map.put("newsbest", "0");
        UserApi.postMethod(handler, mContext, 10027, map, null, Urls.TOPNEWS);
    }

    private void getLunBoData() {
        Map<String, String> map = new HashMap<>();
        map.put("bplace", "appindex");
        UserApi.postMethod(handler, mContext, 10028, map, null, Urls.HOME_LUNBO);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the service screen started with request code 1 and returning result code 10
        // triggers a refresh. The host must be TabsActivity for the cast to succeed.
        if (requestCode == 1 && resultCode == 10) {
            TabsActivity tabsActivity = (TabsActivity) getActivity();
            tabsActivity.Refresh();

        }
    }
}
