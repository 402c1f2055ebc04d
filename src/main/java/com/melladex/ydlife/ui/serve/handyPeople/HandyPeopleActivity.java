/*
 * Shows a service menu screen with a banner carousel of promotions and a set of service rows. On
 * every resume it reloads the stored user and posts a banner request. handleMsg receives success
 * and failure replies, keyed by request code, and feeds setLunBoData, which either fills the
 * banner or shows a placeholder image. Several rows post a category-name lookup whose reply opens
 * GoodsListActivity, and pendingTitle allows only one lookup at a time. Tapping a banner parses
 * that entry's urladdress to pick the screen to open.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.area.SelectAreaActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandyPeopleActivity extends AbsBaseActivity {

    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    /**
     * Reloaded from the local database in onResume. The payment row reads its community id, so
     * that click depends on onResume having run.
     */
    private UserBean user;

    /**
     * Banner entries from the last reply. adList holds their picture addresses in the same order,
     * so a banner position indexes both lists.
     */
    private List<LunBoBean> lunboData = new ArrayList<LunBoBean>();
    List<String> adList = new ArrayList<String>();
    @Bind(R.id.ll_dsfw)
    LinearLayout llDsfw;
    @Bind(R.id.ll_dnfw)
    LinearLayout llDnfw;
    @Bind(R.id.ll_jffw)
    LinearLayout llJffw;
    @Bind(R.id.ll_jzfw)
    LinearLayout llJzfw;
    @Bind(R.id.ll_xcfw)
    LinearLayout llXcfw;
    @Bind(R.id.ll_jcfw)
    LinearLayout llJcfw;
    @Bind(R.id.ll_wxyy)
    LinearLayout llWxyy;

    /**
     * Category id parsed from the last lookup reply and forwarded to GoodsListActivity.
     */
    private int indexCategoryId;
    private String unionid = "";
    /**
     * Name of the last tapped category row; getServiceCatId copies it into pendingTitle and sends
     * it as the catname parameter.
     */
    private String title = "";
    // Title of the category lookup in flight, or null when none is pending.
    private String pendingTitle = null;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10003:
                // 网络请求失败回调
                hideProgress();
                // arg1 is compared with the codes passed to UserApi.postMethod: 2057 from
                // getServiceCatId and 10028 from getLunBoData.
                switch (msg.arg1) {
                    case 2057:
                        // Clearing the pending title on failure re-enables the category rows;
                        // without it every later lookup would be ignored.
                        pendingTitle = null;
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 10028:

                        // A failed banner request empties both lists, so setLunBoData hides the
                        // banner and shows the placeholder image instead of stale entries.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                }
                break;
            case 10001:
                // 网络请求成功回调
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2057:
                        // Taken before clearing because title may already hold a later tap whose
                        // lookup was refused while this one was pending.
                        String requestTitle = pendingTitle;
                        pendingTitle = null;
                        // An empty reply opens nothing. A non-empty one must be an integer string
                        // such as "12", which becomes indexCategoryId.
                        if (!StringUtil.isEmpty(result.getBdata().toString())) {
                            indexCategoryId = Integer.parseInt(result.getBdata().toString());
                            // The title is the one sent with this request.
                            startActivity(new Intent(mContext, GoodsListActivity.class)
                                    .putExtra("leave", 3)
                                    .putExtra("indexCategoryId", indexCategoryId)
                                    .putExtra("title", requestTitle));
                        }

                        break;

                    case 10028:// 轮播
                        lunboData.clear();
                        // The check below also allows for a null result; in every case adList ends
                        // up with one picture address per converted entry.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        setLunBoData();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_handy_people;
    }

    @Override
    protected void onInitView() {
        // The banner and the placeholder share one size: full width by two fifths of it. For
        // example, 1080 px wide gives 1080 * 2 / 5 = 432 px high. Multiplying before dividing
        // avoids 2 / 5 truncating to 0.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(layoutParams1);
        ivBannerBg.setLayoutParams(layoutParams1);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("便民服务");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        topTitle.setBgColor(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick methods through
        // HandyPeopleActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means each return to the screen sees the current stored user and a fresh
        // banner list. Autoplay is paired with stopAutoPlay in onPause.
        user = new UserDBUtils(mContext).getDbUserData();
        banner.startAutoPlay();
        getLunBoData();
    }

    private void getServiceCatId() {
        // Only one lookup runs at a time. While a reply is pending, further taps are dropped, and
        // both reply branches in handleMsg reset pendingTitle.
        if (pendingTitle != null) {
            return;
        }
        pendingTitle = title;
        HashMap postParams = new HashMap();
        postParams.put("catname", pendingTitle);
        UserApi.postMethod(handler, mContext,
                2057, postParams, null, Urls.GET_SERVICE_CAT_ID);
    }

    private void getLunBoData() {
        HashMap postParams = new HashMap();
        postParams.put("bplace", "appindex");
        UserApi.postMethod(handler, mContext,
                10028, postParams, null, Urls.HOME_LUNBO);
    }

    @OnClick({R.id.ll_dsfw, R.id.ll_dnfw, R.id.ll_jffw, R.id.ll_jzfw,
            R.id.ll_xcfw, R.id.ll_jcfw, R.id.ll_wxyy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dsfw:// 订水服务
                title = "订水服务";
                getServiceCatId();

                break;
            case R.id.ll_dnfw: // 订奶
                title = "订奶服务";
                getServiceCatId();
                break;
            case R.id.ll_jffw: // 交费
                // With no community id the user is sent to pick an area; otherwise the screen
                // returns result code 10 to its caller and closes.
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    setResult(10);
                    finish();
                }
                break;
            case R.id.ll_jzfw: // 家政服务
                title = "家政服务";
                getServiceCatId();
                break;
            case R.id.ll_xcfw: // 洗车
                title = "洗车服务";
                getServiceCatId();
                break;
            case R.id.ll_jcfw: // 检车
                title = "检车服务";
                getServiceCatId();
                break;
            case R.id.ll_wxyy: // 维修预约
                // The same click also reaches the empty onViewClicked() through the binder.
                startActivity(new Intent(mContext, RepairReservationActivity.class));
                break;
        }
    }

    private void setLunBoData() {
        // Visibility depends on adList alone: any picture shows the carousel, and none shows the
        // placeholder image.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // ShoppingSeek跳入服务栏里的商品搜索页
                    // TeletextMessage跳入详情页面
                    // EverydayGoodsInfo跳入商品详情需要传商品id
                    // MenuType跳入首页服务栏里的服务页面 type:1-8
                    // 需要跳的服务系统里没有就不进行跳转
                    String urladress = lunboData.get(position).getUrladdress();
                    int indexId = 0;
                    if (urladress.contains("?")) {
                        String[] splitFirst = urladress.split("\\?");
                        switch (splitFirst[0]) {
                            case "ShoppingSeek":
                                // Index 1 is the text between the first and second '=', so
                                // anything after a second '=' is dropped.
                                String content = urladress.split("=")[1];
                                String ss[] = content.split("_");
                                String typename = ss[0];
                                indexId = Integer.parseInt(ss[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class)
                                        .putExtra("leave", 3)
                                        .putExtra("indexCategoryId", indexId)
                                        .putExtra("title", typename));
                                break;
                            case "TeletextMessage":
                                String typenameSS = urladress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class)
                                        .putExtra("title", typenameSS)
                                        .putExtra("typename", typenameSS)
                                        .putExtra("type", 1));
                                break;
                            case "EverydayGoodsInfo":
                                String goodId = urladress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                        .putExtra("id", goodId));
                                break;
                            case "MenuType":
                                int eightServeType = Integer.parseInt(urladress.split("=")[1]);
                                // Numbers outside 1 to 8 fall through without starting a screen.
                                switch (eightServeType) {
                                    case 1:
                                        startActivity(new Intent(mContext, GovernmentActivity.class));
                                        break;
                                    case 2:
                                        startActivity(new Intent(mContext, PropertyActivity.class));
                                        break;
                                    case 3:
                                        startActivityForResult(new Intent(mContext, HandyPeopleActivity.class), 1);
                                        break;
                                    case 4:
                                        startActivity(new Intent(mContext, SocialActivity.class));
                                        break;
                                    case 5:
                                        startActivity(new Intent(mContext, LogisticsActivity.class));
                                        break;
                                    case 6:
                                        startActivity(new Intent(mContext, EasyBuyActivity.class));
                                        break;
                                    case 7:
                                        startActivity(new Intent(mContext, HealthServeActivity.class));
                                        break;
                                    case 8:
                                        startActivity(new Intent(mContext, FinanceActivity.class));
                                        break;
                                }
                                break;
                        }
                    } else {
                        // Entries without '?' open the web view only when the address contains
                        // http; any other address, like an unknown prefix above, opens nothing.
                        if (urladress.contains("http")) {
                            startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" + urladress));
                        }
                    }
                }
            });
            // start applies the loader, images and listener set above; it runs again on each
            // successful banner reply.
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_wxyy)
    public void onViewClicked() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the screen is hidden; onResume restarts it.
        banner.stopAutoPlay();
    }

}
