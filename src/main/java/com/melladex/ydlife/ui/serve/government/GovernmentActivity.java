/*
 * Shows the government services screen: a banner of images fetched from the server and five entry
 * tiles that open other screens. onResume reloads the stored user, restarts banner autoplay and
 * requests banner data with request code 10028. handleMsg turns the reply into lunboData and a
 * parallel adList of image addresses, and setLunBoData either shows the banner or falls back to a
 * static image. Banner taps read lunboData by position, so the two lists must stay in the same
 * order. onPause stops the autoplay that onResume started.
 */
package com.melladex.ydlife.ui.serve.government;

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
 * 政务服务
 */
public class GovernmentActivity extends AbsBaseActivity {
    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.ll_wzcx)
    LinearLayout llWzcx;
    @Bind(R.id.ll_gjjcx)
    LinearLayout llGjjcx;
    @Bind(R.id.ll_sbcx)
    LinearLayout llSbcx;
    @Bind(R.id.ll_bszn)
    LinearLayout llBszn;
    @Bind(R.id.ll_bmdh)
    LinearLayout llBmdh;
    private UserBean user;
    /**
     * Banner entries; entry i matches the image at adList index i and the tapped banner position
     * i.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();
    List<String> adList = new ArrayList<>();
    private String unionid = "";

    @Override
    protected void handleMsg(Message msg) throws Exception {

        switch (msg.what) {
            case 10001:
                // Both branches hide the progress indicator before checking which request
                // answered.
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 10028://轮播图
                        // The old list is cleared and then replaced by the converted list, which
                        // may be null, as the check below allows.
                        lunboData.clear();
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            // adList collects one picaddress per entry in the same order, so a
                            // banner position maps back to its lunboData entry.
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
                    case 10028://轮播图
                        // Both lists are emptied, so setLunBoData falls back to the static image.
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
        return R.layout.activity_government;
    }

    @Override
    protected void onInitView() {
        // The banner and its placeholder share one size: full display width and two fifths of that
        // as height, so 1080 wide gives 432 high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, 2 * displayWidth / 5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);

        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("政务服务");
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
        // The user is reread on every resume, so a community chosen in the area screen is seen by
        // the phone tile check after returning.
        user = new UserDBUtils(mContext).getDbUserData();
        //请求数据
        banner.startAutoPlay();
        getLunBoData();
    }

    private void getLunBoData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bplace", "appindex");
        // handleMsg recognises this reply by request code 10028 in msg.arg1.
        UserApi.postMethod(handler, mContext, 10028, map, null, Urls.HOME_LUNBO);
    }

    @OnClick({R.id.ll_wzcx, R.id.ll_gjjcx, R.id.ll_sbcx, R.id.ll_bszn, R.id.ll_bmdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wzcx:
                // Opens TWActivity with a fixed web address and a title extra.
                startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "http://m.hbgajg.com/?sukey=YOUR_SUKEY&from=singlemessage#wechat_redirect&radioid=FM992&openid=YOUR_OPENID").putExtra("title", "违章查询"));
                break;
            case R.id.ll_gjjcx:
                // This tile only shows a not-yet-available notice.
                showMessage("暂未开通，敬请期待...");
                break;
            case R.id.ll_sbcx:
                // Opens the image-text detail screen with the social insurance query text as both
                // title and typename, and type 1.
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "社保查询").putExtra("typename", "社保查询").putExtra("type", 1));
                break;
            case R.id.ll_bszn:
                startActivity(new Intent(mContext, WorkGuideActivity.class).putExtra("title", "办事指南"));
                break;
            case R.id.ll_bmdh:
                // The phone list needs a community. Without a stored user or communityid, the area
                // selection screen opens instead of EasyPhoneActivity, which sends communityid
                // with its request.
                if (user == null || StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    startActivity(new Intent(mContext, EasyPhoneActivity.class));
                }

                break;
        }
    }

    private void setLunBoData() {
        // With at least one image address, the banner is configured and started; otherwise it is
        // hidden and the placeholder image is shown.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // lunboData is read at tap time, so the position indexes whatever list the
                    // latest reply stored.
                    String urladdress = lunboData.get(position).getUrladdress();
                    //切换到各种页面
                    if (urladdress.contains("?")) {//跳转地址带参数时，按类型解析具体的地址
                        // The text before the first '?' picks the target type. The '?' test runs
                        // first, so an address with a query string never reaches the http branch
                        // below.
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "MenuType"://切换到八大服务里面的某个模块
                                // The text after the first '=' is parsed as a menu number; only 1
                                // to 8 open a screen, and any other number does nothing.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType) {
                                    case 1://政务服务
                                        startActivity(new Intent(mContext, GovernmentActivity.class));
                                        break;
                                    case 2://物业服务
                                        startActivity(new Intent(mContext, PropertyActivity.class));
                                        break;
                                    case 3://便民服务
                                        // Only this module is opened for a result, with request
                                        // code 1.
                                        startActivityForResult(new Intent(mContext, HandyPeopleActivity.class), 1);
                                        break;
                                    case 4://社区论坛
                                        startActivity(new Intent(mContext, SocialActivity.class));
                                        break;
                                    case 5://物流投递
                                        startActivity(new Intent(mContext, LogisticsActivity.class));
                                        break;
                                    case 6://便利购
                                        startActivity(new Intent(mContext, EasyBuyActivity.class));
                                        break;
                                    case 7://健康医疗
                                        startActivity(new Intent(mContext, HealthServeActivity.class));
                                        break;
                                    case 8://金融服务
                                        startActivity(new Intent(mContext, FinanceActivity.class));
                                        break;
                                }
                                break;
                            case "EverydayGoodsInfo":
                                //切换到商品详情
                                String goodId = urladdress.split("=")[1];
                                // An address of EverydayGoodsInfo?x=25 gives goodId 25, which is
                                // passed as the id extra.
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "ShoppingSeek":
                                //切换到商品分类列表，参数格式为 标题_分类id
                                String content = urladdress.split("=")[1];
                                // A value of Fruit_7 gives title Fruit and category id 7; the list
                                // screen also receives leave 3.
                                String title = content.split("_")[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
                                break;
                            case "TeletextMessage":
                                //切换到图文详情
                                String typename = urladdress.split("=")[1];
                                // The text after '=' serves as both title and typename, with type
                                // 1, as for the social insurance tile.
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;

                        }
                    } else if (urladdress.contains("http")) {
                        // Reached only for addresses without '?' that contain http, and such an
                        // address opens unchanged in TWActivity. An address matching neither test
                        // opens nothing.
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", urladdress + ""));
                    }

                }
            });
            // start is called last, after the loader, images and click listener are in place.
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
}
