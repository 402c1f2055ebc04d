/*
 * Builds the talent-show screen: a picture carousel, a hot-topic list, a five-column grid of
 * users, a followed list and an all-topics list, each filled by its own server request. onResume
 * sends five POSTs through UserApi.postMethod, each with the shared handler and its own code.
 * handleMsg switches on msg.arg1 against those same codes, converts bdata into beans, refills the
 * list the matching adapter was given in onInitView, and notifies that adapter. Clicks either open
 * other screens or, for publishing, first send a check request whose reply picks the screen to
 * open.
 */
package com.melladex.ydlife.ui.serve.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AllTopicsBean;
import com.melladex.ydlife.model.HotTopicBean;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.MyAttentionTalentBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.adapter.AllTopicAdapter;
import com.melladex.ydlife.ui.adapter.DaRenAdapter;
import com.melladex.ydlife.ui.adapter.HotTopicAdapter;
import com.melladex.ydlife.ui.adapter.MyCareTopicAdapter;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plugs into AbsBaseActivity by overriding handleMsg, getLayoutResource and onInitView. It relies
 * on the inherited mContext, handler, showProgress and hideProgress.
 */
public class TalentShowActivity extends AbsBaseActivity {
    @Bind(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.iv_userhead)
    ImageView ivUserhead;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @Bind(R.id.ll_more_daren)
    LinearLayout llMoreDaren;
    @Bind(R.id.recycler_daren)
    RecyclerView recyclerDaren;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.recycler_all)
    RecyclerView recyclerAll;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.tv_pick)
    TextView tvPick;
    @Bind(R.id.ll_my_care_topic)
    LinearLayout llMyCareTopic;
    @Bind(R.id.recycler_my_care_topic)
    RecyclerView recyclerMyCareTopic;
    /**
     * Banner entries from the last carousel reply. This list is reassigned rather than refilled,
     * and the click listener reads whichever list is current when a click happens.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();
    /**
     * Picture addresses fed to the banner, kept in the same order as lunboData so that a banner
     * position also indexes lunboData.
     */
    private List<String> adList = new ArrayList<>();
    private List<HotTopicBean> hotList = new ArrayList<>();
    private List<UserBean> daRenList = new ArrayList<>();
    private List<MyAttentionTalentBean> myCareTopicList = new ArrayList<>();
    private List<AllTopicsBean> allTopicList = new ArrayList<>();
    /**
     * Loaded from the local user database in onInitView. It supplies the avatar, the target of the
     * avatar click and the unionid sent with the followed-list and talent-check requests.
     */
    private UserBean user;
    private HotTopicAdapter hotTopicAdapter;
    private DaRenAdapter daRenAdapter;
    private MyCareTopicAdapter myCareTopicAdapter;
    private AllTopicAdapter allTopicAdapter;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // Only what the 10001 and 10003 branches handle is acted on. Other what values, and arg1
        // codes not listed inside either branch, fall through with no effect.
        switch (msg.what) {
            // This branch parses result.getBdata() as a list of string maps and converts it into
            // the bean type for the request code in arg1.
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2116:
                        hideProgress();
                        lunboData.clear();
                        // The old list is cleared first, then replaced by the converted one, which
                        // may be null. The null check below and the empty test in setLunBoData
                        // then leave the banner hidden.
                        lunboData = GsonUtil.convertListMap2ListBean(
                                (List<Map<String, String>>) result.getBdata(), LunBoBean.class);
                        // Rebuilt from scratch on each reply, so a refresh in onResume does not
                        // append duplicate pictures.
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        // Runs even when no entries came back, so an empty reply swaps the
                        // carousel for its placeholder image.
                        setLunBoData();
                        break;
                    case 2117:
                        hideProgress();
                        hotList.clear();
                        // The adapter holds hotList itself, so that list is refilled in place. A
                        // null or empty conversion leaves it cleared, and the notify call then
                        // shows an empty list.
                        List<HotTopicBean> list = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), HotTopicBean.class);
                        if (list != null && list.size() > 0) {
                            hotList.addAll(list);
                        }
                        hotTopicAdapter.notifyDataSetChanged();
                        break;
                    case 2119:
                        hideProgress();
                        daRenList.clear();
                        List<UserBean> userList = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), UserBean.class);
                        if (userList != null && userList.size() > 0) {
                            daRenList.addAll(userList);
                        }
                        daRenAdapter.notifyDataSetChanged();

                        break;
                    case 2131:
                        //我关注的达人
                        hideProgress();
                        myCareTopicList.clear();

                        // The whole followed section is shown only when at least one entry came
                        // back, and it is hidden for a null or empty reply.
                        List<MyAttentionTalentBean> myCareList = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), MyAttentionTalentBean.class);
                        if (myCareList != null && myCareList.size() > 0) {
                            myCareTopicList.addAll(myCareList);
                            llMyCareTopic.setVisibility(View.VISIBLE);
                        } else {
                            llMyCareTopic.setVisibility(View.GONE);
                        }

                        myCareTopicAdapter.notifyDataSetChanged();
                        break;
                    case 2120:
                        //全部话题
                        hideProgress();
                        allTopicList.clear();

                        List<AllTopicsBean> allList = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), AllTopicsBean.class);
                        if (allList != null && allList.size() > 0) {
                            allTopicList.addAll(allList);
                        }

                        // The notify call runs even on an empty reply, so the list the screen
                        // shows matches the cleared data.
                        allTopicAdapter.notifyDataSetChanged();
                        break;
                    case 2133:
                        hideProgress();
                        // Reply to the check sent by isTalent: a bdata that prints as "1" opens
                        // PushTopicActivity, and any other value opens LabelActivity.
                        if ("1".equals(result.getBdata().toString())) {
                            startActivity(new Intent(mContext, PushTopicActivity.class));
                        } else {
                            startActivity(new Intent(mContext, LabelActivity.class));
                        }
                        break;
                }
                break;
            // In this branch the carousel code resets the banner to its placeholder, and the
            // hot-topic code shows msg.obj as text if one is present. The other codes only hide
            // progress and keep whatever their lists already hold.
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 2116:
                        hideProgress();
                        // Both banner lists are emptied so that setLunBoData takes its else path,
                        // hiding the banner and showing ivBannerBg.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                    case 2117:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2119:
                        hideProgress();

                        break;

                    case 2131:
                        //我关注的达人
                        hideProgress();
                        break;
                    case 2120:
                        //全部话题
                        hideProgress();
                        break;
                    case 2133:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        // The layout whose ids the view binder looks up. Every id bound there must exist in this
        // layout.
        return R.layout.activity_talent_show;
    }

    @Override
    protected void onInitView() {
        // user is dereferenced right away and in every request and avatar click that follows, so
        // this lookup must yield a user.
        user = new UserDBUtils(mContext).getDbUserData();
        // The avatar is loaded, cropped to a circle at 40dp square converted to pixels, only when
        // a picture address is set. Otherwise ivUserhead keeps its layout image.
        if (!StringUtil.isEmpty(user.getWxpic())) {
            Glides.getInstance().loadCircle(mContext, user.getWxpic(), ivUserhead, R.drawable.default_header, ScreenUtil.dp2px(mContext, 40), ScreenUtil.dp2px(mContext, 40));
        }
        // A staggered grid with one span gives a single vertical column, which is the layout the
        // hot, followed and all-topics lists all use.
        recyclerHot.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        /**
         * 解决滚动冲突
         */
        recyclerHot.setNestedScrollingEnabled(false);
        hotTopicAdapter = new HotTopicAdapter(mContext, R.layout.show_hot_item, hotList);
        recyclerHot.setAdapter(hotTopicAdapter);

        // Five spans place five users on each row of this grid.
        recyclerDaren.setLayoutManager(new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerDaren.setNestedScrollingEnabled(false);
        daRenAdapter = new DaRenAdapter(mContext, daRenList);
        recyclerDaren.setAdapter(daRenAdapter);

        recyclerMyCareTopic.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerMyCareTopic.setNestedScrollingEnabled(false);
        // Each adapter is built once here around its field list, and handleMsg later mutates those
        // same list objects instead of creating new adapters.
        myCareTopicAdapter = new MyCareTopicAdapter(mContext, R.layout.my_care_topic_item, myCareTopicList);
        recyclerMyCareTopic.setAdapter(myCareTopicAdapter);

        recyclerAll.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerAll.setNestedScrollingEnabled(false);
        allTopicAdapter = new AllTopicAdapter(mContext, R.layout.show_all_item, allTopicList);
        recyclerAll.setAdapter(allTopicAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A single progress display covers all five requests. Each handled reply calls
        // hideProgress, so the first reply to arrive hides it.
        showProgress("");
        // All five sections are fetched again on every resume, so coming back from another screen
        // refreshes them. Each reply replaces its section's contents rather than adding to them.
        getLunBoData();
        getHotShow();
        getDaRenList();
        getMyCareTopic();
        getAllTopic();
    }

    private void getMyCareTopic() {
        Map<String, String> map = new HashMap<>();
        map.put("num", "");
        map.put("unionid", user.getUnionid());
        // The code 2131 is the one handleMsg matches in arg1 to route this reply to the followed
        // list.
        UserApi.postMethod(handler, mContext, 2131, map, null, Urls.GET_MY_CARE_TOPIC);
    }

    private void getAllTopic() {
        Map<String, String> map = new HashMap<>();
        map.put("num", "");
        UserApi.postMethod(handler, mContext, 2120, map, null, Urls.GET_ALL_TOPIC);
    }

    private void getDaRenList() {
        Map<String, String> map = new HashMap<>();
        map.put("num", "");
        UserApi.postMethod(handler, mContext, 2119, map, null, Urls.GET_DAREN_LIST);
    }

    private void getHotShow() {
        Map<String, String> map = new HashMap<>();
        map.put("num", "");
        UserApi.postMethod(handler, mContext, 2117, map, null, Urls.GET_HOT_TOPIC);
    }

    private void getLunBoData() {
        Map<String, String> map = new HashMap<>();
        // Unlike the list requests, the carousel request selects its picture set with a bplace
        // value.
        map.put("bplace", "talentbanner");
        UserApi.postMethod(handler, mContext, 2116, map, null, Urls.DAREN_LUNBO);
    }

    @OnClick({R.id.iv_white_back, R.id.iv_userhead, R.id.tv_publish, R.id.ll_more_daren, R.id.ll_all, R.id.tv_pick, R.id.ll_my_care_topic})
    public void onViewClicked(View view) {
        // Every id listed in the OnClick annotation has a case here. Only the back button closes
        // this screen; each other case starts another screen.
        switch (view.getId()) {
            case R.id.iv_white_back:
                finish();
                break;
            case R.id.iv_userhead:
                // Opens the current user's own home screen, passing the unionid as text under
                // pub_unionid and the alias as the title.
                startActivity(new Intent(mContext, DaRenHomeActivity.class).putExtra("pub_unionid", "" + user.getUnionid()).
                        putExtra("title", user.getAlias()));
                break;
            case R.id.tv_publish:
                // Publishing does not open a screen directly. It sends the talent check, and the
                // 2133 reply in handleMsg chooses between PushTopicActivity and LabelActivity.
                isTalent();
                break;
            case R.id.ll_more_daren:
                startActivity(new Intent(mContext, DaRenListActivity.class));
                break;
            case R.id.ll_all:
                startActivity(new Intent(mContext, AllTopicActivity.class));
                break;
            case R.id.tv_pick:
                startActivity(new Intent(mContext, LabelActivity.class));
                break;
            case R.id.ll_my_care_topic:
                startActivity(new Intent(mContext, MyCareTopicActivity.class));
                break;
        }
    }

    /**
     * 判断当前用户是不是达人
     */
    private void isTalent() {
        Map<String, String> map = new HashMap<>();
        map.put("unionid", "" + user.getUnionid());
        // The reply is routed by code 2133 to handleMsg, where bdata "1" leads to
        // PushTopicActivity.
        UserApi.postMethod(handler, mContext, 2133, map, null, Urls.IS_TALENT);
    }

    /**
     * 设置轮播图数据
     */
    private void setLunBoData() {
        // A non-empty picture list shows the carousel and hides the static placeholder. The else
        // branch below does the reverse.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner());
            //设置图片集合
            banner.setImages(adList);
            // The listener is replaced on each call, and through the outer instance it reads the
            // current lunboData field.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes lunboData, which lines up with adList because adList was
                    // built from it in the same order.
                    String urladdress = lunboData.get(position).getUrladdress();
                    // Routing rule: an address with "?" but no "http" is an in-app route, named by
                    // the part before "?". Otherwise an address containing "http" opens a web
                    // view. Any other address does nothing.
                    if (urladdress.contains("?") && !urladdress.contains("http")) {
                        // Only the text before the first "?" picks the case, and a name not listed
                        // below does nothing.
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "MenuType":
                                // split("=")[1] takes the text between the first and second "=".
                                // For example, "MenuType?id=6" yields 6 and opens EasyBuyActivity.
                                // Non-numeric text makes parseInt throw, and numbers outside 1 to
                                // 8 match no case.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType) {
                                    case 1:
                                        //政务服务
                                        startActivity(new Intent(mContext, GovernmentActivity.class));
                                        break;
                                    case 2:
                                        //物业服务
                                        startActivity(new Intent(mContext, PropertyActivity.class));
                                        break;
                                    case 3:
                                        //家政服务
                                        startActivityForResult(new Intent(mContext, HandyPeopleActivity.class), 1);
                                        break;
                                    case 4:
                                        //社区服务
                                        startActivity(new Intent(mContext, SocialActivity.class));
                                        break;
                                    case 5:
                                        //物流服务
                                        startActivity(new Intent(mContext, LogisticsActivity.class));
                                        break;
                                    case 6:
                                        //代购服务
                                        startActivity(new Intent(mContext, EasyBuyActivity.class));
                                        break;
                                    case 7:
                                        //医疗服务
                                        startActivity(new Intent(mContext, HealthServeActivity.class));
                                        break;
                                    case 8:
                                        //金融服务
                                        startActivity(new Intent(mContext, FinanceActivity.class));
                                        break;
                                }
                                break;
                            case "ShoppingSeek":
                                // For example, "ShoppingSeek?k=Fruit_12" gives content "Fruit_12",
                                // then title "Fruit" and category id 12. These are sent together
                                // with a fixed leave value of 3.
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
                                break;
                            case "EverydayGoodsInfo":
                                // The goods id is passed on as a string, without parsing, under
                                // the "id" extra.
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "TeletextMessage":
                                // The same value is sent as both the title and the typename, with
                                // type fixed at 1.
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename)
                                        .putExtra("typename", typename).putExtra("type", 1));
                                break;
                        }
                    } else if (urladdress.contains("http")) {
                        // The whole address is passed unchanged as the url extra for the web view
                        // screen.
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" + urladdress));
                    }
                }
            });
            //开始轮播
            banner.start();
        } else {
            // With no pictures, the carousel is hidden and ivBannerBg stands in its place.
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }
}
