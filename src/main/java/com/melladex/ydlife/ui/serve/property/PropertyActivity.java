/*
 * Shows the property-services screen: a carousel banner with a fallback image and four entry rows.
 * On each resume it reloads the current user from the local database and sends two POST requests
 * through UserApi: the carousel with code 10028 and the user's house list with code 2038. Replies
 * come back to handleMsg on the shared handler, with the request code in arg1. Carousel results
 * rebuild lunboData and adList, and setLunBoData then shows either the banner or the fallback
 * image. House results refill houseList, which onViewClicked checks, together with the user's
 * phone, identity flag and community, to choose which screen to open.
 */
package com.melladex.ydlife.ui.serve.property;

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
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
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
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropertyActivity extends AbsBaseActivity {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.ll_wybx)
    LinearLayout llWybx;
    @Bind(R.id.ll_wxjf)
    LinearLayout llWxjf;
    @Bind(R.id.ll_car_fee)
    LinearLayout llCarFee;
    @Bind(R.id.ll_xqgg)
    LinearLayout llXqgg;
    /**
     * Read again from the local database on every resume. onViewClicked reads its phone, identity
     * flag and community fields.
     */
    private UserBean user;
    /**
     * Keeps its previous value when no local user is found. It is sent as-is in the house-list
     * request.
     */
    private String unionid;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // what selects the kind of event: 10001 success, 10003 failure, or 2039 for the dialog
        // callback. For server replies, arg1 carries the request code that was passed to
        // UserApi.postMethod.
        switch (msg.what) {
            case 10001: // request succeeded
                hideProgress();
                @SuppressWarnings("unchecked")
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2038: {
                        // The reply data is a list of maps, converted here into HouseBean objects.
                        // houseList is cleared before the add, so each resume replaces its
                        // contents instead of appending. An empty or null result leaves the list
                        // empty, and the repair and payment rows then show the add-house dialog.
                        List<HouseBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), HouseBean.class);
                        houseList.clear();
                        if (list != null && list.size() > 0) {
                            houseList.addAll(list);
                        }
                        break;
                    }
                    case 10028:
                        lunboData.clear();
                        // lunboData is replaced by the converted list, and adList is rebuilt from
                        // it in the same order. Banner position i therefore maps to lunboData
                        // entry i in OnBannerClick.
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
            case 10003: // request failed
                hideProgress();
                switch (msg.arg1) {
                    case 10028:
                        // A failed carousel request empties both lists, so setLunBoData hides the
                        // banner and shows the fallback image. A failed house-list request (2038)
                        // matches no case and leaves houseList as it was.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                }
                break;
            case 2039: // callback of the "add house" dialog
                // arg2 carries the choice made in the dialog that Util.hintTwoBigDesc raises with
                // what 2039. Only the value 2 opens AddNewHouseActivity; any other value does
                // nothing.
                int type_what = msg.arg2;
                switch (type_what) {
                    case 2:
                        startActivity(new Intent(this, AddNewHouseActivity.class));
                        break;
                }
                break;
        }
    }

    /**
     * Filled by the 10028 reply. Its order must match adList so a banner position can be looked up
     * here.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();
    List<String> adList = new ArrayList<>();
    List<HouseBean> houseList = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_property;
    }

    @Override
    protected void onInitView() {
        // Sets the banner height to two fifths of the screen width, for example 1080 * 2 / 5 = 432
        // pixels. The fallback image gets the same size so the two can swap without changing the
        // layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(lp);
        ivBannerBg.setLayoutParams(lp);


        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("物业服务");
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
        // Fills the @Bind fields and connects the @OnClick rows through
        // PropertyActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Auto-play is restarted on every resume because onPause stops it.
        banner.startAutoPlay();
        // The user is re-read on each resume, so the checks in onViewClicked use the stored state
        // as it is when the screen returns to the front.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        // Both requests are sent together, so their replies can arrive in either order. handleMsg
        // tells them apart by arg1, so the order does not matter.
        getLunBoData();
        getPersonalHouseList();
    }

    private void getPersonalHouseList() {
        HashMap map = new HashMap<>();
        map.put("unionid", unionid);
        // The reply comes back to handler with arg1 2038 and fills houseList.
        UserApi.postMethod(handler, mContext, 2038, map, null, Urls.GET_HOURS_LIST);
    }

    private void getLunBoData() {
        HashMap map = new HashMap<>();
        map.put("bplace", "appindex");
        // Requests the carousel entries for placement "appindex". The reply comes back with arg1
        // 10028.
        UserApi.postMethod(handler, mContext, 10028, map, null, Urls.HOME_LUNBO);
    }

    @OnClick({R.id.ll_wybx, R.id.ll_wxjf, R.id.ll_car_fee, R.id.ll_xqgg})
    public void onViewClicked(View view) {

        // The repair row (ll_wybx) and the payment row (ll_wxjf) check in this order: bound phone,
        // then identity flag "1", then at least one house. The first check that fails picks the
        // screen to open, or the add-house dialog for the last one.
        switch (view.getId()) {
            case R.id.ll_wybx:
                // Reads user without a null check, so it relies on a user having been loaded in
                // onResume.
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    if ("1".equals(user.getIsident())) {
                        if (houseList != null && houseList.size() > 0) {
                            // sign 2 is passed to PropertyRepairActivity. The payment row passes
                            // sign 2 plus titleType 1 to MyHouseActivity instead.
                            startActivity(new Intent(mContext, PropertyRepairActivity.class).putExtra("sign", 2));
                        } else {
                            Util.hintTwoBigDesc(mContext, "", "请先添加房产信息",
                                    "取消", "确定", handler, 2039, 0, 0);
                        }
                    } else {
                        startActivity(new Intent(mContext, MakeSureNameActivity.class));
                    }

                }
                break;
            case R.id.ll_wxjf:
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    if ("1".equals(user.getIsident())) {
                        if (houseList != null && houseList.size() > 0) {
                            startActivity(new Intent(mContext, MyHouseActivity.class)
                                    .putExtra("sign", 2).putExtra("titleType", 1));
                        } else {
                            Util.hintTwoBigDesc(mContext, "", "请先添加房产信息",
                                    "取消", "确定", handler, 2039, 0, 0);
                        }
                    } else {
                        startActivity(new Intent(mContext, MakeSureNameActivity.class));
                    }
                }
                break;
            case R.id.ll_car_fee:
                // The car-fee row checks the identity flag before the phone, which is the reverse
                // of the two rows above, and it does not need any house. For example, an
                // unverified user with no phone is sent to MakeSureNameActivity here, but to
                // BindPhoneActivity from the other rows.
                if ("1".equals(user.getIsident())) {
                    if (StringUtil.isEmpty(user.getMobile_phone())) {
                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                    } else {
                        startActivity(new Intent(mContext, CarFeeActivity.class).putExtra("sign", 1));
                    }
                } else {
                    startActivity(new Intent(mContext, MakeSureNameActivity.class));
                }
                break;
            case R.id.ll_xqgg:
                // The notice row depends only on the user's community: with none set it opens area
                // selection, otherwise the notices screen.
                if (StringUtil.isEmpty(user.getCommunityid())) {
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else {
                    startActivity(new Intent(mContext, AreaNoticeActivity.class));
                }
                break;
        }
    }


    private void setLunBoData() {

        // The banner is shown only when there is at least one image URL. Otherwise the fallback
        // image takes its place.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            // The loader, images and click listener are set again each time the carousel reply
            // arrives. start() then applies them.
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // An address containing "?" is sent to a screen by the text before the first
                    // "?", with its parameter taken from after the first "=". For example,
                    // "ShoppingSeek?c=Fruit_12" gives title "Fruit" and category id 12.
                    String urladdress = lunboData.get(position).getUrladdress();
                    if (urladdress.contains("?")) {
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "TeletextMessage"://图文
                                // split("=")[1] keeps only the text between the first and second
                                // "=".
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).
                                        putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;
                            case "ShoppingSeek"://跳转的是一个分类
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                // Integer.parseInt throws if the part after "_" is not a whole
                                // number.
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).
                                        putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));


                                break;
                            case "EverydayGoodsInfo"://商品详情
                                String goodId = urladdress.split("=")[1];

                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType":
                                // The number selects one of eight service screens. Any other
                                // number matches no case and nothing opens. Value 2 opens another
                                // instance of this same activity.
                                int eightServeType = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeType) {
                                    case 1:
                                        // 政务代办
                                        startActivity(new Intent(mContext, GovernmentActivity.class));
                                        break;
                                    case 2:
                                        // 物业服务
                                        startActivity(new Intent(mContext, PropertyActivity.class));
                                        break;
                                    case 3:
                                        // 便民服务
                                        startActivityForResult(new Intent(mContext, HandyPeopleActivity.class), 1);
                                        break;
                                    case 4:
                                        // 社区服务
                                        startActivity(new Intent(mContext, SocialActivity.class));
                                        break;
                                    case 5:
                                        // 物流服务
                                        startActivity(new Intent(mContext, LogisticsActivity.class));
                                        break;
                                    case 6:
                                        // 便利购物
                                        startActivity(new Intent(mContext, EasyBuyActivity.class));
                                        break;
                                    case 7:
                                        // 健康管理
                                        startActivity(new Intent(mContext, HealthServeActivity.class));
                                        break;
                                    case 8:
                                        // 理财
                                        startActivity(new Intent(mContext, FinanceActivity.class));
                                        break;
                                }

                                break;
                        }
                    } else {
                        // An address with no "?" is opened in TWActivity only if it contains
                        // "http". Any other address is ignored.
                        if (urladdress.contains("http")) {
                            startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" + urladdress));
                        }
                    }
                }
            });
            banner.start();
        } else {
            // With no carousel images, the banner is hidden and the fallback image is shown at the
            // same size.
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-play while the screen is not in front. onResume starts it again.
        banner.stopAutoPlay();
    }

}
