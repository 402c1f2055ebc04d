/*
 * Shows the paged comments for one goods item, filtered by a rating tab. The filter tabs, the
 * empty-view tap and the list's pull and scroll gestures all lead to getData. getData posts the
 * goods id, current page and type with request code 2035. Its reply comes back through handleMsg,
 * which fills or extends the shared Comments list, switches load-more on or off from the page
 * total, and swaps between the list and the empty view. pageIndex, type and the
 * loadingMore/refreshAfterLoadMore pair are shared between the gesture callbacks and the handler,
 * so a refresh asked for during a pending load-more is held until that reply arrives.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.GoodCommentBean;
import com.melladex.ydlife.model.GoodCommentBeanInfo;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends AbsBaseActivity implements
        XRecyclerView.LoadingListener {


    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.reclyView)
    XRecyclerView reclyView;
    // 0: all, 1: good, 2: middle, 3: bad
    private int type;

    /**
     * The adapter is built over the Comments list itself, so changes to Comments appear once
     * notifyDataSetChanged is called.
     */
    private CommentAdapter commentAdapter;
    /**
     * 1-based. onRefresh resets it to 1 and onLoadMore advances it before the request goes out, so
     * it always names the page being asked for.
     */
    private int pageIndex = 1;

    /**
     * Set while a load-more request is pending. A refresh asked for in that time is sent once the
     * pending response has come back, and that response is dropped.
     */
    private boolean loadingMore;
    /**
     * Set only inside onRefresh while loadingMore is true, and cleared when the pending reply is
     * handled.
     */
    private boolean refreshAfterLoadMore;

    /**
     * Holds every page loaded so far for the current type: a page-1 reply replaces its contents
     * and later pages are appended.
     */
    private List<GoodCommentBean> Comments = new ArrayList<>();
    private GoodsBean goodsBean;
    /**
     * Goods id sent as querygoodid in every request.
     */
    private String id;

    /**
     * Both branches act only for arg1 2035, the request code that getData uses. Both run the same
     * load-more bookkeeping before they touch the list.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: {
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2035:
                        // A load-more reply first clears loadingMore. If a refresh was asked for
                        // meanwhile, the held request is sent now with pageIndex already reset to
                        // 1, and the break drops this reply's data.
                        if (loadingMore) {
                            loadingMore = false;
                            if (refreshAfterLoadMore) {
                                refreshAfterLoadMore = false;
                                getData();
                                break;
                            }
                        }
                        if (null != reclyView) {
                            // Both completion calls are made because the reply may answer either a
                            // pull-to-refresh or a load-more.
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            GoodCommentBeanInfo info = GsonUtil.mapToBean((Map) result.getBdata(), GoodCommentBeanInfo.class);
                            List<GoodCommentBean> list = GsonUtil.convertListMap2ListBean(info.getList(), GoodCommentBean.class);
                            // A page-1 reply, from a refresh or a tab switch, drops the earlier
                            // pages before new rows are added. A null or empty list then leaves
                            // Comments empty.
                            if (pageIndex == 1)
                                Comments.clear();
                            if (list != null && list.size() > 0) {
                                Comments.addAll(list);
                            }
                            commentAdapter.notifyDataSetChanged();

                            // Load-more stays enabled only while pages remain. With totalpagenum
                            // "3", pageIndex 2 enables it and pageIndex 3 disables it.
                            // totalpagenum must parse as an integer.
                            if (pageIndex < Integer.parseInt(info.getTotalpagenum())) {
                                reclyView.setLoadingMoreEnabled(true);
                            } else {
                                reclyView.setLoadingMoreEnabled(false);
                            }
                            // The empty view takes the list's place whenever no comments are held,
                            // for example after a filter that returns no rows.
                            if (Comments != null && Comments.size() > 0) {
                                reclyView.setVisibility(View.VISIBLE);
                                list_no_data_lay.setVisibility(View.GONE);
                            } else {
                                reclyView.setVisibility(View.GONE);
                                list_no_data_lay.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            break;

            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 2035:
                        // Same hold logic as the branch above. With no refresh waiting, pageIndex
                        // is stepped back so that the next load-more asks for the same page again:
                        // 3 returns to 2, and the next onLoadMore requests 3.
                        if (loadingMore) {
                            loadingMore = false;
                            if (refreshAfterLoadMore) {
                                refreshAfterLoadMore = false;
                                getData();
                                break;
                            }
                            pageIndex--;
                        }
                        if (null != reclyView) {
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                        }
                        // msg.obj, when present, is shown to the user as text.
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        // Comments is not cleared in this branch, so rows already loaded stay on
                        // screen.
                        if (Comments != null && Comments.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        }
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_xreclyview;
    }

    private UserBean user;
    private int userId;


    /**
     * Reads the goods id, an optional goodsBean and the starting type from the Intent. It then
     * styles the chosen tab and sends the first request through initType, and after that sets up
     * the title bar, the list and the tab counts.
     */
    @Override
    protected void onInitView() {
        showProgress("加载数据...");
        id = getIntent().getStringExtra("id");
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        type = getIntent().getIntExtra("type", 0);
        // initType sends the first request, which reads id and type, so both must be read from the
        // Intent before this call.
        initType();
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("评价列表");
        topTitle.setBgColor(1);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        llComment.setVisibility(View.VISIBLE);

        XRecyclerViewHelper.init().setLinearLayout(this, reclyView);
        commentAdapter = new CommentAdapter(this, 2, Comments, handler);
        // This layout manager is set after the helper call, so a one-span vertical staggered grid
        // is what arranges the list, as a single column.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(commentAdapter);
        reclyView.setLoadingListener(this);
        commentAdapter.setOnRecyclerViewItemListener(new CommentAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
            }
        });
        // Tab counts come only from goodsBean; without it the tabs keep their layout text.
        if (goodsBean != null) {
            tvAllComment.setText("全部(" + NumberUtil.intNumber(goodsBean.getCommentCounts()) + ")");
            tvGoodComment.setText("好评(" + NumberUtil.intNumber(goodsBean.getGoodCounts()) + ")");
            tvMidComment.setText("中评(" + NumberUtil.intNumber(goodsBean.getMiddleCounts()) + ")");
            tvBadComment.setText("差评(" + NumberUtil.intNumber(goodsBean.getBadCounts()) + ")");
        }
    }

    /**
     * Applies the same tab styling as onViewClicked for the type read from the Intent, then
     * requests page 1. A type outside 0 to 3 leaves the tabs as laid out and sends no request.
     */
    private void initType() {
        switch (type) {
            case 0:
                tvAllComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvGoodComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvMidComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvBadComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                onRefresh();
                break;
            case 1:
                tvAllComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvGoodComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvMidComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvBadComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                onRefresh();
                break;
            case 2:
                tvAllComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvGoodComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvMidComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvBadComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                onRefresh();
                break;
            case 3:
                tvAllComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvGoodComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvMidComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvBadComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                onRefresh();
                break;
        }
    }

    /**
     * Builds the request from the current id, pageIndex and type, so callers set those first. The
     * reply arrives in handleMsg under arg1 2035; no loading flag is changed here.
     */
    private void getData() {
        Map<String, String> params = new HashMap();
        params.put("querygoodid", "" + id);
        params.put("localpagenum", "" + pageIndex);
        params.put("evalutetype", "" + type );
        UserApi.postMethod(handler, mContext, 2035, params, null, Urls.GET_COMMENT_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress("玩命加载中");
                onRefresh();
            }
        });
    }

    /**
     * pageIndex is reset before the hold check so that the held getData, sent later from
     * handleMsg, asks for page 1. Example: while page 2 is loading, a pull sets pageIndex to 1 and
     * refreshAfterLoadMore to true; when the page-2 reply arrives it is dropped and page 1 is
     * requested.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        if (loadingMore) {
            refreshAfterLoadMore = true;
            return;
        }
        getData();
    }

    /**
     * loadingMore is set before the request so that handleMsg can tell the reply belongs to a
     * later page.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadingMore = true;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * For request 30 with result 33, copies the isTop, topNum and commentNum extras onto the
     * comment at the returned position and redraws the list. A position of -1, which is also the
     * default when the extra is absent, changes nothing. The position indexes Comments as it
     * stands now.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30 && resultCode == 33) {
            int position = data.getExtras().getInt("position", -1);
            if (position > -1) {
                Comments.get(position).setIsTop(data.getExtras().getInt("isTop"));
                Comments.get(position).setTopNum(data.getExtras().getInt("topNum"));
                Comments.get(position).setCommentNum(data.getExtras().getInt("commentNum"));
                commentAdapter.notifyDataSetChanged();
            }
        }

    }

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
    /**
     * Shown in place of reclyView whenever Comments is empty; onCreate makes a tap on it reload
     * the list.
     */
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * Each tab sets type, gives itself the filled background with white text, gives the other
     * three the white background with black text, and then refreshes from page 1. Tapping the tab
     * that is already selected reloads it too. Old rows stay visible until the page-1 reply clears
     * Comments.
     */
    @OnClick({R.id.tv_all_comment, R.id.tv_good_comment, R.id.tv_mid_comment, R.id.tv_bad_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_comment:
                type = 0;
                tvAllComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvGoodComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvMidComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvBadComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                onRefresh();
                break;
            case R.id.tv_good_comment:
                type = 1;
                tvAllComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvGoodComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvMidComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvBadComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                onRefresh();
                break;
            case R.id.tv_mid_comment:
                type = 2;
                tvAllComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvGoodComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvMidComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvBadComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                onRefresh();
                break;
            case R.id.tv_bad_comment:
                type = 3;
                tvAllComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvGoodComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvMidComment.setBackgroundResource(R.drawable.shape_crile_white);
                tvBadComment.setBackgroundResource(R.drawable.shape_main_round_rectangle_main_big);
                tvAllComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvGoodComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvMidComment.setTextColor(tvGoodComment.getResources().getColor(R.color.black));
                tvBadComment.setTextColor(tvGoodComment.getResources().getColor(R.color.white));
                onRefresh();
                break;
        }
    }
}
