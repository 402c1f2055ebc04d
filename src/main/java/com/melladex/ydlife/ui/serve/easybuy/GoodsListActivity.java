/*
 * Shows a two-column, paged grid of goods that is either a keyword search (intent extra type 1) or
 * a category listing (any other type, 0 by default), with a filter row whose choice is sent to the
 * server as localtypeid. onInitView reads the intent, builds the list header and starts the first
 * load through onRefresh. onRefresh and onLoadMore set pageIndex, record the send in pageRequests
 * and call getData, which posts the request. handleMsg receives the reply, merges it into list and
 * updates the empty view and the load-more state. A refresh that pageRequests held back during a
 * pending request is replayed by handleMsg once that reply arrives.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.ScreenUtil;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.model.GoodsCatBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.ui.adapter.GoodsAdapter;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表 "type":1 搜索 0 列表
 */
public class GoodsListActivity extends AbsBaseActivity
        implements XRecyclerView.LoadingListener {

    /**
     * 显示的文字
     */
    private TextView tvOne;
    /**
     * tvOne to tvFour, ivFour and layOne to layFour come from the inflated list header, not from
     * the activity layout; ScreenBtn recolours them together with the bound tvScreen* views so
     * both filter rows agree.
     */
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private ImageView ivFour;//显示箭头的icon

    private LinearLayout layOne;
    private LinearLayout layTwo;
    private LinearLayout layThree;
    private LinearLayout layFour;

    /**
     * This same instance is handed to GoodsAdapter in onInitView, so it is changed in place and
     * never reassigned; page 1 replies clear it and later pages append to it.
     */
    private List<GoodsBean> list = new ArrayList<>();

    /**
     * A 1-based page number sent as localpagenum. onRefresh resets it to 1, onLoadMore raises it
     * before sending, and a failed later page lowers it back.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    private List<String> adList = new ArrayList<>();
    //搜索框的搜索内容
    private String keyWord = "";

    //城市id
    private int cityId;
    private int priceType = 0;
    private RelativeLayout listNoDataLay;

    private TextView listNoDataTv;

    private int type;//1 搜索 0列表
    private int leave;//层级，3 时按子分类查询
    private int indexCategoryId;//商品分类ID
    private int sonCategoryId;//商品二级分类ID
    private String title;
    //商品筛选的ID
    private int localtypeid;
    private int cityId_;
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.rec_view)
    XRecyclerView reclyView;
    @Bind(R.id.tv_screen_one)
    TextView tvScreenOne;
    @Bind(R.id.lay_screen_one)
    LinearLayout layScreenOne;
    @Bind(R.id.tv_screen_two)
    TextView tvScreenTwo;
    @Bind(R.id.img_screen_four)
    ImageView imgScreenFour;
    @Bind(R.id.lay_screen_two)
    LinearLayout layScreenTwo;
    @Bind(R.id.tv_screen_three)
    TextView tvScreenThree;
    @Bind(R.id.img_screen_three)
    ImageView imgScreenThree;
    @Bind(R.id.lay_screen_three)
    LinearLayout layScreenThree;
    @Bind(R.id.tv_screen_four)
    TextView tvScreenFour;
    @Bind(R.id.lay_screen)
    LinearLayout layScreen;

    /**
     * Static so code without a reference to this activity can post what 10005 to reload from page
     * 1. It is assigned in onCreate and set to null in onDestroy, so any sender has to check for
     * null.
     */
    public static Handler handler_;

    private GoodsAdapter recyclerAdapter;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: {
                //获取数据成功
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2011:
                    case 2008:
                        // Called first, ahead of the null check and the early return, so
                        // pageRequests hears of every reply with these codes.
                        pageRequests.replied();
                        //商品列表
                        hideProgress();
                        // When reclyView is null, nothing in the list is touched.
                        if (null != reclyView) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both spinners are stopped because a reply may answer either a
                            // pull-to-refresh or a load-more.
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            // bdata arrives as a generic map; it becomes a GoodsCatBean, whose
                            // egoodslist is then turned into GoodsBean objects.
                            GoodsCatBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), GoodsCatBean.class);
                            List<GoodsBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getEgoodslist(), GoodsBean.class);

                            // Page 1 replaces the list and later pages append, so a refresh after
                            // scrolling drops the earlier pages.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (null != list_goods && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // listNoDataLay sits inside the header, so hiding it when goods exist
                            // leaves the filter row above the grid. It is shown only when list
                            // ends up empty.
                            if (null != list && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                listNoDataLay.setBackgroundColor(
                                        listNoDataLay.getResources().getColor(R.color.white));
                            } else {
                                listNoDataLay.setBackgroundColor(
                                        listNoDataLay.getResources().getColor(R.color.white));
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                            // Loading more stops once the page just loaded reaches the reported
                            // total, e.g. totalpagenum "3" with pageIndex 3. totalpagenum must be
                            // a numeric string or parseInt throws.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                reclyView.setLoadingMoreEnabled(false);
                            } else {
                                reclyView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                }
            }
            break;
            case 10003:
                //获取数据失败
                hideProgress();
                // The failure text, when there is one, is shown before the request code is
                // checked, so it appears for any failed request.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 2011:
                    case 2008:
                        pageRequests.replied();
                        if (null != reclyView) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            // A failure turns load-more off on any page, so further pages come
                            // only after a later successful reply turns it back on.
                            reclyView.setLoadingMoreEnabled(false);
                            // On page 1 the old list is cleared. On a later page pageIndex steps
                            // back, e.g. a failed page 3 leaves pageIndex 2, so the next
                            // onLoadMore asks for page 3 again.
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                            }

                            if (null != list &&
                                    list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                listNoDataLay.setBackgroundColor(
                                        listNoDataLay.getResources().getColor(R.color.white));
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                listNoDataLay.setBackgroundColor(
                                        listNoDataLay.getResources().getColor(R.color.white));
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
        // A new handler_ is made on each onCreate. It is built without a Looper argument on the
        // thread running onCreate, so onRefresh runs on that thread.
        handler_ = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 10005: {
                        //从第一页重新加载
                        onRefresh();
                    }
                    break;
                }
            }
        };
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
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

        // This dialog stays up until handleMsg hides it on the first reply, whether that reply is
        // a success or a failure.
        showProgress("正在获取");

        //获取屏幕宽度
        displayWidth = ScreenUtil.getScreenWidth(this);
        //设置适配器
        recyclerAdapter = new GoodsAdapter(mContext, list);
        recyclerAdapter.setType(1);
        //获取Intent
        type = getIntent().getIntExtra("type", 0);
        keyWord = getIntent().getStringExtra("searchName");

        leave = getIntent().getIntExtra("leave", 0);
        indexCategoryId = getIntent().getIntExtra("indexCategoryId", 0);
        sonCategoryId = getIntent().getIntExtra("sonCategoryId", 0);
        title = getIntent().getStringExtra("title");

        if (!StringUtil.isEmpty(title)) {
            mMyTitleView.setTitle(title);
        }
        // The search keyword is set second, so it wins over the passed title when both are
        // present.
        if (!StringUtil.isEmpty(keyWord)) {
            mMyTitleView.setTitle(keyWord);
        }
        // Any layout manager this helper installs is replaced by the two-column grid set just
        // after.
        XRecyclerViewHelper.init().setLinearLayout(mContext, reclyView);

        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        reclyView.setLayoutManager(mgr);
        reclyView.setAdapter(recyclerAdapter);
        reclyView.setLoadingListener(this);

        //条目点击事件
        recyclerAdapter.setOnRecyclerViewItemListener(new GoodsAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The adapter position is shifted by 2 before indexing list, on the assumption
                // that two rows come ahead of the first good in the positions passed here.
                startActivity(new Intent(GoodsListActivity.this, GoodsDetailsActivity.class)
                        .putExtra("id", list.get(position - 2).getGoodsid()));
            }
        });

        View header = View.inflate(this, R.layout.goods_list_header, null);
        //文本内容
        tvOne = (TextView) header.findViewById(R.id.tv_screen_one);
        layOne = (LinearLayout) header.findViewById(R.id.lay_screen_one);
        tvTwo = (TextView) header.findViewById(R.id.tv_screen_two);
        layTwo = (LinearLayout) header.findViewById(R.id.lay_screen_two);
        tvThree = (TextView) header.findViewById(R.id.tv_screen_three);
        tvFour = (TextView) header.findViewById(R.id.tv_screen_four);
        ivFour = (ImageView) header.findViewById(R.id.img_screen_four);
        layThree = (LinearLayout) header.findViewById(R.id.lay_screen_three);
        layFour = (LinearLayout) header.findViewById(R.id.lay_screen_four);
        LinearLayout layTerm = (LinearLayout) header.findViewById(R.id.lay_term);

        layTerm.setVisibility(View.VISIBLE);

        listNoDataLay = (RelativeLayout) header.findViewById(R.id.list_no_data_lay);
        listNoDataTv = (TextView) header.findViewById(R.id.list_no_data_tv);

        // Sizes the empty view as the display height minus two sevenths of the width and two 50dp
        // bands. For example, 1920x1080 at 3x density gives 1920 − 308 − 150 − 150 = 1312 px.
        LinearLayout.LayoutParams layoutEmpty = (LinearLayout.LayoutParams) listNoDataLay.getLayoutParams();
        layoutEmpty.height = displayHeight - displayWidth * 2 / 7 - UIUtil.dip2px(mContext, 50)
                - UIUtil.dip2px(mContext, 50);
        listNoDataLay.setLayoutParams(layoutEmpty);

        //添加header
        reclyView.addHeaderView(header);
        //文字点击事件
        layOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenBtn(0);
            }
        });
        layTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenBtn(1);
            }
        });
        layThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenBtn(2);
            }
        });
        layFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenBtn(3);
            }
        });
        //空布局点击重新加载

        listNoDataLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries from page 1.
                showProgress("加载数据...");
                onRefresh();
            }
        });

        // The first load; its reply hides the progress dialog shown above.
        onRefresh();
    }

    /**
     * Builds the form for the current mode from pageIndex, localtypeid and the intent values, then
     * posts it through UserApi with handler so the reply reaches handleMsg tagged 2011 or 2008.
     * Callers set pageIndex and call pageRequests.sent() before calling this.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        //type搜索:1   列表:0
        if (type == 1) {
            map.put("searchname", keyWord);
            map.put("localtypeid", localtypeid + "");
            map.put("localpagenum", pageIndex + "");
            UserApi.postMethod(handler, mContext, 2011,
                    map,
                    null, Urls.GET_CAT_GOODS_SEARCH);
        } else {
            map.put("localpagenum", pageIndex + "");
            // goodscatid is left out when indexCategoryId is 0, which is also its value when the
            // extra is absent.
            if (indexCategoryId != 0) {
                map.put("goodscatid", indexCategoryId + "");
            }
            // isparent is "0" only for leave 3; e.g. leave 2, or a missing extra read as 0, sends
            // "1".
            if (leave == 3) {
                map.put("isparent", "0");
            } else {
                map.put("isparent", "1");
            }
            map.put("localtypeid", localtypeid + "");
            UserApi.postMethod(handler, mContext, 2008,
                    map,
                    null, Urls.GET_CAT_GOODS);
        }
    }

    @Override
    public void onRefresh() {
        // When holdRefresh reports a pending request, nothing is sent now; handleMsg replays this
        // refresh after that reply and drops the reply.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getData();
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, load-more is ignored without raising pageIndex, and its
        // spinner is stopped so the list does not stay in the loading state.
        if (pageRequests.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        pageIndex++;
        pageRequests.sent();
        getData();
    }


    @OnClick({R.id.lay_screen_one, R.id.lay_screen_two, R.id.lay_screen_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_screen_one:
                ScreenBtn(0);
                break;
            case R.id.lay_screen_two:
                ScreenBtn(1);
                break;
            case R.id.lay_screen_three:
                ScreenBtn(2);
                break;
        }
    }

    //筛选按钮的点击事件
    private void ScreenBtn(int index) {
        showProgress("加载数据...");
        switch (index) {
            case 0:
                localtypeid = 0;
                tvOne.setTextColor(Color.parseColor("#ffb32c"));
                tvTwo.setTextColor(Color.parseColor("#666666"));
                tvThree.setTextColor(Color.parseColor("#666666"));
                tvFour.setTextColor(Color.parseColor("#666666"));
                tvScreenOne.setTextColor(Color.parseColor("#ffb32c"));
                tvScreenTwo.setTextColor(Color.parseColor("#666666"));
                tvScreenThree.setTextColor(Color.parseColor("#666666"));
                tvScreenFour.setTextColor(Color.parseColor("#666666"));
                ivFour.setImageResource(R.drawable.icon_sort_no);
                imgScreenFour.setImageResource(R.drawable.icon_sort_no);
                break;
            case 1:
                localtypeid = 1;
                tvOne.setTextColor(Color.parseColor("#666666"));
                tvTwo.setTextColor(Color.parseColor("#ffb32c"));
                tvThree.setTextColor(Color.parseColor("#666666"));
                tvFour.setTextColor(Color.parseColor("#666666"));
                tvScreenOne.setTextColor(Color.parseColor("#666666"));
                tvScreenTwo.setTextColor(Color.parseColor("#ffb32c"));
                tvScreenThree.setTextColor(Color.parseColor("#666666"));
                tvScreenFour.setTextColor(Color.parseColor("#666666"));
                ivFour.setImageResource(R.drawable.icon_sort_no);
                imgScreenFour.setImageResource(R.drawable.icon_sort_no);

                break;
            case 2:
                localtypeid = 2;
                tvOne.setTextColor(Color.parseColor("#666666"));
                tvTwo.setTextColor(Color.parseColor("#666666"));
                tvThree.setTextColor(Color.parseColor("#ffb32c"));
                tvFour.setTextColor(Color.parseColor("#666666"));
                tvScreenOne.setTextColor(Color.parseColor("#666666"));
                tvScreenTwo.setTextColor(Color.parseColor("#666666"));
                tvScreenThree.setTextColor(Color.parseColor("#ffb32c"));
                tvScreenFour.setTextColor(Color.parseColor("#666666"));
                ivFour.setImageResource(R.drawable.icon_sort_no);
                imgScreenFour.setImageResource(R.drawable.icon_sort_no);
                break;
            case 3:
                //在4和5之间切换排序方向
                tvOne.setTextColor(Color.parseColor("#666666"));
                tvTwo.setTextColor(Color.parseColor("#666666"));
                tvThree.setTextColor(Color.parseColor("#666666"));
                tvFour.setTextColor(Color.parseColor("#ffb32c"));
                tvScreenOne.setTextColor(Color.parseColor("#666666"));
                tvScreenTwo.setTextColor(Color.parseColor("#666666"));
                tvScreenThree.setTextColor(Color.parseColor("#666666"));
                tvScreenFour.setTextColor(Color.parseColor("#ffb32c"));
                // The fourth filter toggles. Coming from any other filter or from 4, it goes to 5
                // with the up icon; from 5 it goes to 4 with the down icon. Taps in a row give 5,
                // 4, 5.
                if (localtypeid == 0 || localtypeid == 1 || localtypeid == 2 || localtypeid == 4) {
                    localtypeid = 5;
                    ivFour.setImageResource(R.drawable.icon_sort_up);
                    imgScreenFour.setImageResource(R.drawable.icon_sort_up);
                } else {
                    localtypeid = 4;
                    ivFour.setImageResource(R.drawable.icon_sort_down);
                    imgScreenFour.setImageResource(R.drawable.icon_sort_down);
                }

                break;
        }
        onRefresh();
    }


    /**
     * 返回新的搜索条件后重新进行搜索
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 22 with resultCode 23 is handled. The new keyword changes the request
        // only when type is 1, because getData sends searchname only in search mode.
        if (requestCode == 22 && resultCode == 23) {
            //重新设置搜索条件
            showProgress("加载数据...");
            keyWord = data.getExtras().getString("searchName");
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a later 10005 cannot reach a handler that would call onRefresh on this
        // destroyed activity.
        handler_ = null;
    }
}
