/*
 * Shows the finance services screen: a title bar, an image carousel and four entry rows that open
 * other screens. Each onResume reloads the stored user and posts a carousel request with code
 * 10028. handleMsg receives the reply, fills lunboData and the parallel adList of image addresses,
 * and setLunBoData then either starts the carousel or shows a fallback image. Row taps go through
 * onViewClicked, and carousel taps go through a listener that parses the item's link address into
 * a target screen. onResume and onPause pair up to start and stop auto-play.
 */
package com.melladex.ydlife.ui.serve.finance;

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
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.government.WorkGuideActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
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

/**
 * 金融服务
 */
public class FinanceActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.ll_yctsl)
    LinearLayout llYctsl;
    @Bind(R.id.ll_yctcx)
    LinearLayout llYctcx;
    @Bind(R.id.ll_yktzz)
    LinearLayout llYktzz;
    @Bind(R.id.ll_lccp)
    LinearLayout llLccp;
    /**
     * Null until the first onResume reads it from the local database; onViewClicked dereferences
     * it.
     */
    private UserBean user;

    /**
     * lunboData and adList are kept index-aligned: carousel position i shows adList.get(i), and
     * its click reads lunboData.get(i).
     */
    private List<LunBoBean> lunboData = new ArrayList<>();
    List<String> adList = new ArrayList<>();

    private String unionid = "";

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // Only replies whose arg1 is 10028, the code getLunBoData passes to postMethod, are acted
        // on; other arg1 values just hide the progress indicator.
        switch (msg.what) {
            case 10001:
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 10028:
                        lunboData.clear();
                        // The reply's bdata is converted into a fresh list that replaces
                        // lunboData, so the clear above only empties the previous list.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        // A null or empty conversion leaves adList empty, which makes setLunBoData
                        // hide the carousel.
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        setLunBoData();
                        break;
                }
                break;
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 10028:
                        // On message 10003 the carousel data is emptied, so the fallback image
                        // replaces any items shown before.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_finance;
    }

    @Override
    protected void onInitView() {
        // The carousel and its fallback image both take the full display width and a height of two
        // fifths of it; on a display 1080 pixels wide that gives 1080 by 432.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, 2 * displayWidth / 5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);

        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("金融服务");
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
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so changes saved to the database while another screen was open
        // are seen when the user returns here.
        user = new UserDBUtils(mContext).getDbUserData();
        banner.startAutoPlay();
        // The carousel is requested again on every resume, not once per creation.
        getLunBoData();
    }

    //首页轮播图
    private void getLunBoData() {
        HashMap map = new HashMap<>();
        map.put("bplace", "appindex");
        // handleMsg matches the reply on this same code, 10028, in msg.arg1.
        UserApi.postMethod(handler, mContext, 10028, map, null, Urls.HOME_LUNBO);
    }

    @OnClick({R.id.ll_yctsl, R.id.ll_yctcx, R.id.ll_yktzz, R.id.ll_lccp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yctsl:
                // The checks run in order: a user without a community id is sent to choose an area
                // first. A user without a mobile number is then sent to bind a phone. Only a user
                // with both reaches ECardApplyActivity.
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    if (StringUtil.isEmpty(user.getMobile_phone())) {
                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                    } else {
                        startActivity(new Intent(mContext, ECardApplyActivity.class));
                    }
                }
                break;
            case R.id.ll_yctcx:
                // The query and transfer rows open the same detail screen with type 1, differing
                // only in the title and typename extras.
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "一卡通查询").putExtra("typename", "一卡通查询").putExtra("type", 1));
                break;
            case R.id.ll_yktzz:
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "一卡通转账").putExtra("typename", "一卡通转账").putExtra("type", 1));
                break;
            case R.id.ll_lccp:
                startActivity(new Intent(mContext, WorkGuideActivity.class).putExtra("title", "理财产品推介"));
                break;
        }
    }


    private void setLunBoData() {
        // With at least one image address the carousel is shown and configured; otherwise it is
        // hidden and the static background image takes its place.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            banner.setImageLoader(new GlideImageLoaderBanner());
            //设置图片集合
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    int index = i;
                    String urladdress = lunboData.get(index).getUrladdress();
                    // Links look like "Type?key=value": the text before the first '?' picks the
                    // screen and split("=")[1] is the text between the first and second '='. Links
                    // containing "http" open a web page; any other link does nothing.
                    if (urladdress.contains("?") && !urladdress.contains("http")) {
                        // Example: "ShoppingSeek?k=Food_12" gives type "ShoppingSeek", content
                        // "Food_12", title "Food" and category id 12. The text after the
                        // underscore must parse as an integer. Links with a type not listed below
                        // do nothing.
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "ShoppingSeek"://跳转到商品列表
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
                                break;
                            case "TeletextMessage"://图文消息
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;
                            case "EverydayGoodsInfo"://商品详情
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType"://八大便民服务
                                // The value selects one of eight service screens; numbers outside
                                // 1 to 8 match no case and nothing opens. Value 8 opens a new
                                // instance of this same screen.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType) {
                                    case 1://政务服务
                                        startActivity(new Intent(mContext, GovernmentActivity.class));
                                        break;
                                    case 2://物业服务
                                        startActivity(new Intent(mContext, PropertyActivity.class));
                                        break;
                                    case 3:
                                        // Case 3 is the only one started for a result, with
                                        // request code 1.
                                        startActivityForResult(new Intent(mContext, HandyPeopleActivity.class), 1);
                                        break;
                                    case 4://社区互动
                                        startActivity(new Intent(mContext, SocialActivity.class));
                                        break;
                                    case 5://物流服务
                                        startActivity(new Intent(mContext, LogisticsActivity.class));
                                        break;
                                    case 6:
                                        startActivity(new Intent(mContext, EasyBuyActivity.class));
                                        break;
                                    case 7://健康服务
                                        startActivity(new Intent(mContext, HealthServeActivity.class));
                                        break;
                                    case 8://金融服务
                                        startActivity(new Intent(mContext, FinanceActivity.class));
                                        break;
                                }
                                break;
                        }
                    } else if (urladdress.contains("http")) {
                        // Every link containing "http" anywhere in it goes to TWActivity as its
                        // url extra, including links that also contain a query string.
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" + urladdress));
                    }
                }
            });
            // Called after the loader, images and listener are set, so the carousel starts with
            // this configuration.
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-play while the screen is hidden; onResume starts it again.
        banner.stopAutoPlay();
    }
}
