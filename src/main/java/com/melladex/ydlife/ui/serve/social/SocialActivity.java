/*
 * Shows a screen with an image banner and two entry rows, each leading to a community feature. On
 * every resume it reloads the stored user, restarts banner auto-play and posts a request for
 * banner data tagged 10028. The reply comes back through handleMsg, which fills lunboData and
 * adList in the same order, and setLunBoData then either shows the banner or a fallback image.
 * Tapping a banner item reads the address of the entry at that position and picks a target screen
 * from it. The two rows open their feature only when the user has a community id, otherwise area
 * selection.
 */
package com.melladex.ydlife.ui.serve.social;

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
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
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

public class SocialActivity extends AbsBaseActivity {


    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.ll_sqzx)
    LinearLayout llSqzx;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Refreshed in onResume and read by onViewClicked, so taps use the user data as of the last
     * resume.
     */
    private UserBean user;

    //轮播图
    private List<LunBoBean> lunboData = new ArrayList<>();
    /**
     * Kept index-aligned with lunboData, so a banner position picks the same entry's address in
     * OnBannerClick.
     */
    List<String> adList = new ArrayList<>();//广告图
    private String unionid = "";

    /**
     * Messages are keyed by what for the outcome and by arg1 for the request code; only code
     * 10028, the one sent by getLunBoData, is handled here.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:

                hideProgress();

                // Only this branch reads msg.obj, and it is treated as a response whose bdata
                // holds a list of maps.
                @SuppressWarnings("unchecked")
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;

                switch (msg.arg1) {

                    case 10028:
                        lunboData.clear();

                        // Replaces lunboData with a new list converted from those maps; adList is
                        // then rebuilt as the picture address of each entry in order.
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
            // This branch empties both lists, so setLunBoData hides the banner and shows the
            // fallback image.
            case 10003:
                hideProgress();
                switch (msg.arg1) {

                    case 10028:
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
        return R.layout.activity_social;
    }

    @Override
    protected void onInitView() {
        // Banner and fallback image share a width-to-height ratio of 5:2, e.g. a displayWidth of
        // 1080 gives a height of 1080 * 2 / 5 = 432.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("社交服务");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);

        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                SocialActivity.this.finish();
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
        user = new UserDBUtils(mContext).getDbUserData();
        banner.startAutoPlay();
        // Banner data is fetched again on each resume, so returning to the screen refreshes it.
        getLunBoData();
    }

    private void getLunBoData() {

        HashMap map = new HashMap<>();
        map.put("bplace", "appindex");

        // The code 10028 comes back as arg1 in handleMsg, which is how the reply is matched to
        // this request.
        UserApi.postMethod(handler, mContext, 10028,
                map, null, Urls.HOME_LUNBO);

    }

    /**
     * Both rows need a community id on the user; when it is empty the user is sent to
     * SelectAreaActivity instead of the chosen feature.
     */
    @OnClick({R.id.ll_sqzx, R.id.ll_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sqzx:
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    startActivity(new Intent(mContext, CommunityConsultationActivity.class));
                }
                break;
            case R.id.ll_show:
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    startActivity(new Intent(mContext, TalentShowActivity.class));
                }
                break;
        }
    }

    /**
     * With at least one picture address the banner is shown and the fallback image hidden; with
     * none, the reverse.
     */
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner());
            //设置图片集合
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The address sets the target: text before the first "?" picks the case, and
                    // the value is the text between the first and second "=". For example
                    // "EverydayGoodsInfo?id=42" yields type "EverydayGoodsInfo" and goodId "42". A
                    // type that matches no case does nothing.
                    String urladdress = lunboData.get(position).getUrladdress();
                    if (urladdress.contains("?")) {
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "TeletextMessage":
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class)
                                        .putExtra("title", typename)
                                        .putExtra("typename", typename)
                                        .putExtra("type", 1));
                                break;
                            case "EverydayGoodsInfo":
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType":
                                // A MenuType value outside 1 to 8 matches no case and opens
                                // nothing; 4 opens a new instance of this same screen, and 3 alone
                                // is started for a result with request code 1.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                //1.政务 ,2.物业 ,3.跑腿 ,4.社交服务,5.物流,6.易购,7.健康管理,8.金融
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

                            case "ShoppingSeek":
                                // The value is split again on "_", e.g. "ShoppingSeek?c=Fruit_7"
                                // gives title "Fruit" and category id 7.
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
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

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startAutoPlay in onResume, so the banner scrolls only while the screen is in
        // the foreground.
        banner.stopAutoPlay();
    }
}
