/*
 * Shows the community news screen: a header of news categories above a paged list of all news for
 * the stored user's community. Two rows open PushCommunityActivity or MyPushCommunityActivity, or
 * BindPhoneActivity when the user has no mobile number. onInitView builds the list and the header
 * and asks for page 1. onResume reloads the user and requests the categories each time the screen
 * comes back. Both replies arrive in handleMsg, tagged 2072 for categories and 2077 for the list.
 * Categories after the fourth are kept in typeListMore and merged into typeList only while the
 * header is expanded.
 */
package com.melladex.ydlife.ui.serve.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CNewsTypeBean;
import com.melladex.ydlife.model.NewsListBean;
import com.melladex.ydlife.model.NewsListBeanInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.CNewsListAdapter;
import com.melladex.ydlife.ui.adapter.CommunityClassifyAdapter;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityConsultationActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    /**
     * ButterKnife.bind fills these fields in onCreate. The two rows also deliver their clicks to
     * onViewClicked.
     */
    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.ll_to_push)
    LinearLayout llToPush;
    @Bind(R.id.ll_my_push)
    LinearLayout llMyPush;
    @Bind(R.id.xrecly_view)
    XRecyclerView mRecyclerView;

    private RecyclerView recycleClassify;//社区分类选项
    private CNewsListAdapter recyclerAdapter;//资讯列表
    private CommunityClassifyAdapter classifyAdapter;//社区分类选项
    private LinearLayout ll_more;//更多分类
    private ImageView iv_more;
    /**
     * True while the extra categories are merged into typeList. It decides whether the next tap on
     * ll_more adds them or removes them.
     */
    private boolean isShow;
    /**
     * Loaded in onResume. onViewClicked reads the mobile number from it.
     */
    private UserBean user;
    /**
     * typeList is the list the category adapter displays. typeListMore holds the categories after
     * the fourth.
     */
    private List<CNewsTypeBean> typeList = new ArrayList<>();
    private List<CNewsTypeBean> typeListFour = new ArrayList<>();
    private List<CNewsTypeBean> typeListMore = new ArrayList<>();
    /**
     * News items shown by recyclerAdapter. handleMsg fills and clears this list in place.
     */
    List<NewsListBean> list = new ArrayList<>();
    /**
     * Starts at 1. onLoadMore raises it before sending, and the 10003 branch for code 2077 lowers
     * it again for any page after the first.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_community_consultation;
    }

    @Override
    protected void onInitView() {
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setTitle("社区资讯");
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setRight2ButtonVisibility(View.GONE);
        // inits must run before onRefresh so the adapter, the header and iv_more exist by the time
        // any reply is handled.
        inits();
        onRefresh();
    }

    private void inits() {
        //资讯列表
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // Set after the helper, so the one-column vertical staggered grid replaces any manager the
        // helper set.
        mRecyclerView
                .setLayoutManager(new StaggeredGridLayoutManager(
                        1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new CNewsListAdapter(
                mContext, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);

        recyclerAdapter
                .setOnRecyclerViewItemListener(new CNewsListAdapter.OnRecyclerViewItemListener() {
                    @Override
                    public void onItemClickListener(View v, int position) {
                        // The click position is lowered by two before it indexes list, so position
                        // 2 opens list item 0.
                        startActivity(new Intent(CommunityConsultationActivity.this, CNewsDetailActivity.class).putExtra("id", list.get(position - 2).getNewsid()));
                    }
                });
        // The header is inflated with no parent and added to the list as a row. Its category grid
        // uses two columns and has nested scrolling turned off.
        View header = View.inflate(mContext, R.layout.community_list_header, null);
        recycleClassify = (RecyclerView) header.findViewById(R.id.recly_view_header);
        recycleClassify.setLayoutManager(new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL));
        recycleClassify.setNestedScrollingEnabled(false);//禁止嵌套滚动
        classifyAdapter = new CommunityClassifyAdapter(mContext, R.layout.community_classify_item, typeList);
        recycleClassify.setAdapter(classifyAdapter);
        ll_more = (LinearLayout) header.findViewById(R.id.ll_more);
        iv_more = (ImageView) header.findViewById(R.id.iv_more);
        // Taps do nothing while typeListMore is empty. Otherwise they switch between the first
        // four categories and all of them, and the arrow icon flips. For example, with 7
        // categories typeList goes 4, then 7, then 4.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeListMore.size() > 0) {
                    if (!isShow) {
                        isShow = true;
                        iv_more.setImageResource(R.drawable.icon_header_up);
                        typeList.addAll(typeListMore);
                    } else {
                        iv_more.setImageResource(R.drawable.icon_header_down);
                        isShow = false;
                        typeList.removeAll(typeListMore);
                    }
                    classifyAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.addHeaderView(header);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the user and the categories are fetched again each time the screen returns to the
        // front, not only on the first start.
        user = new UserDBUtils(mContext).getDbUserData();
        getCnewsType();
    }

    /**
     * 社区资讯分类
     */
    private void getCnewsType() {
        // Sends no parameters. The reply arrives in handleMsg as code 2072.
        UserApi.postMethod(handler, mContext, 2072, null, null, Urls.GET_CNEWS_TYPE);
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                // hideProgress runs for every reply on this branch, before the request code is
                // checked.
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2072://资讯分类
                        // Each reply rebuilds both category lists from scratch and collapses the
                        // header, so an expanded state from the earlier list is dropped.
                        typeList.clear();
                        typeListMore.clear();
                        iv_more.setImageResource(R.drawable.icon_header_down);
                        isShow = false;
                        List<CNewsTypeBean> listBean = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), CNewsTypeBean.class);
                        if (listBean != null && listBean.size() > 0) {
                            typeList.addAll(listBean);
                        }
                        // Four or fewer categories hide the more row. More than four move the rest
                        // aside: for example, 6 categories leave 4 in typeList and 2 in
                        // typeListMore. With none, neither branch runs and the more row keeps its
                        // previous visibility.
                        if (typeList.size() > 0 && typeList.size() <= 4) {
                            ll_more.setVisibility(View.GONE);
                        } else if (typeList.size() > 4) {
                            ll_more.setVisibility(View.VISIBLE);
                            // addAll copies the subList elements out before removeAll changes
                            // typeList. This order matters because a subList is only a view of
                            // typeList.
                            typeListMore.addAll(typeList.subList(4, typeList.size()));
                            typeList.removeAll(typeListMore);
                        }
                        classifyAdapter.notifyDataSetChanged();
                        break;
                    case 2077://资讯列表,全部
                        // Clears the pending state first. The reply then either reruns a held
                        // refresh or applies this page.
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both spinners are stopped because this reply may answer either a
                            // pull-to-refresh or a load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            NewsListBeanInfo bean = (NewsListBeanInfo) GsonUtil.mapToBean((Map<?, ?>) result.getBdata(), NewsListBeanInfo.class);
                            List<NewsListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getNewslist(), NewsListBean.class);
                            // Page 1 replaces the list and later pages are appended. This screen
                            // has no empty-list view to toggle.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // For example, page 2 against "2" turns load-more off, while page 1
                            // against "2" keeps it on. A value that is not a number makes parseInt
                            // throw out of handleMsg.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    // For codes 2071 and 1123, this branch only hides the progress indicator and
                    // shows a message.
                    case 2071://发布
                        hideProgress();
                        showMessage("发布失败");
                        break;
                    case 1123://上传
                        hideProgress();
                        showMessage("上传失败");
                        break;
                    case 2072://资讯分类
                        // Empties the categories and collapses the header, so the grid is shown
                        // with no items.
                        isShow = false;
                        typeList.clear();
                        typeListMore.clear();
                        iv_more.setImageResource(R.drawable.icon_header_down);
                        classifyAdapter.notifyDataSetChanged();
                        break;
                    case 2077://资讯列表
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // This branch reads no payload and turns load-more off.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // Page 1 empties the list, while a later page is stepped back. For
                            // example, pageIndex 3 becomes 2, so the next load-more asks for page
                            // 3 again.
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Both rows require a mobile number on the stored user. If it is empty, BindPhoneActivity
     * opens instead of the chosen screen.
     */
    @OnClick({R.id.ll_to_push, R.id.ll_my_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_to_push://发布
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(mContext, PushCommunityActivity.class));
                }
                break;
            case R.id.ll_my_push://我的发布
                if (StringUtil.isEmpty(user.getMobile_phone())) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(mContext, MyPushCommunityActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // While a request is pending, the refresh is held and this method returns. handleMsg later
        // reruns it through takeHeldRefresh.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        // Load-more is refused while a request is pending. The footer spinner is still stopped,
        // and pageIndex is left unchanged.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // Raised before sending, so getGoodData asks for the next page.
        pageIndex++;
        pageRequests.sent();
        getGoodData();
    }

    /**
     * 资讯列表
     */
    private void getGoodData() {
        PreferencesManager preference = PreferencesManager.getInstance();
        HashMap<String, String> params = new HashMap<String, String>();
        // The community is the stored user's (onResume has not loaded user yet on the first call).
        // searchname is always empty, so the list is unfiltered.
        params.put("communityid", "" + new UserDBUtils(mContext).getDbUserData().getCommunityid());
        // pageIndex is read when the request is built, so onRefresh and onLoadMore set it before
        // calling.
        params.put("localpagenum", "" + pageIndex);//页码
        params.put("searchname", "");
        // The reply is handled in handleMsg as code 2077.
        UserApi.postMethod(handler, mContext, 2077, params, null, Urls.GET_CNEWS_ALL_LIST);
    }
}
