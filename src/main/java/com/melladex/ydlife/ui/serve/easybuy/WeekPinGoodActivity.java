/*
 * Shows a weekly group-buy screen: a banner header above a paged list of goods. onInitView reads
 * the stored user, builds the list and header in inits, then calls onRefresh, which requests the
 * banner and page 1; onLoadMore asks for the next page. UserApi posts each reply back to handleMsg
 * through handler. Goods replies fill goodList, which the adapter shares, and banner replies
 * rebuild lunboData and adList for setLunBoData. pageRequests_ gates goods requests: onRefresh and
 * onLoadMore consult it before sending, and every goods reply marks it answered.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.LunBoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.model.WeekPinGoodBean;
import com.melladex.ydlife.model.WeekPinGoodInfo;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每周拼团界面
 */

public class WeekPinGoodActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;
    @Bind(R.id.recycler_goods)
    XRecyclerView mRecyclerView;

    /**
     * Placeholder image shown in the banner's place when there are no banner pictures; it is taken
     * from the inflated header in inits, not bound by ButterKnife.
     */
    private ImageView ivBannerBg;
    private Banner banner;

    /**
     * Page number sent as localpagenum. onRefresh sets it to 1 and onLoadMore increments it, and
     * the reply handlers compare it with 1 to choose between replacing and appending.
     */
    private int cureentPage_;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests_ = new PageRequests();
    /**
     * This same list instance is handed to the adapter and is never reassigned, so changing it and
     * then calling notifyDataSetChanged is how the adapter sees new goods.
     */
    private List<WeekPinGoodBean> goodList = new ArrayList<>();
    private WeekPinGoodsAdapter recyclerAdapter;
    private UserBean user;
    @Bind(R.id.iv_white_back)
    ImageView ivWhiteBack;
    /**
     * Banner records kept in the same order as adList, so banner position i reads record i; each
     * banner reply replaces this list.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();
    List<String> adList = new ArrayList<>();
    /**
     * Stays an empty string until onInitView finds a stored user; it is sent with every goods
     * request.
     */
    private String unionid = "";

    /**
     * The outer what picks a branch: 10003 uses no reply body, while 10001 carries a NewsResponse
     * in obj. arg1 matches the code passed to UserApi.postMethod: 2027 by getGoods, 10028 by
     * getLunBoData.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10003:
                switch (msg.arg1) {
                    case 2027:
                        // replied() runs before the null check, so the request counts as answered
                        // even when the list view is gone.
                        pageRequests_.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both completions are called because the reply may answer either a
                            // pull refresh or a load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // In this branch load-more is switched off, so paging stops until the
                            // next refresh.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // On page 1 the old goods are cleared so no stale rows remain; on
                            // later pages the rows already shown stay.
                            if (cureentPage_ == 1) {
                                goodList.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            // The empty-state view and the list swap visibility, so exactly one of
                            // them is shown.
                            if (goodList != null && goodList.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                        }
                        break;
                    case 10028:
                        // Both banner lists are emptied, so setLunBoData hides the banner and
                        // shows the placeholder.
                        hideProgress();
                        //设置空数据
                        lunboData.clear();
                        adList.clear();
                        //设置轮播
                        setLunBoData();
                        break;
                    default:
                        break;
                }

                break;
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2027:
                        pageRequests_.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // bdata is read as a map into WeekPinGoodInfo, and its goodslist is
                            // converted into WeekPinGoodBean items.
                            WeekPinGoodInfo bean = GsonUtil.mapToBean((Map) result.getBdata(), WeekPinGoodInfo.class);
                            List<WeekPinGoodBean> listRecommend = GsonUtil.convertListMap2ListBean(bean.getGoodslist(), WeekPinGoodBean.class);
                            // Page 1 replaces the list and later pages append to it. For example,
                            // page 2 with 10 items after 10 from page 1 leaves 20 rows.
                            if (cureentPage_ == 1) {
                                goodList.clear();
                            }
                            //获取新数据
                            if (listRecommend != null && listRecommend.size() > 0) {
                                //有新数据
                                goodList.addAll(listRecommend);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            //控制加载状态
                            if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            if (goodList != null && goodList.size() > 0) {
                                list_no_data_lay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 10028:
                        hideProgress();
                        //设置空数据
                        lunboData.clear();
                        // The field is replaced by the parsed list, and the banner click listener
                        // reads this field at click time, so it indexes the newest records.
                        lunboData = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LunBoBean.class);
                        adList.clear();
                        if (lunboData != null && lunboData.size() > 0) {
                            for (int i = 0; i < lunboData.size(); i++) {
                                // Adding one picture address per record, in order, keeps adList
                                // index i aligned with lunboData index i.
                                adList.add(lunboData.get(i).getPicaddress());
                            }
                        }
                        //设置轮播
                        setLunBoData();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the banner from adList when it has pictures; otherwise it hides the banner and
     * shows ivBannerBg in the same space.
     */
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ivBannerBg.setVisibility(View.GONE);
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes lunboData directly, because adList was built from it in the
                    // same order.
                    int i = position;
                    String urladdress = lunboData.get(i).getUrladdress();
                    //非http地址格式为 类型?参数=值

                    if (urladdress.contains("?") && !urladdress.contains("http")) {
                        String type = urladdress.split("\\?")[0];
                        switch (type) {
                            case "EverydayGoodsInfo":
                                //商品详情
                                String goodId = urladdress.split("=")[1];
                                startActivity(new Intent(mContext,GoodsDetailsActivity.class).putExtra("id",goodId));
                                break;
                            case "TeletextMessage":
                                //菜谱文章
                                String typename = urladdress.split("=")[1];
                                startActivity(new Intent(mContext, GoodDataDetailActivity.class)
                                        .putExtra("title",typename)
                                        .putExtra("typename", typename)
                                        .putExtra("type", 1));
                                break;
                            case "ShoppingSeek":
                                //专题：参数值为 名称_id
                                String content = urladdress.split("=")[1];
                                // For example, "ShoppingSeek?k=Fruit_7" gives title "Fruit" and id
                                // 7. A value with no "_" throws ArrayIndexOutOfBoundsException,
                                // and a non-numeric id throws NumberFormatException.
                                String[] split = content.split("_");
                                String title = split[0];
                                int id = Integer.parseInt(content.split("_")[1]);
                                //专题直接组装好页面数据，传给专题列表页
                                startActivity(new Intent(mContext, GoodsListActivity.class)
                                        .putExtra("leave", 3)
                                        .putExtra("indexCategoryId", id)
                                        .putExtra("title", title));
                                break;
                            case "MenuType":
                                //分类页
                                int eightServeTypes = Integer.parseInt(urladdress.split("=")[1]);
                                switch (eightServeTypes) {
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
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }


                    } else if (urladdress.contains("http")) {
                        startActivity(new Intent(mContext, TWActivity.class).putExtra("url", "" + urladdress));
                    }

                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops banner scrolling while paused; onResume starts it again.
        banner.stopAutoPlay();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_week_pin_good;
    }

    @Override
    protected void onInitView() {
        // If no user is stored, unionid keeps its empty default.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user!=null){
            unionid = user.getUnionid();
        }
        tvTitle.setText("每周拼团");
        ivWhiteBack.setVisibility(View.VISIBLE);
        ivArea.setVisibility(View.GONE);
        // inits runs before onRefresh, so the adapter and banner exist before any reply reaches
        // handleMsg.
        inits();
        onRefresh();
    }

    private void inits() {
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // Set after the helper call, this one-span vertical staggered manager is the one in
        // effect, giving a single column.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Load-more stays off until a goods reply reports more pages.
        mRecyclerView.setLoadingMoreEnabled(false);
        recyclerAdapter = new WeekPinGoodsAdapter(mContext, goodList);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new WeekPinGoodsAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent i = new Intent(mContext, GoodsDetailsActivity.class);
                // The adapter reports layout positions counted in the recycler, which also holds
                // header rows; subtracting 2 maps back to goodList, so layout position 2 opens
                // goodList item 0.
                i.putExtra("id", goodList.get(position-2).getGoodsid());
                i.putExtra("type",1);
                startActivity(i);
            }



        });

        // The header is added to the recycler, and banner and ivBannerBg are found inside it
        // rather than in the activity layout.
        View header = View.inflate(mContext, R.layout.week_pin_header, null);
        banner = (Banner)header.findViewById(R.id.banner);
        ivBannerBg = (ImageView) header.findViewById(R.id.iv_banner_bg);
        // Height is two fifths of displayWidth, so 1080 gives 432. Sharing one params object keeps
        // the placeholder the same size as the banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayWidth*2/5);
        banner.setLayoutParams(layoutParams);
        ivBannerBg.setLayoutParams(layoutParams);
        mRecyclerView.addHeaderView(header);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated WeekPinGoodActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // banner is created in inits, so this relies on onInitView having run first.
        banner.startAutoPlay();
    }

    @OnClick({R.id.iv_white_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_white_back:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_white_back)
    public void onViewClicked() {
    }

    @Override
    public void onRefresh() {
        // While a goods request is pending, the refresh is held; handleMsg calls onRefresh again
        // when that reply arrives.
        if (pageRequests_.holdRefresh()) {
            return;
        }
        // The page is reset before getGoods so the request asks for page 1 and the reply replaces
        // the list.
        cureentPage_ = 1;
        // The banner request is not gated by pageRequests_, so it goes out on every refresh that
        // passes the check above.
        getLunBoData();
        // The request is marked sent before it goes out, so a refresh arriving before the reply is
        // held.
        pageRequests_.sent();
        getGoods();

    }

    private void getLunBoData() {
        Map<String, String> map = new HashMap<>();
        map.put("bplace", "appgroupindex");
        // The reply comes back to handleMsg with arg1 10028.
        UserApi.postMethod(handler, mContext, 10028, map, null, Urls.HOME_LUNBO);

    }
    private void getGoods() {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null unionid into the text "null".
        map.put("unionid", "" + unionid);
        map.put("localpagenum",""+cureentPage_);
        UserApi.postMethod(handler, mContext, 2027, map, null, Urls.GROUP_GOODS_LIST);
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, only the load-more spinner is cleared and the page is not
        // advanced, so no page is skipped.
        if (pageRequests_.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // The page advances before the request, for example 1 to 2, and the reply appends to
        // goodList.
        cureentPage_++;
        pageRequests_.sent();
        getGoods();
    }
}
