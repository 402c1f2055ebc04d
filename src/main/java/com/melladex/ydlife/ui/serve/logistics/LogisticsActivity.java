/*
 * Runs the logistics service page: a banner of promoted items above five rows for errands, parcel
 * delivery, parcel sending, parcel tracking and smart lockers. Network replies from
 * UserApi.postMethod come back through handleMsg, which either fills the banner or opens the goods
 * list once a service category id arrives. onResume reloads the stored user and refetches the
 * banner each time the page returns to the front. Row clicks either open a page directly or, for
 * the locker row, go through PermissionsActivity first and continue in onActivityResult, while
 * banner taps are decoded from each item's urladdress.
 */
package com.melladex.ydlife.ui.serve.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PermissionsChecker;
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
 *  物流服务
 */
public class LogisticsActivity extends AbsBaseActivity {


    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @Bind(R.id.ll_ptdb)
    LinearLayout llPtdb;
    @Bind(R.id.ll_kdds)
    LinearLayout llKdds;
    @Bind(R.id.ll_kddf)
    LinearLayout llKddf;
    @Bind(R.id.ll_kdcx)
    LinearLayout llKdcx;
    @Bind(R.id.ll_znkdg)
    LinearLayout llZnkdg;
    /**
     * Banner items in server order. adList holds their picture addresses at the same indices, so a
     * banner position indexes straight back into this list.
     */
    private List<LunBoBean> lunboData = new ArrayList<LunBoBean>();
    List<String> adList = new ArrayList<>();


    /**
     * Reloaded from the local database on every onResume and read by the parcel delivery row.
     */
    private UserBean user;//用户信息

    private String unionid = "";
    private int indexCategoryId;//类型一级id
    /**
     * Set by the errand row before getServiceCatId sends it as catname, then reused as the goods
     * list title when the id comes back.
     */
    private String title = "";//点击类型返回的小标题
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    /**
     * Request code for the system location settings page opened by openGPSSettings.
     */
    private int GPS_REQUEST_CODE = 10;//开启GPS的请求码

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // what 10001 marks a successful request and 10003 a failed one. arg1 is switched on the
        // same codes that getServiceCatId (2057) and getLunBoData (10028) pass to
        // UserApi.postMethod.
        switch (msg.what) {
            case 10001:
                //请求成功
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2057:
                        //获取服务类型id
                        if (!StringUtil.isEmpty(result.getBdata().toString())) {
                            // Parses the id (for example, bdata "15" gives 15) and opens the goods
                            // list with leave 3 and the title of the row that started the request.
                            // An empty bdata opens nothing.
                            indexCategoryId = Integer.parseInt(result.getBdata().toString());
                            startActivity(new Intent(mContext, GoodsListActivity.class)
                                    .putExtra("leave", 3)
                                    .putExtra("indexCategoryId", indexCategoryId)
                                    .putExtra("title", title));
                        }
                        break;
                    case 10028:
                        //轮播图
                        lunboData.clear();
                        // The converted list replaces the field, so the banner's click listener,
                        // which reads lunboData at tap time, sees the new items.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();

                        // When the conversion yields no list, adList stays empty and setLunBoData
                        // shows the fallback image.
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
                //请求失败
                hideProgress();
                switch (msg.arg1) {
                    case 2057:
                        // Only the category lookup shows error text, and only when the reply
                        // carries one.
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 10028:
                        // A failed banner request empties both lists, so setLunBoData swaps the
                        // banner for the static background.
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
        return R.layout.activity_logistics;
    }

    @Override
    protected void onInitView() {
        // Gives the banner and the fallback image the same 5:2 box; for example, a display 1080
        // pixels wide yields 1080 × 432.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);

        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("物流服务");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        // The left title button closes the page.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                LogisticsActivity.this.finish();
            }
        });
        topTitle.setBgColor(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click handlers through the generated ViewBinder; those fields
        // stay null until this call.
        ButterKnife.bind(this);
        mPermissionsChecker = new PermissionsChecker(LogisticsActivity.this); //初始化
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on every resume lets the delivery row see a community or phone number set on
        // the pages it opened.
        user = new UserDBUtils(mContext).getDbUserData();
        // Autoplay starts here and stops in onPause, so the banner only scrolls while the page is
        // in front, and the banner is refetched on each return.
        banner.startAutoPlay();
        getLunBoData();

    }

    //轮播图接口调用
    private void getLunBoData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bplace", "appindex");
        // The reply is handled in handleMsg under request code 10028.
        UserApi.postMethod(handler, mContext, 10028, params, null, Urls.HOME_LUNBO);
    }


    /**
     * Shared by all five rows; the switch picks the action by view id.
     */
    @OnClick({R.id.ll_ptdb, R.id.ll_kdds, R.id.ll_kddf, R.id.ll_kdcx, R.id.ll_znkdg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ptdb:
                //普通代办
                title = "跑腿代办";
                // The goods list opens only after handleMsg receives the category id for this
                // title.
                getServiceCatId();

                break;
            case R.id.ll_kdds:
                //快递代送
                if (StringUtil.isEmpty(user.getCommunityid())) {//没有社区
                    startActivity(new Intent(mContext, SelectAreaActivity.class));
                } else if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(LogisticsActivity.this, GoodDataDetailActivity.class)
                            .putExtra("title", "快递代送")
                            .putExtra("type", 2)
                            .putExtra("typename", "快递代送"));
                }
                break;
            case R.id.ll_kddf:
                //快递代发
                startActivity(new Intent(mContext, ExpressDaiFaActivity.class));

                break;
            case R.id.ll_kdcx:
                //快递查询
                startActivity(new Intent(mContext, TWActivity.class)
                        .putExtra("url", "http://m.kuaidi100.com")
                        .putExtra("title", "快递查询"));

                break;
            case R.id.ll_znkdg:
                //智能快递柜
                // 缺少权限时, 进入权限配置页面
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    startActivity(new Intent(mContext, TWActivity.class)
                            .putExtra("url", "https://yuntu.amap.com/share/ayiUjq")
                            .putExtra("title", "智能快递柜"));
                }

                break;
        }
    }


    //--------------------------------------------------------------------------------------------------------------------
