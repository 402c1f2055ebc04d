/*
 * Shows the shopping screen: a pull-to-refresh list of floor groups under a header that holds a
 * banner carousel, a four-column category grid, search inputs and two shortcut images. Each
 * onResume reloads the user from the local database and calls onRefresh, which sends three POST
 * requests with codes 2006, 2007 and 10028 through the shared handler. handleMsg receives each
 * success (what 10001) or failure (10003), picks the section by arg1, refills that section's list
 * and notifies its adapter. Banner clicks parse the server-given address to choose a screen, and
 * the bottom bar opens either all goods or the cart.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.EasyBuyFloorBean;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.ServeBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.goods.ShopCartActivity;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.view.adapter.ServeAdapter;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EasyBuyActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private EasyBuyGoodsAdapter recyclerAdapter;
    /**
     * Backs recyclerAdapter and is refilled in place with clear and addAll, so the adapter keeps
     * seeing the same list object.
     */
    private List<EasyBuyFloorBean> list = new ArrayList<>();
    private Banner banner;
    private ImageView ivBannerBg;
    private UserBean user;
    /**
     * Banner entries in the same order as adList, so a banner click position indexes both; the
     * field is replaced on every banner response.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();

    /**
     * Category grid entries; every response handled in handleMsg ends the list with a synthetic
     * "all categories" item, which the grid's click listener finds by position.
     */
    private List<ServeBean> serveList = new ArrayList<>();
    private ServeAdapter serveAdapter;
    private RecyclerView recyclerServe;
    List<String> adList = new ArrayList<>();
    LinearLayout llCateSearch;
    ImageView ivSearch;
    EditText etSearch;

    TextView tvSearch;
    private ImageView iv_week_pin;
    private ImageView iv_good_data;
    private RelativeLayout listNoDataLay;

    @Override
    protected void handleMsg(android.os.Message msg) throws Exception {
        // arg1 holds the same codes that the get* methods pass to UserApi.postMethod, so each
        // inner case handles the reply to exactly one of those requests.
        switch (msg.what) {
            case 10001: // 请求成功
                com.melladex.ydlife.model.NewsResponse result = (com.melladex.ydlife.model.NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2007: // 楼层商品
                        // When mRecyclerView is null the whole response is skipped and list keeps
                        // its old contents.
                        if (mRecyclerView != null) {
                            // Ends the pull-to-refresh spinner; loadMoreComplete is called as
                            // well, even though loading more is turned off in onInitView.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            List<EasyBuyFloorBean> beanList = GsonUtil.convertListMap2ListBean((List) result.getBdata(), EasyBuyFloorBean.class);
                            // Clearing first means a null or empty reply leaves an empty list
                            // instead of the previous floors.
                            list.clear();
                            if (beanList != null && beanList.size() > 0) {
                                list.addAll(beanList);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 10028: // 轮播图
                        lunboData.clear();
                        // The converted list may be null, which the check below allows for;
                        // setLunBoData reads only adList, while the click listener reads lunboData
                        // when a banner is tapped.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        setLunBoData();
                        break;


                    case 2006: // 商品分类
                        List<ServeBean> serveBeanList = GsonUtil.convertListMap2ListBean((List) result.getBdata(), ServeBean.class);
                        serveList.clear();
                        // The "all categories" entry is added in both branches, so the grid never
                        // shows fewer than one item: 3 categories from the server give 4 cells,
                        // and index 3 opens ClassifyActivity.
                        if (serveBeanList != null && serveBeanList.size() > 0) {
                            serveList.addAll(serveBeanList);
                            ServeBean bean = new ServeBean();
                            bean.setGoodscat_name("全部分类");
                            serveList.add(bean);
                        } else {
                            ServeBean bean = new ServeBean();
                            bean.setGoodscat_name("全部分类");
                            serveList.add(bean);
                        }
                        serveAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case 10003: // 请求失败
                switch (msg.arg1) {
                    case 2007:
                        // On failure the floor list keeps what it last showed; only the spinner is
                        // stopped.
                        mRecyclerView.refreshComplete();
                        break;
                    case 10028:
                        // Emptying adList makes setLunBoData hide the carousel and show the
                        // placeholder image.
                        lunboData.clear();
                        adList.clear();
                        setLunBoData();
                        break;
                    case 2006:
                        // A failed category request leaves only the "all categories" entry in the
                        // grid.
                        serveList.clear();
                        ServeBean bean = new ServeBean();
                        bean.setGoodscat_name("全部分类");
                        serveList.add(bean);
                        serveAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    private void setLunBoData() {
        // A non-empty adList shows the carousel and hides the placeholder; an empty one does the
        // reverse.
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            // The loader, images and listener are set again on every banner response before
            // start().
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position must index the same lunboData that adList was built from.
                    String urladdress = lunboData.get(position).getUrladdress();
                    // Addresses that contain "?" but no "http" are in-app routes: the text before
                    // "?" picks the screen and the text after the first "=" is the argument. For
                    // example "ShoppingSeek?k=Fruit_12" gives title "Fruit" and category id 12.
                    if (urladdress.contains("?") && !urladdress.contains("http")) {
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "ShoppingSeek":
                                String content = urladdress.split("=")[1];
                                String title = content.split("_")[0];
                                // If the part after "_" is not a number, parseInt throws
                                // NumberFormatException inside the click handler.
                                int id = Integer.parseInt(content.split("_")[1]);
                                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("leave", 3).putExtra("indexCategoryId", id).putExtra("title", title));
                                break;
                            case "TeletextMessage": //图文详情
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title", typename).putExtra("typename", typename).putExtra("type", 1));
                                break;
                            case "EverydayGoodsInfo": //商品详情
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                                break;
                            case "MenuType":
                                // A value from 1 to 8 opens one of the service screens, and any
                                // other value opens nothing; 6 opens a new instance of this same
                                // activity.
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
    protected int getLayoutResource() {
        return R.layout.activity_easy_buy;
    }

    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("易购物");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // Set after the helper call, so this one-column vertical staggered grid is the layout
        // manager in effect.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // onLoadMore is empty, so turning off load-more is what keeps the list to a single page.
        mRecyclerView.setLoadingMoreEnabled(false);
        // The adapter holds the same list that handleMsg refills, plus the activity's handler.
        recyclerAdapter = new EasyBuyGoodsAdapter(mContext, 0, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        // The header is inflated with no parent; all of its views are looked up and set up before
        // it is added with addHeaderView.
        View header = View.inflate(mContext, R.layout.easy_buy_header, null);
        banner = (Banner) header.findViewById(R.id.banner);

        llCateSearch = (LinearLayout) header.findViewById(R.id.llCateSearch);
        ivSearch = (ImageView) header.findViewById(R.id.ivSearch);
        etSearch = (EditText) header.findViewById(R.id.etSearch);
        tvSearch = (TextView) header.findViewById(R.id.tv_search);

        ivBannerBg = (ImageView) header.findViewById(R.id.iv_banner_bg);
        iv_week_pin = (ImageView) header.findViewById(R.id.iv_week_pin);
        iv_good_data = (ImageView) header.findViewById(R.id.iv_good_data);
        serveAdapter = new ServeAdapter(mContext, serveList);
        serveAdapter.setType(1);
        serveAdapter.setOnRecyclerViewItemListener(new ServeAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //最后一项为全部分类
                if (position + 1 == serveList.size()) {
                    startActivity(new Intent(mContext, ClassifyActivity.class));
                } else {
                    startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("indexCategoryId", Integer.parseInt(serveList.get(position).getGoodscatid())).putExtra("title", serveList.get(position).getGoodscat_name()));
                }
            }
        });
        recyclerServe = (RecyclerView) header.findViewById(R.id.recycler_serve);
        // Four columns; nested scrolling is turned off because the grid sits inside the outer
        // list's header.
        recyclerServe.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // 关闭内部列表的嵌套滑动
        recyclerServe.setNestedScrollingEnabled(false);
        recyclerServe.setAdapter(serveAdapter);
        // Banner and placeholder use the full screen width and a height of two fifths of it; a
        // screen 1080 px wide gives 432 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayWidth * 2 / 5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);

        listNoDataLay = (RelativeLayout) header.findViewById(R.id.list_no_data_lay);
        LinearLayout.LayoutParams layoutEmpty = (LinearLayout.LayoutParams) listNoDataLay.getLayoutParams();
        // The empty-state block gets the screen height left after the banner and two fixed bands
        // of 50 dp and 90 dp. On a 1080×1920 screen where those bands come to 150 and 270 px: 1920
        // − 432 − 150 − 270 = 1068 px.
        layoutEmpty.height = displayHeight - displayWidth * 2 / 5 - UIUtil.dip2px(mContext, 50) - UIUtil.dip2px(mContext, 90);
        listNoDataLay.setLayoutParams(layoutEmpty);

        mRecyclerView.addHeaderView(header);

        iv_week_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EasyBuyActivity.this, WeekPinGoodActivity.class));
            }
        });
        iv_good_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EasyBuyActivity.this, GoodDataActivity.class));
            }
        });
        // The search icon, the search text and the keyboard's search action all build the same
        // intent. An empty trimmed query adds the "all goods" title, and searchName is always
        // sent, even when it is empty.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, GoodsListActivity.class);
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    i.putExtra("title", "全部商品");
                }
                i.putExtra("searchName", etSearch.getText().toString().trim());
                i.putExtra("type", 1);
                startActivity(i);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, GoodsListActivity.class);
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    i.putExtra("title", "全部商品");
                }
                i.putExtra("searchName", etSearch.getText().toString().trim());
                i.putExtra("type", 1);
                startActivity(i);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the IME search action is handled; returning true consumes it, and any other
                // action is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent i = new Intent(EasyBuyActivity.this, GoodsListActivity.class);
                    if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                        i.putExtra("title", "全部商品");
                    }
                    i.putExtra("searchName", etSearch.getText().toString().trim());
                    i.putExtra("type", 1);
                    startActivity(i);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded on every resume, so the cart check in onViewClicked sees a phone
        // number bound on another screen.
        user = new UserDBUtils(mContext).getDbUserData();
        // Each return to this screen refetches all three sections.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The three requests are independent, and handleMsg processes each reply on its own by its
        // code, whatever order they arrive in.
        getEasyBuyClass();
        getEasyBuyFloor();
        getLunBoData();
    }

    private void getLunBoData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bplace", "appshop");
        UserApi.postMethod(handler, mContext, 10028, map, null, Urls.HOME_LUNBO);
    }

    private void getEasyBuyClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("parent_id", "");
        UserApi.postMethod(handler, mContext, 2006, map, null, Urls.GET_EASY_BUY_CAT);
    }

    private void getEasyBuyFloor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("floorparentid", "");
        map.put("_from", "2");
        UserApi.postMethod(handler, mContext, 2007, map, null, Urls.GET_EASY_BUY_FLOOR);
    }

    @Override
    public void onLoadMore() {
    }

    @Bind(R.id.toTopBtn)
    ImageView toTopBtn;
    @Bind(R.id.ll_all_goods)
    LinearLayout llAllGoods;
    @Bind(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @OnClick({R.id.ll_all_goods, R.id.ll_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_goods:
                Intent i = new Intent(mContext, GoodsListActivity.class);
                i.putExtra("title", "全部商品");
                // Sends the same extras as an empty search from the header, so both paths open the
                // full goods list.
                i.putExtra("searchName", "");
                i.putExtra("type", 1);
                startActivity(i);
                break;
            case R.id.ll_shop_car:
                // The cart opens only when the stored user has a phone number; otherwise the
                // phone-binding screen opens first.
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(mContext, ShopCartActivity.class));
                }
                break;
        }
    }
}
