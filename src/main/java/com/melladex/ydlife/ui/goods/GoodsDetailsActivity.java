/*
 * Shows one product's details in ordinary mode (type 0) or group-buy mode (any other type extra)
 * and requests the data through UserApi, with this activity's handler receiving the reply.
 * onResume picks the mode and labels and sends the request. handleMsg maps the reply into
 * goodsBean and calls setData, which fills the header, banner, HTML description, comment preview
 * and quantity popup. The popup built in initSpecWindow shares payNum, bigbuynum and isOutLimit
 * with its text watcher and plus and minus buttons. It then adds to the cart or hands goodsBean
 * and payNum to payGoods.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.EvationListBean;
import com.melladex.ydlife.model.GoodCommentBean;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.ui.popWindow.SharePopupWindow;
import com.melladex.ydlife.ui.serve.easybuy.EasyBuyActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.YuanJiaoImageView;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoaderBanner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页面
 */
public class GoodsDetailsActivity extends AbsBaseActivity {

    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.ll_brief_desc)
    LinearLayout llBriefDesc;
    @Bind(R.id.tv_indroduce)
    TextView tvIndroduce;
    @Bind(R.id.tv_text_detail)
    TextView tvTextDetail;
    @Bind(R.id.tv_conmment)
    TextView tvConmment;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.rlBannerBg)
    RelativeLayout rlBannerBg;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.sell_num)
    TextView sellNum;
    @Bind(R.id.tv_old_price)
    TextView tvOldPrice;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_price_type)
    TextView tvPriceType;
    @Bind(R.id.tv_send_time)
    TextView tvSendTime;
    @Bind(R.id.tv_good_des)
    TextView tvGoodDes;

    @Bind(R.id.tv_spec_one)
    TextView tvSpecOne;
    @Bind(R.id.tv_spec_two)
    TextView tvSpecTwo;
    @Bind(R.id.tv_group_need_num)
    TextView tvGroupNeedNum;    //成团需人
    @Bind(R.id.tv_group_buynum_spec)
    TextView tvGroupBuynumSpec; //单人限购

    @Bind(R.id.ll_play)
    LinearLayout llPlay;
    @Bind(R.id.countDownViewDay)
    CountdownView countDownViewDay; //拼团倒计时

    /**
     * goodsWeb renders the goods_desc HTML with a fixed head prepended. setData reapplies its
     * settings on every data load.
     */
    @Bind(R.id.goods_web)
    WebView goodsWeb;
    @Bind(R.id.llTwDetail)
    LinearLayout llTwDetail;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Bind(R.id.rel_home)
    RelativeLayout relHome;
    @Bind(R.id.llHome)
    LinearLayout llHome;
    @Bind(R.id.img_car)
    ImageView imgCar;
    @Bind(R.id.rel_shope_car)
    RelativeLayout relShopeCar;
    @Bind(R.id.tvCollectStatus)
    TextView tvCollectStatus;
    @Bind(R.id.llGoodCart)
    LinearLayout llGoodCart;

    @Bind(R.id.btnCartAdd)
    Button btnCartAdd;
    @Bind(R.id.btn_pay_good)
    Button btnPayGood;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.toTopBtn)
    ImageView toTopBtn;
    @Bind(R.id.rlMain)
    RelativeLayout rlMain;

    @Bind(R.id.tv_all_comment)
    TextView tvAllComment;
    @Bind(R.id.tv_good_comment)
    TextView tvGoodComment;
    @Bind(R.id.tv_mid_comment)
    TextView tvMidComment;
    @Bind(R.id.tv_bad_comment)
    TextView tvBadComment;
    @Bind(R.id.ll_Comment)
    LinearLayout llComment;
    @Bind(R.id.ll_check_more)
    LinearLayout llCheckMore;   //查看更多评论
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.ll_no_coment)
    LinearLayout llNoComent;

    @Bind(R.id.tvCommentTitle)
    TextView tvCommentTitle;
    @Bind(R.id.viewCommentBottom)
    View viewCommentBottom;

    @Bind(R.id.tv_no_good)
    TextView tvNoGood;

    @Bind(R.id.ll_send_time)
    LinearLayout llSendTime;



    /**
     * goodsId is the "id" intent extra. The detail, group-detail, favourite and cart requests all
     * send it under their own key names.
     */
    private String goodsId;
    private UserBean user;
    private GoodsBean goodsBean;
    private List<GoodsBean> list = new ArrayList<>();
    /**
     * iscollectgoods is copied from goodsBean only in ordinary mode. A value above 0 makes the
     * next favourite tap send state "0", and anything else sends state "1".
     */
    private double iscollectgoods;
    private boolean isComment;
    /**
     * type is the "type" intent extra, defaulting to 0. onResume, setData, the share branch and
     * payGoods all branch on it, and any non-zero value follows the group-buy path.
     */
    private int type;
    /**
     * imgList is filled in setData and shared with the banner and with the full-screen viewer
     * started on a banner tap.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * unionid is replaced in onResume when a user row exists and is sent with every request. It
     * keeps its previous value when no user is stored.
     */
    private String unionid = "";
    /**
     * Comments is the list held by commentAdapter, so setData clears and refills it in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodCommentBean> Comments = new ArrayList<>();
    /**
     * specWindow is built once in initSpecWindow and reused by both the cart and buy flows. The
     * fields down to imgSpec are its child views, found in that method.
     */
    private PopupWindow specWindow;
    private RelativeLayout chooseBack;
    private RelativeLayout btnLessGoods;
    private RelativeLayout btnAddGoods;
    private EditText etGoodsSum;
    private TextView tv_remend_num;
    private TextView tvSpecName;
    private TextView tvSpecMoney;
    private TextView tvSpecNum;
    private Button btnStock;
    private Button btnOrder;
    private LinearLayout layNoStandard;
    private ListView specReclyView;
    private YuanJiaoImageView imgSpec;
    private CommentAdapter commentAdapter;
    /**
     * manager is assigned in onResume. onViewClicked, setData and onDestroy all use it and so
     * depend on onResume having run first.
     */
    private PreferencesManager manager;

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_activity_goods_details;
    }

    @Override
    protected void onInitView() {

        // goodsId and type are read only here, so the screen keeps one product and one mode for
        // its whole life.
        goodsId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",0);
        // The banner keeps a 2000:1564 width-to-height ratio. On a 1080-px-wide display, 1080 ×
        // 1564 / 2000 = 844.56, which truncates to 844 px. Each view gets the LayoutParams class
        // of its own parent, so the two calls use different classes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, (int) (displayWidth * 1.0f * (float) 1564 / (float) 2000));
        rlBannerBg.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsR = new RelativeLayout.LayoutParams(displayWidth, (int) (displayWidth * 1.0f * (float) 1564 / (float) 2000));
        banner.setLayoutParams(layoutParamsR);
        initSpecWindow();      //规格弹窗
        // A one-span vertical staggered grid lists comments in a single column. Turning off nested
        // scrolling lets the list move with the outer scrollView instead of scrolling on its own.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to Comments, so later changes to that list only show after
        // notifyDataSetChanged.
        commentAdapter = new CommentAdapter(this, 2, Comments, handler);
        reclyView.setAdapter(commentAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // When the group-buy countdown reaches zero, the buy button changes its text and stops
        // taking clicks. This is registered after ButterKnife.bind so that countDownViewDay and
        // btnPayGood are already set.
        countDownViewDay.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                btnPayGood.setText("拼团已结束");
                btnPayGood.setClickable(false);


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the stored user on every resume lets the phone checks in onViewClicked see a
        // value saved while another screen was on top.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        manager = PreferencesManager.getInstance();
        // This restores the tab chosen earlier, comments or text detail, from the "isComment"
        // preference. setData applies the same choice again after data loads.
        if (manager.getBoolean("isComment", false) == true) {
            llComment.setVisibility(View.VISIBLE);
            llTwDetail.setVisibility(View.GONE);
            tvConmment.setTextColor(tvConmment.getResources().getColor(R.color.mainnew));
            tvTextDetail.setTextColor(tvTextDetail.getResources().getColor(R.color.txt_000000));
        } else {
            llComment.setVisibility(View.GONE);
            llTwDetail.setVisibility(View.VISIBLE);
            tvConmment.setTextColor(tvConmment.getResources().getColor(R.color.txt_000000));
            tvTextDetail.setTextColor(tvTextDetail.getResources().getColor(R.color.mainnew));
        }

        // Data is fetched again on every resume, so returning from the cart or order screens
        // reloads stock, favourite state and the remaining time.
        if (type == 0) {    //0 是默认
            getGoodDetail();
            toTopBtn.setVisibility(View.VISIBLE);
            btnCartAdd.setVisibility(View.VISIBLE);
            llGoodCart.setVisibility(View.VISIBLE);
            llPlay.setVisibility(View.GONE);

            tvPriceType.setText("销售价  ￥");
            tvSpecOne.setText("销量：");
            tvSpecTwo.setText("件");

            llHome.setVisibility(View.GONE);

        } else {   //1 是拼团的
            getGroupGoodDetail();
            toTopBtn.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the space these cart controls take in the bottom bar
            // while hiding them in group-buy mode.
            btnCartAdd.setVisibility(View.INVISIBLE);
            llGoodCart.setVisibility(View.INVISIBLE);
            llPlay.setVisibility(View.VISIBLE);

            tvPriceType.setText("团购价  ￥");
            tvSpecOne.setText("已有");
            tvSpecTwo.setText("人参团");

            llHome.setVisibility(View.VISIBLE);

        }
        // Auto-play is paired with stopAutoPlay in onPause, so the banner only turns while the
        // screen is in front.
        banner.startAutoPlay();

    }

    /**
     * The reply comes back through handler with 2012 in msg.arg1, where handleMsg maps it into
     * goodsBean and calls setData.
     */
    private void getGoodDetail() {
        showProgress("");
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", "" + goodsId);
        map.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 2012, map, null, Urls.GET_GOODS_DETAILS);
    }


    /**
     * The group-buy request sends the id under "goodid" rather than "goodsid" and uses code 2028,
     * which handleMsg handles separately so it can start the countdown.
     */
    private void getGroupGoodDetail() {
        showProgress("");
        HashMap<String, String> map = new HashMap<>();
        map.put("goodid", "" + goodsId);
        map.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 2028, map, null, Urls.GET_GROUP_GOODS_DETAILS);
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        NewsResponse<String> result;
        switch (msg.what) {
            case 10001:
                // The reply's bdata is treated as a key-value map and converted to GoodsBean by
                // GsonUtil. Both detail cases replace goodsBean wholesale.
                result = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 2012:     //正常商品详情
                        goodsBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), GoodsBean.class);
                        setData();
                        break;
                    case 2013:     //收藏
                        // After a favourite change, the whole ordinary detail is fetched again, so
                        // iscollectgoods and the icon come from the server rather than being
                        // flipped locally.
                        getGoodDetail();
                        break;
                    case 2014:     //加入购物车
                        showMessage("加入购物车成功~");
                        break;
                    case 2028:     //拼团商品详情
                        goodsBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), GoodsBean.class);

                        //倒计时参数为毫秒
                        if (goodsBean.getRemainseconds() > 0) {     //未过期就开始倒计时
                            btnPayGood.setClickable(true);
                            // For example, a remainseconds of 3600 starts a 3,600,000 ms
                            // countdown. setData sets the clickability again from the same value.
                            countDownViewDay.start(Long.parseLong(NumberUtil.intNumber(goodsBean.getRemainseconds())) * 1000L);
                        }
                        setData();
                        break;

                }
                break;
            // Only a failed favourite request (2013) shows a message here. Other failures just
            // hide the progress indicator.
            case 10003:
                //获取服务器异常的回调
                hideProgress();
                switch (msg.arg1) {
                    case 2013:
                        showMessage("收藏失败");
                        break;
                }
                break;

        }
    }


    @OnClick({R.id.tv_all_comment, R.id.ll_check_more, R.id.tv_good_comment, R.id.tv_mid_comment, R.id.tv_bad_comment, R.id.toTopBtn, R.id.img_back, R.id.ll_shop,
                 R.id.img_share, R.id.tv_text_detail, R.id.tv_conmment,
                R.id.llHome, R.id.llGoodCart,R.id.btnCartAdd, R.id.btn_pay_good})
    public void onViewClicked(View view) {
        // The comment buttons read goodsBean.getGoodsid(), so they do nothing until detail data
        // has arrived.
        if (goodsBean == null && (view.getId() == R.id.tv_all_comment || view.getId() == R.id.ll_check_more || view.getId() == R.id.tv_good_comment || view.getId() == R.id.tv_mid_comment || view.getId() == R.id.tv_bad_comment)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_all_comment:
            case R.id.ll_check_more:
                //跳转至全部评论
                startActivity(new Intent(GoodsDetailsActivity.this, CommentListActivity.class).putExtra("id", goodsBean.getGoodsid()).putExtra("goodsBean", goodsBean));
                break;
            case R.id.tv_good_comment:
                //跳转至好评
                startActivity(new Intent(GoodsDetailsActivity.this, CommentListActivity.class).putExtra("id", goodsBean.getGoodsid()).putExtra("goodsBean", goodsBean).putExtra("type", 1));

                break;
            case R.id.tv_mid_comment:
                //跳转至中评
                startActivity(new Intent(GoodsDetailsActivity.this, CommentListActivity.class).putExtra("id", goodsBean.getGoodsid()).putExtra("goodsBean", goodsBean).putExtra("type", 2));

                break;
            case R.id.tv_bad_comment:
                //跳转至差评
                startActivity(new Intent(GoodsDetailsActivity.this, CommentListActivity.class).putExtra("id", goodsBean.getGoodsid()).putExtra("goodsBean", goodsBean).putExtra("type", 3));
                break;
            case R.id.toTopBtn: {
                HashMap<String, String> map = new HashMap<String, String>();
                // The favourite toggle uses goodsId from the intent rather than goodsBean, so it
                // can be sent before any detail has loaded.
                map.put("goodsid", goodsId);
                map.put("unionid", "" + unionid);
                if (iscollectgoods > 0) {  //取消收藏
                    map.put("state", "0");

                } else {  //添加收藏
                    map.put("state", "1");
                }
                UserApi.postMethod(handler, mContext, 2013, map, null, Urls.COLLECT);

                break;
            }
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                if (goodsBean == null) {
                    return;
                }
                // Group shares build their title from shop_price and ordinary shares from
                // showprice. Both link to a page on Urls.HOST keyed by the goods id.
                if (type == 1) {        //拼团分享
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("title", "我正在" + goodsBean.getShop_price() + "元抢购" + goodsBean.getGoodsname() + ",快来拼团");
                    map.put("content", goodsBean.getShopname());
                    map.put("pic", goodsBean.getGoods_imgone());
                    map.put("url", "http://" + Urls.HOST + "/ShopGroup/GroupGoodInfo?goodid=" + goodsBean.getGoodsid());
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, handler, map, 1);
                    sharePopupWindow.showAtLocation(imgShare, Gravity.BOTTOM, 0, 0);

                } else {      //普通消耗品分享
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("title", goodsBean.getGoodsname() + "(" + goodsBean.getShowprice() + ")元");
                    map.put("content", goodsBean.getShopname());
                    map.put("pic", goodsBean.getGoods_imgone());
                    map.put("url", "http://" + Urls.HOST + "/EasyShopping/EverydayGoodsInfo?goodsid=" + goodsBean.getGoodsid());
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, handler, map, 1);
                    sharePopupWindow.showAtLocation(imgShare, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_text_detail:
                // The tab choice is saved, so onResume and setData keep showing this tab until
                // another tap or onDestroy resets it.
                manager.putBoolean("isComment", false);
                llComment.setVisibility(View.GONE);
                llTwDetail.setVisibility(View.VISIBLE);

                tvConmment.setTextColor(tvConmment.getResources().getColor(R.color.txt_000000));
                tvTextDetail.setTextColor(tvTextDetail.getResources().getColor(R.color.mainnew));

                break;

            case R.id.tv_conmment:
                manager.putBoolean("isComment", true);
                llComment.setVisibility(View.VISIBLE);
                llTwDetail.setVisibility(View.GONE);
                tvConmment.setTextColor(tvConmment.getResources().getColor(R.color.mainnew));
                tvTextDetail.setTextColor(tvTextDetail.getResources().getColor(R.color.txt_000000));
                break;
            case R.id.llHome:
                startActivity(new Intent(mContext, EasyBuyActivity.class));
                break;
            case R.id.llGoodCart:
                // A user with no mobile phone is sent to BindPhoneActivity instead of the cart.
                // The same check guards adding to the cart and buying.
                if(StringUtil.isEmpty(user.getMobile_phone())){
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }else {
                    startActivity(new Intent(this, ShopCartActivity.class));
                }
                break;
            case R.id.btnCartAdd:   //购物车以后弹出弹出框
                if(StringUtil.isEmpty(user.getMobile_phone())){
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }else {
                    // In the cart flow only btnStock is visible. The hidden button's text is still
                    // set so that both texts are right for this mode.
                    btnStock.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.GONE);
                    btnStock.setText("加入购物车");
                    btnOrder.setText("确定");
                    if(goodsBean != null){
                        // A second tap while the popup is open dismisses it. Without goodsBean
                        // nothing opens, because the popup's handlers read it.
                        if (!specWindow.isShowing()) {
                            initShowAnim(rlMain, displayHeight);
                            specWindow.showAtLocation(tvTextDetail, Gravity.BOTTOM, 0, 0);
                            backgroundAlpha(0.5f);
                        } else {
                            specWindow.dismiss();
                        }

                    }
                }
                break;

            case R.id.btn_pay_good:      //点击购买
                if(StringUtil.isEmpty(user.getMobile_phone())){
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }else {
                    // The buy flow shows btnOrder, which leads to payGoods, and hides btnStock.
                    // Unlike the cart flow, it does not toggle an already open popup.
                    btnStock.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnStock.setText("确定");
                    btnOrder.setText("下一步");
                    if(goodsBean != null){
                        initShowAnim(rlMain, displayHeight);
                        specWindow.showAtLocation(tvTextDetail, Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(0.5f);
                    }
                }
                break;


        }
    }

    /**
     * payNum is the quantity shared by the plus and minus buttons, the text watcher, both popup
     * buttons and payGoods. It starts at 1 to match the initial "1" in etGoodsSum.
     */
    private int payNum = 1;

    private void initSpecWindow() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPopupwindow = layoutInflater.inflate(R.layout.buy_collect_popwind, null);
        // The popup height is two thirds of the display minus 50 dp. On a 1920-px-tall display
        // where 50 dp is 150 px, that is 1280 − 150 = 1130 px.
        specWindow = new PopupWindow(viewPopupwindow, ViewGroup.LayoutParams.MATCH_PARENT, displayHeight * 2 / 3 - UIUtil.dip2px(mContext, 50), true);
        specWindow.setAnimationStyle(R.style.popwin_anim_style);
        specWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        specWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        specWindow.setOutsideTouchable(true);
        specWindow.setFocusable(true);
        specWindow.setTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions, so an empty BitmapDrawable is set.
        BitmapDrawable drawable = new BitmapDrawable();
        specWindow.setBackgroundDrawable(drawable);
        // The window is reset to full opacity with no dim while the popup is being built.
        backgroundAlpha(1f);
        specWindow.setOnDismissListener(new poponDismissListener());
        tvSpecName = (TextView) viewPopupwindow.findViewById(R.id.tv_spec_name);
        tvSpecNum = (TextView) viewPopupwindow.findViewById(R.id.tv_spec_num);
        chooseBack = (RelativeLayout) viewPopupwindow.findViewById(R.id.choose_back);
        imgSpec = (YuanJiaoImageView) viewPopupwindow.findViewById(R.id.choose_img);
        tvSpecMoney = (TextView) viewPopupwindow.findViewById(R.id.tv_spec_money);
        btnStock = (Button) viewPopupwindow.findViewById(R.id.btn_stock);
        btnOrder = (Button) viewPopupwindow.findViewById(R.id.btn_order);
        layNoStandard = (LinearLayout) viewPopupwindow.findViewById(R.id.lay_no_standard);
        btnLessGoods = (RelativeLayout) viewPopupwindow.findViewById(R.id.btn_less_goods);
        btnAddGoods = (RelativeLayout) viewPopupwindow.findViewById(R.id.btn_add_goods);
        etGoodsSum = (EditText) viewPopupwindow.findViewById(R.id.et_goods_sum);
        tv_remend_num = (TextView) viewPopupwindow.findViewById(R.id.tv_remend_num);

        float[] fs = {10, 10, 10, 10, 0, 0, 0, 0};
        float rid = UIUtil.dip2px(mContext, 3);
        float[] rids = {rid, rid, rid, rid, rid, rid, rid, rid};
        // Every corner of imgSpec gets the same radius, 3 dp converted to pixels.
        imgSpec.setRids(rids);

        // This initial text is set before mTextWatcher is added below. The watcher reads
        // goodsBean, which is still null at this point.
        etGoodsSum.setText("" + 1);
        btnAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bigbuynum is recomputed from goodsBean on every tap. An empty value means no
                // per-person limit, stored as 0.
                if (!StringUtil.isEmpty(goodsBean.getBigbuynum())) {
                    bigbuynum = Integer.parseInt(goodsBean.getBigbuynum());
                } else {
                    bigbuynum = 0;
                }

                //限购
                if (bigbuynum > 0) {
                    // Example: with a limit of 3 and payNum 3, 4 > 3, so the toast shows, payNum
                    // stays 3 and isOutLimit becomes true, which blocks the increment further
                    // down.
                    if (payNum + 1 > Integer.parseInt(goodsBean.getBigbuynum())) {  //大于大购买数，提示最多购买：**

                        ToastUtil.show("该商品最高限购" + goodsBean.getBigbuynum() + "份");
                        payNum = Integer.parseInt(goodsBean.getBigbuynum()); //首先把payNum定位最大可购买数，比如20
                        isOutLimit = true;
                    } else {
                        isOutLimit = false;
                    }
                }

                // Stock caps the count separately. With goods_number "10" and payNum 10, 11 > 10,
                // so a toast shows and payNum is set to 10. Otherwise payNum goes up by one unless
                // isOutLimit is set.
                if (payNum + 1 > Integer.parseInt(goodsBean.getGoods_number())) { //payNum + 1 > remainder  //说明：支付数+1大于    剩余数，会提示一个“选择数量超出剩余量”
                    ToastUtil.show("选择数量超出剩余量");
                    payNum = Integer.parseInt(goodsBean.getGoods_number());        //payNum = remainder
                } else {
                    if (!isOutLimit) {                                             // === 说明现在不超出限购
                        payNum = payNum + 1;
                    }
                }
                // This setText also runs mTextWatcher, which can clamp the value once more.
                etGoodsSum.setText("" + payNum);


            }
        });


        btnLessGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from 1 to 0 writes "0", and the watcher turns that into an empty field.
                // Pressing minus when payNum is already 0 only clears the text.
                if (payNum > 0) {
                    payNum = payNum - 1;
                    etGoodsSum.setText("" + payNum);
                } else {
                    etGoodsSum.setText("");
                }

            }
        });

        etGoodsSum.addTextChangedListener(mTextWatcher);

        chooseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specWindow.dismiss();
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy path needs at least one item. payGoods then applies the purchase-limit
                // checks.
                if (payNum > 0) {
                    payGoods();
                } else {
                    showMessage("请选择商品数量");
                }
            }
        });

        btnStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding to the cart sends request 2014 with payNum and the fixed source "2".
                // handleMsg shows a success toast when the reply arrives.
                if (payNum == 0) {
                    showMessage("请选择商品数量");
                } else {
                    showProgress("");
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("goodsid", goodsId);
                    map.put("goodsnum", "" + payNum);
                    map.put("unionid", "" + unionid);
                    map.put("source", "2");
                    UserApi.postMethod(handler, mContext, 2014, map, null, Urls.UPCART);
                    if (specWindow.isShowing()) {
                        specWindow.dismiss();
                    }
                }
            }
        });

    }

    /**
     * bigbuynum is the per-person limit parsed from goodsBean.getBigbuynum(), with 0 when that
     * value is empty.
     */
    private int bigbuynum;  //限购


    /**
     * isOutLimit is only set by the plus button when a limit exists, and it stops that button's
     * increment.
     */
    private boolean isOutLimit = false;     //是否超出限购
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher detaches itself before calling setText and re-attaches at the end.
            // Otherwise its own setText would call onTextChanged again and recurse.
            etGoodsSum.removeTextChangedListener(mTextWatcher);

            if (!StringUtil.isEmpty(goodsBean.getBigbuynum())) {
                bigbuynum = Integer.parseInt(goodsBean.getBigbuynum());
            } else {
                bigbuynum = 0;
            }

            // An empty field sets payNum to 0 but leaves the text empty, so the user can type a
            // new number.
            if (StringUtil.isNullOrEmpty("" + s)) {
                payNum = 0;
            } else {
                // Typing "0" clears the field and sets payNum to 0, the same state as an empty
                // field.
                if (s.toString().equals("0")) {
                    payNum = 0;
                    etGoodsSum.setText("");
                } else {
                    // Example: with goods_number "10", typing 15 exceeds stock. A limit of 3
                    // (greater than 0 and below 10) gives payNum 3. With no limit, payNum becomes
                    // 10. A value within stock is taken as typed.
                    if (Integer.valueOf("" + s) > Integer.parseInt(goodsBean.getGoods_number())) {
                        //限购：bigbuynum > 小于剩余量，说明可以限购
                        if (bigbuynum > 0 && bigbuynum < Integer.parseInt(goodsBean.getGoods_number())) {
                            payNum = Integer.parseInt(goodsBean.getBigbuynum());
                        } else {  //没有限购，剩余量就是限购
                            payNum = Integer.parseInt(goodsBean.getGoods_number());
                        }
                    } else {
                        payNum = Integer.valueOf("" + s);
                    }
                    etGoodsSum.setText("" + payNum);
                }
            }
            // A programmatic setText moves the caret, so it is put back at the end of the number.
            etGoodsSum.setSelection(etGoodsSum.getText().length());
            etGoodsSum.addTextChangedListener(mTextWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 设置商品详情数据
     */
    private void setData() throws Exception {
        // A null goodsBean leaves the screen unchanged.
        if (goodsBean != null) {
            if (type == 0) {
                // Favourite state and the sales count are shown only in ordinary mode. Group mode
                // shows the group price, the joined count and limit texts instead.
                iscollectgoods = goodsBean.getIscollectgoods();
                if (iscollectgoods > 0) {  //  0：没有关注  1关注
                    toTopBtn.setImageResource(R.drawable.collect_icon_yes);
                } else {
                    toTopBtn.setImageResource(R.drawable.collect_icon_no);
                }
                tvGoodsPrice.setText(goodsBean.getShowprice() != null ? goodsBean.getShowprice() + "" : "0.00");
                sellNum.setText(goodsBean.getBuycount() != null ? goodsBean.getBuycount() + "" : "0");
            } else {
                tvGoodsPrice.setText(goodsBean.getShop_price() != null ? goodsBean.getShop_price() + "" : "0.00");
                sellNum.setText(goodsBean.getOperatorbuynum() != null ? goodsBean.getOperatorbuynum() + "" : "0");

                int num = 0;
                if (!StringUtil.isEmpty(goodsBean.getBigbuynum())) {
                    num = Integer.parseInt(goodsBean.getBigbuynum());
                }

                // Example: bigbuynum "2" shows the two-per-person limit text. An empty value or 0
                // shows the no-limit text.
                if (num > 0) {
                    tvGroupBuynumSpec.setText("·每人限购" + num + "件");       //单人限购
                } else {
                    tvGroupBuynumSpec.setText("·该商品不限购");
                }

                tvGroupNeedNum.setText("·本团" + goodsBean.getGroupnum() + "人以上成团");       //多少人参团
            }

            tvOldPrice.setText(goodsBean.getMarket_price() != null ? goodsBean.getMarket_price() + "" : "0.00");      //原价
            //中划线添加
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsName.setText(goodsBean.getGoodsname() != null ? goodsBean.getGoodsname() : "");
            tvGoodDes.setText(goodsBean.getSpecdesc() != null ? goodsBean.getSpecdesc() : "");
            // The delivery row is hidden and its text cleared when there is no description, so a
            // later load cannot leave old text behind.
            if(!StringUtil.isEmpty(goodsBean.getSendgooddesc())){
                tvSendTime.setText(goodsBean.getSendgooddesc());
                llSendTime.setVisibility(View.VISIBLE);
            }else {
                llSendTime.setVisibility(View.GONE);
                tvSendTime.setText("");
            }


            tvShopName.setText(goodsBean.getShopname() != null ? goodsBean.getShopname() : "");
            // The shop icon is only loaded for a non-empty URL. Otherwise the view keeps whatever
            // image it had.
            if (!StringUtil.isEmpty(goodsBean.getShopimgurl())) {
                Glides.getInstance().load(mContext, goodsBean.getShopimgurl(), ivShopIcon, R.drawable.defult_yida);
            }

            if(!StringUtil.isEmpty(goodsBean.getGoods_brief())){
                tvIndroduce.setText(goodsBean.getGoods_brief() != null ? goodsBean.getGoods_brief() : "");
                llBriefDesc.setVisibility(View.VISIBLE);
            }else {
                llBriefDesc.setVisibility(View.GONE);
            }

            // Scrollbars are off and the WebView is not a scroll container, so the outer
            // ScrollView does the scrolling. JavaScript runs, and pinch zoom works without
            // on-screen zoom buttons.
            goodsWeb.setVerticalScrollBarEnabled(false);
            goodsWeb.setHorizontalScrollBarEnabled(false);
            goodsWeb.setScrollContainer(false);
            goodsWeb.getSettings().setJavaScriptEnabled(true);
            goodsWeb.getSettings().setBuiltInZoomControls(true);
            goodsWeb.getSettings().setDisplayZoomControls(false);

            // The fixed head sets the viewport to device width with scaling locked, removes body
            // margins, and makes every image a full-width block.
            String head = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";


            if (!StringUtil.isNullOrEmpty(goodsBean.getGoods_desc())) {        //图文详情
                llTwDetail.setVisibility(View.VISIBLE);
                // The HTML is loaded with no base URL, so only absolute links and image sources in
                // goods_desc can resolve.
                goodsWeb.loadDataWithBaseURL(null, head + goodsBean.getGoods_desc(), "text/html", "utf-8", null);
            } else {
                llTwDetail.setVisibility(View.GONE);
            }

            // This runs after the goods_desc check, so the saved tab choice decides the final
            // visibility of llTwDetail.
            if (manager.getBoolean("isComment", false) == true) {
                llComment.setVisibility(View.VISIBLE);
                llTwDetail.setVisibility(View.GONE);

                tvConmment.setTextColor(tvConmment.getResources().getColor(R.color.mainnew));
                tvTextDetail.setTextColor(tvTextDetail.getResources().getColor(R.color.txt_000000));

            } else {
                llComment.setVisibility(View.GONE);
                llTwDetail.setVisibility(View.VISIBLE);
                tvConmment.setTextColor(tvConmment.getResources().getColor(R.color.txt_000000));
                tvTextDetail.setTextColor(tvTextDetail.getResources().getColor(R.color.mainnew));
            }


            tvAllComment.setText("全部(" + NumberUtil.intNumber(goodsBean.getCommentCounts()) + ")");
            tvGoodComment.setText("好评(" + NumberUtil.intNumber(goodsBean.getGoodCounts()) + ")");
            tvMidComment.setText("中评(" + NumberUtil.intNumber(goodsBean.getMiddleCounts()) + ")");
            tvBadComment.setText("差评(" + NumberUtil.intNumber(goodsBean.getBadCounts()) + ")");

            if (goodsBean.getGoods_img() != null) {
                // imgList is refilled in place because the banner and its click listener hold this
                // same list. Null entries are skipped.
                imgList.clear();
                Object[] strs = (Object[]) goodsBean.getGoods_img().toArray();
                if (strs != null) {
                    for (int i = 0; i < strs.length; i++) {
                        if (strs[i] != null) {
                            imgList.add(strs[i].toString());
                        }
                    }
                   setLunBoData();
                }
            }

            //规格中显示的主图
            if (!StringUtil.isEmpty(goodsBean.getGoods_imgone())) {
                Glides.getInstance().load(mContext, goodsBean.getGoods_imgone(), imgSpec, R.drawable.default_image_1_1_small, 70, 70);
            }
            tvSpecName.setText(goodsBean.getGoodsname() != null ? goodsBean.getGoodsname() : "");
            tvSpecMoney.setText(type == 0 ? (goodsBean.getShowprice() != null ? goodsBean.getShowprice() : "") : (goodsBean.getShop_price() != null ? goodsBean.getShop_price() + "" : ""));

            tv_remend_num.setText(goodsBean.getGoods_number() != null ? "剩余" + goodsBean.getGoods_number() + "件" : "剩余0件");  //剩余数量


            //设置评论数据


            Comments.clear();
            if (goodsBean.getEvationlist() != null) {
                List<EvationListBean> evationListBeanList = GsonUtil.convertListMap2ListBean(goodsBean.getEvationlist(), EvationListBean.class);

                // Example: 3 comments are all shown and llCheckMore is hidden. With 7, only the
                // first 5 are copied and llCheckMore is shown.
                if (evationListBeanList != null && evationListBeanList.size() > 0) {
                    if (evationListBeanList.size() > 0 && evationListBeanList.size() <= 4) { //4条以内显示全部并隐藏查看更多
                        llCheckMore.setVisibility(View.GONE);

                        for (int i = 0; i < evationListBeanList.size(); i++) {
                            GoodCommentBean goodCommentBean = new GoodCommentBean();
                            goodCommentBean.setUserpic("" + evationListBeanList.get(i).getUserpic());
                            goodCommentBean.setUsername("" + evationListBeanList.get(i).getUsername());
                            goodCommentBean.setAdd_time("" + evationListBeanList.get(i).getAdd_time());
                            goodCommentBean.setGoodguige("" + evationListBeanList.get(i).getGoodguige());
                            goodCommentBean.setContent("" + evationListBeanList.get(i).getContent());
                            goodCommentBean.setContentpics(evationListBeanList.get(i).getContentpics());

                            Comments.add(goodCommentBean);
                        }
                    } else {
                        llCheckMore.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 5; i++) {
                            GoodCommentBean goodCommentBean = new GoodCommentBean();
                            goodCommentBean.setUserpic("" + evationListBeanList.get(i).getUserpic());
                            goodCommentBean.setUsername("" + evationListBeanList.get(i).getUsername());
                            goodCommentBean.setAdd_time("" + evationListBeanList.get(i).getAdd_time());
                            goodCommentBean.setGoodguige("" + evationListBeanList.get(i).getGoodguige());
                            goodCommentBean.setContent("" + evationListBeanList.get(i).getContent());
                            goodCommentBean.setContentpics(evationListBeanList.get(i).getContentpics());

                            Comments.add(goodCommentBean);
                        }
                    }

                }

            }

            // After the list is refilled, the adapter is told to redraw, and the empty-state row
            // shows only when no comment was copied.
            commentAdapter.notifyDataSetChanged();
            llNoComent.setVisibility(Comments.isEmpty() ? View.VISIBLE : View.GONE);


            //剩余库存为0，立即购买和加入购物车点击禁用
            if (goodsBean.getGoods_number() != null && Integer.parseInt(goodsBean.getGoods_number()) <= 0) {
                tvNoGood.setVisibility(View.VISIBLE);
                btnCartAdd.setClickable(false);
                btnPayGood.setClickable(false);
            } else {
                tvNoGood.setVisibility(View.GONE);
                btnPayGood.setClickable(type == 0 || goodsBean.getRemainseconds() > 0);
                btnCartAdd.setClickable(true);
            }

        }
    }

    private void setLunBoData() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoaderBanner(displayWidth, (int) (displayWidth * 1.0f * (float) 1564 / (float) 2000)));
        //设置图片集合
        banner.setImages(imgList);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping a slide opens ViewPagerActivity on the whole image list at the tapped
                // position. imgList is an ArrayList, which is why the Serializable cast works.
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("list", (Serializable) imgList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        //停止轮播
        banner.stopAutoPlay();
    }

    /**
     * 购买商品
     */
    private void payGoods() {
        // Purchase limits are checked only when bigbuynum is above 0. Group mode subtracts what
        // the user has already bought, and ordinary mode checks limitnum instead.
        if (goodsBean != null) {
            if (!StringUtil.isEmpty(goodsBean.getBigbuynum()) && Integer.parseInt(goodsBean.getBigbuynum()) > 0) {

                if (type == 1) {    //限购，拼团的需要拿限购数量校验

                    // Example: a limit of 5 with 5 already bought leaves 0, so the purchase stops.
                    // With 3 bought and payNum 3, 3 > 2, so the toast says 2 more may be bought.
                    if ((Integer.parseInt(goodsBean.getBigbuynum()) - goodsBean.getUserbuynum()) <= 0) {
                        ToastUtil.show("此商品限购"+goodsBean.getBigbuynum()+"份,您已买过"+NumberUtil.moneyNoZero(""+goodsBean.getUserbuynum())+"份");
                        return;
                    }

                    if (payNum > Integer.parseInt(goodsBean.getBigbuynum()) - goodsBean.getUserbuynum()) {
                        ToastUtil.show("您还可以购买"+ NumberUtil.moneyNoZero(""+(Integer.parseInt(goodsBean.getBigbuynum()) - goodsBean.getUserbuynum()))+"份");
                        return;
                    }

                }else {   //限购，非拼团的需要拿下单限购数校验
                    if(!StringUtil.isEmpty(goodsBean.getLimitnum())){
                       // Example: limitnum "2" with payNum 3 stops the purchase. An empty limitnum
                       // skips this check.
                       if((payNum > Integer.parseInt(goodsBean.getLimitnum()))){
                           ToastUtil.show("您还可以购买"+goodsBean.getLimitnum()+"份");
                           return;
                       }
                    }
                }
            }

            // MakeGoodOrderActivity receives the whole goodsBean, the chosen quantity and the mode
            // in one bundle.
            Intent i = new Intent(this, MakeGoodOrderActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("goodsBean", goodsBean);
            b.putInt("payNum", payNum);
            b.putInt("type", type);    //1 拼团 0 否
            i.putExtras(b);
            startActivity(i);

            if (specWindow.isShowing()) {
                specWindow.dismiss();
            }

        }
    }


    /**
     * Window alpha 1 clears the dim-behind flag, and any other value adds it. The popup opens with
     * 0.5, and the dismiss listener restores 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comment-tab choice lasts only as long as this screen. Resetting it here makes the
        // next product open on the text detail.
        manager.putBoolean("isComment", false);

    }

    /**
     * Every way the popup can close, whether the back area, an outside touch or a button, ends
     * here. This restores the window opacity and plays the hide animation that pairs with
     * initShowAnim.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            initHiddenAnim(rlMain, displayHeight);
        }
    }
}