//*****************************************一下是检测定位权限的代码********************************************************

    static final String[] PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION"
    };
    /**
     * Request code for PermissionsActivity; onActivityResult compares against it before opening
     * the locker map.
     */
    private static final int REQUEST_CODE = 0; // 请求码


    //添加的一个判断权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The message appears unless the request code is 1 and the first result is 0, which is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode != 1 || grantResults[0] != 0) {
            showMessage("需要获得位置权限");
        }
    }



    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location does not count as open.
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    //开启设置安全界面
    private void openGPSSettings() {
        // With GPS on, the locker map opens directly. Otherwise a dialog that back and outside
        // touches cannot dismiss offers the settings page or closes this activity.
        if (checkGPSIsOpen()) {
            startActivity(new Intent(mContext, TWActivity.class)
                    .putExtra("url", "https://yuntu.amap.com/share/ayiUjq")
                    .putExtra("title", "智能快递柜"));
        } else {
            //没有打开则弹出对话框
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    // 拒绝, 关闭页面
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LogisticsActivity.this.finish();
                                }
                            })
                    .setPositiveButton(R.string.setting,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Started for a result under GPS_REQUEST_CODE (10).
                                    startActivityForResult(intent, GPS_REQUEST_CODE);
                                }
                            })
                    .setCancelable(false)
                    .show();
        }
    }

    //定位权限
    private void startPermissionsActivity() {
        // Passes the permission list as the PERMISSIONS extra; the answer returns to
        // onActivityResult under REQUEST_CODE 0.
        startActivityForResult(new Intent(mContext, PermissionsActivity.class).putExtra("PERMISSIONS", PERMISSIONS), REQUEST_CODE);
    }

    //activity返加或者关闭系统的回调监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The locker page opens once PermissionsActivity (REQUEST_CODE) reports the permission
        // granted; other request codes, such as 1 from the banner's HandyPeopleActivity, don't.
        if (requestCode == REQUEST_CODE && resultCode != 1) {
            startActivity(new Intent(mContext, TWActivity.class)
                    .putExtra("url", "https://yuntu.amap.com/share/ayiUjq")
                    .putExtra("title", "智能快递柜"));
        }

    }
    //--------------------------------------------------------------------------------------------------------------------

    //获取服务类型id
    private void getServiceCatId() {
        HashMap<String, Object> params = new HashMap<>();
        // The category is requested by name, using the title set by the clicked row; the reply
        // returns under code 2057.
        params.put("catname", title);
        UserApi.postMethod(handler, mContext, 2057, params,
                null, Urls.GET_SERVICE_CAT_ID);
    }

    private void setLunBoData() {
        // An empty picture list hides the banner and shows the static background instead.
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
                    // The tapped position indexes lunboData, which lines up with adList as built
                    // in handleMsg.
                    String urladdress = lunboData.get(position).getUrladdress();
                    // An address with "?" is an app route whose part before "?" names the target.
                    // An address without "?" that contains "http" opens in the web page, and
                    // anything else does nothing.
                    if (urladdress.contains("?")) {
                        String type = urladdress.split("\\?")[0];

                        switch (type) {
                            case "EverydayGoodsInfo":
                                //跳转商品详情
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType":
                                //跳转八大服务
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
                                        //便利服务
                                        startActivityForResult(new Intent(mContext, HandyPeopleActivity.class), 1);

                                        break;
                                    case 4:
                                        //社区商城
                                        startActivity(new Intent(mContext, SocialActivity.class));

                                        break;
                                    case 5:
                                        //物流服务
                                        startActivity(new Intent(mContext, LogisticsActivity.class));

                                        break;
                                    case 6:
                                        //万物到家,易购服务
                                        startActivity(new Intent(mContext, EasyBuyActivity.class));

                                        break;
                                    case 7:
                                        //健康服务
                                        startActivity(new Intent(mContext, HealthServeActivity.class));

                                        break;
                                    case 8:
                                        //社区金融
                                        startActivity(new Intent(mContext, FinanceActivity.class));

                                        break;

                                }
                                break;

                            case "TeletextMessage":
                                //跳转图文无链接服务
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class)
                                        .putExtra("title", typename)
                                        .putExtra("typename", typename)
                                        .putExtra("type", 1));
                                break;
                            case "ShoppingSeek":
                                //跳转对应列表
                                String content = urladdress.split("=")[1];
                                // The parameter is split at "_" into a title and an id; for
                                // example, "ShoppingSeek?k=Fruit_12" opens the goods list titled
                                // Fruit for category 12. This local title hides the field of the
                                // same name.
                                String title = content.split("_")[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class)
                                        .putExtra("leave", 3)
                                        .putExtra("indexCategoryId", id)
                                        .putExtra("title", title));
                                break;
                        }

                    } else if (urladdress.contains("http")) {
                        // The address itself is the page to load; no title extra is passed.
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", urladdress + ""));
                    }
                }
            });
            //开始调用播放
            banner.start();
        } else {
            // Hides the banner and shows the static background in its place.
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
