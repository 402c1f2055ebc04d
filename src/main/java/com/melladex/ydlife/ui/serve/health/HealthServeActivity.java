/*
 * Runs the health services screen: a carousel of pictures loaded from the server, plus a
 * checkup-appointment entry and a health-records entry. Each onResume posts carousel request 10028
 * through UserApi with this activity's handler. handleMsg takes results on msg.what 10001
 * (success) or 10003 (failure), with msg.arg1 holding the request code, then rebuilds lunboData
 * and adList and calls setLunBoData, which shows either the banner or a placeholder image. The
 * checkup click stores a category title and posts request 2057, and the reply opens a goods list
 * for the returned category id. Banner clicks parse each item's address into a target screen.
 */
package com.melladex.ydlife.ui.serve.health;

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
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodDataDetailActivity;
import com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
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

public class HealthServeActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;

    /**
     * Carousel items from the last 10028 reply. The banner click handler indexes this list by
     * banner position, so its order must match adList.
     */
    private List<LunBoBean> lunboData = new ArrayList<LunBoBean>();
    @Bind(R.id.banner)
    Banner banner;

    /**
     * Picture addresses copied from lunboData in the same order and given to the banner as its
     * images.
     */
    List<String> adList = new ArrayList<String>();
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.ll_tjyy)
    LinearLayout llTjyy;
    @Bind(R.id.ll_jkda)
    LinearLayout llJkda;
    private String unionid = "";
    /**
     * Category name set by the checkup click. It is sent as catname, and the goods-list title
     * reuses it when the 2057 reply arrives.
     */
    private String title = "";
    private int indexCategoryId;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        //消息分类处理
        switch (msg.what) {
            //正常回调
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 10028://轮播
                        // The banner click listener reads this field at click time, so replacing
                        // the reference makes later clicks use the new items.
                        lunboData.clear();
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        // An empty or null result leaves adList empty, and setLunBoData then shows
                        // the placeholder instead of the banner.
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        setLunBoData();
                        break;
                    case 2057:
                        // bdata carries the category id as text. For example, a reply of 12 opens
                        // the goods list with indexCategoryId 12, leave 3 and the clicked title.
                        // An empty reply shows the not-yet-available notice, and non-numeric text
                        // makes parseInt throw out of handleMsg.
                        if (!StringUtil.isEmpty(result.getBdata().toString())) {
                            indexCategoryId = Integer.parseInt(result.getBdata().toString());
                            startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", indexCategoryId).putExtra("title", title));
                        } else {
                            showMessage("暂未开通，敬请期待...");
                        }
                        break;
                }
                break;

            // 失败回调
            case 10003:
                // On failure the carousel is emptied so the placeholder shows, and a failed 2057
                // gives the same notice as an empty id.
                hideProgress();
                switch (msg.arg1) {
                    case 10028://轮播
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                    case 2057:
                        showMessage("暂未开通，敬请期待...");
                        break;
                }
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_health_serve;
    }

    @Override
    protected void onInitView() {
        // Banner and placeholder share one size: full display width by two fifths of it. Integer
        // math multiplies first, so a width of 1080 gives a height of 2160 / 5 = 432.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(lp);
        ivBannerBg.setLayoutParams(lp);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("健康服务");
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
        // Fills the @Bind fields and wires the @OnClick method through the generated binder;
        // before this call those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto play resumes here and is stopped in onPause. The carousel is fetched again on every
        // resume, so returning to the screen refreshes it.
        banner.startAutoPlay();
        getLunBoData();
    }

    private void getLunBoData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("bplace", "appindex");
        // 10028 is the code handleMsg matches in msg.arg1 for carousel results.
        UserApi.postMethod(handler, mContext, 10028, params, null, Urls.HOME_LUNBO);
    }

    private void setLunBoData() {
        // When there are pictures the banner replaces the placeholder; otherwise the banner is
        // hidden and the placeholder shown.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            // Loader, images and listener are set again on each refresh, and start() then applies
            // them.
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String urladdress = lunboData.get(position).getUrladdress();
                    // Addresses with "?" are in-app links of the form Type?key=value. The text
                    // before "?" picks the screen, and the text after the first "=" (up to any
                    // second "=") is its argument. For example, EverydayGoodsInfo?k=25 opens goods
                    // details with id "25".
                    if (urladdress.contains("?")) {
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "TeletextMessage":
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;
                            case "EverydayGoodsInfo":
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType":
                                // Menu numbers 1 to 8 open the service screens, 3 opens
                                // HandyPeopleActivity for result with request code 1, and 7 opens
                                // this screen again as a new activity. Other numbers do nothing,
                                // and non-numeric text makes parseInt throw.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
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
                                String content = urladdress.split("=")[1];
                                // The value has the form name_id, so Tea_12 gives the title "Tea"
                                // and category 12. This local title shadows the field, so the
                                // field keeps its value.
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
        // Stops the auto-play started in onResume so the banner does not cycle while the screen is
        // hidden.
        banner.stopAutoPlay();
    }

    @OnClick({R.id.ll_tjyy, R.id.ll_jkda})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tjyy:
                // The title is both the catname in the request and the later list title, so it
                // must be set before getServiceCatId runs.
                title = "预约体检";
                getServiceCatId();
                break;
            case R.id.ll_jkda:
                // Health records opens the detail screen directly, with no server request.
                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", "健康档案").putExtra("typename", "健康档案").putExtra("type", 1));
                break;
        }
    }

    private void getServiceCatId() {
        HashMap<String, String> params = new HashMap<>();
        params.put("catname", title);
        // handleMsg receives the result under code 2057 and either opens the goods list or shows
        // the notice.
        UserApi.postMethod(handler, mContext, 2057, params, null, Urls.GET_SERVICE_CAT_ID);
    }
}
