/*
 * Shows the signed-in user's collected goods in a paged pull-to-refresh list and lets them delete
 * a selection. Requests go through UserApi with request code 10057 (list) or 2065 (delete).
 * Replies come back to handleMsg on the handler, where what 10001 means success, 10003 means
 * failure, and arg1 holds the request code. onRefresh, onLoadMore and the reply handling share the
 * page number, the list and two load-more flags. A refresh asked for during a load-more waits
 * until that page arrives.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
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
import com.melladex.ydlife.model.CollectListBean;
import com.melladex.ydlife.model.CollectListBeanInfo;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MyCollectGoodsAdapter;
import com.melladex.ydlife.ui.goods.shopcart.OnShoppingCartChangeListener;
import com.melladex.ydlife.ui.goods.shopcart.ShoppingCartBiz;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.pur_btn)
    TextView purBtn;
    @Bind(R.id.recly_view)
    XRecyclerView reclyView;
    @Bind(R.id.cart_no_data)
    LinearLayout cartNoData;
    @Bind(R.id.btn_select)
    ImageView btnSelect;
    @Bind(R.id.layout_all_select)
    LinearLayout layoutAllSelect;
    @Bind(R.id.tv_pur_sum)
    TextView tvPurSum;
    @Bind(R.id.del_order_btn)
    Button delOrderBtn;
    @Bind(R.id.lay_select)
    LinearLayout laySelect;
    /**
     * True while the list is in edit mode; pur_btn toggles it, and it decides which layout the
     * next pur_btn click switches to.
     */
    private boolean isDel = false;
    private UserBean user;


    private MyCollectGoodsAdapter recyclerAdapter;

    /**
     * Rows for the adapter; the code only clears and appends to this list and never reassigns it.
     * A page-1 reply replaces its contents and later pages append to it.
     */
    List<CollectListBean> list = new ArrayList<>();
    private boolean isSelectAll = false;

    private String unionid = "";
    /**
     * 1-based page to request; onLoadMore raises it before sending, onRefresh resets it to 1, and
     * the reply handling reads it to choose between replace and append.
     */
    private int cureentPage_ = 1;
    /**
     * True from onLoadMore until that request's reply is handled.
     */
    private boolean isLoadingMore = false;
    /**
     * Records a refresh that came in while a load-more was in flight, so it can run once that
     * reply is handled.
     */
    private boolean refreshAfterLoadMore = false;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // request failed
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    // collection list
                    case 10057:
                        // Clears the load-more flags first and keeps any deferred refresh to run
                        // after the list state below is settled.
                        boolean refreshNext = endLoadMore();
                        if(reclyView!= null){
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // After a failed list request, paging stays off until a successful
                            // reply turns it back on.
                            reclyView.setLoadingMoreEnabled(false);

                            // A failed first page empties the list so stale rows do not stay
                            // visible; a failed later page keeps the rows already loaded.
                            if(cureentPage_== 1){
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            if (list != null && list.size() > 0) {
                                cartNoData.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            }else{
                                cartNoData.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                        }

                        if (refreshNext) {
                            // Replays a refresh that onRefresh held back while this load-more was
                            // in flight.
                            onRefresh();
                        }
                        break;
                    // delete collection
                    case 2065:
                        showMessage("删除失败");
                        break;
                }

                break;
            // request succeeded
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 10057:
                        boolean refreshNext = endLoadMore();
                        if(reclyView!= null){
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();

                            // bdata is a map holding collectlist, the rows of this page, and
                            // totalpagenum, the page count as a string.
                            CollectListBeanInfo bean = GsonUtil.mapToBean(
                                    (Map<String, Object>) result.getBdata(), CollectListBeanInfo.class);

                            List<CollectListBean> list_media1 = GsonUtil
                                    .convertListMap2ListBean(bean.getCollectlist(), CollectListBean.class);

                            // Page 1 replaces the list and later pages append to it, so a
                            // pull-to-refresh never duplicates rows.
                            if (cureentPage_ == 1) {
                                list.clear();
                            }

                            if (list_media1 != null && list_media1.size() > 0) {
                                list.addAll(list_media1);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // Paging stays on only while pages remain: with totalpagenum "3", page
                            // 2 enables load more and page 3 disables it. Integer.parseInt throws
                            // NumberFormatException if the value is not a plain integer.
                            if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum())) {
                                reclyView.setLoadingMoreEnabled(false);
                            } else {
                                reclyView.setLoadingMoreEnabled(true);
                            }
                            if (list != null && list.size() > 0) {
                                cartNoData.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);

                                delOrderBtn.setClickable(true);
                            }else{
                                // An empty list hides the select bar, resets the delete label to
                                // zero and stops the delete button from taking clicks.
                                cartNoData.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                                laySelect.setVisibility(View.GONE);

                                delOrderBtn.setText("删除(0)");
                                delOrderBtn.setClickable(false);
                            }
                        }

                        if (refreshNext) {
                            onRefresh();
                        }
                        break;
                    case 2065:
                        showMessage("删除成功");
                        // The deleted ids are no longer selected.
                        cartid = "";
                        delOrderBtn.setText("删除(0)");
                        // Reloads from page 1 so the deleted rows disappear.
                        onRefresh();
                        break;
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onInitView() {

        // With no stored user, unionid keeps its initial value and is sent like that in both
        // requests.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        XRecyclerViewHelper.init().setLinearLayout(mContext, reclyView);
        // Replaces the layout manager the helper may have set with a one-column vertical staggered
        // grid, which lays rows out as a single list.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new MyCollectGoodsAdapter(mContext,
                R.layout.my_collection_good_item, list, handler);
        reclyView.setAdapter(recyclerAdapter);

        // Pull-to-refresh and load-more gestures reach this activity as onRefresh and onLoadMore.
        reclyView.setLoadingListener(this);


        recyclerAdapter
                .setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
                    @Override
                    public void onDataChange(String selectCount,
                                             String selectMoney) {
                         // selectCount is shown in the delete label, for example "删除(3)" for three
                         // selected rows; selectMoney is not used here.
                         delOrderBtn.setText("删除("
                                + selectCount + ")");
                    }

                    @Override
                    public void onDataChangeBoolean(boolean isSelected) {
                        if (isSelected) {
                            btnSelect.setImageResource(R.drawable.btn_select_pressed);
                        } else {
                            btnSelect.setImageResource(R.drawable.btn_select);
                        }
                        // Keeps isSelectAll in step with the adapter, so the next btn_select click
                        // toggles from the adapter's real state.
                        isSelectAll = isSelected;
                        ShoppingCartBiz.checkItem(isSelectAll,
                                btnSelect);
                    }

                    @Override
                    public void onDataSelectIds(String ids) {
                        // The ids string is sent unchanged as the ids parameter of the delete
                        // request.
                        cartid = ids;
                    }

                    @Override
                    public void onSelectItem(boolean isSelectAllShop) {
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
        // Every return to the foreground reloads the list from page 1, including the first start.
        onRefresh();
    }

    /**
     * 获取收藏列表
     */
    private void getCollectList() {
        Map<String,String> map = new HashMap<>();
        map.put("localpagenum",""+cureentPage_);
        map.put("unionid",""+unionid);
        // The reply arrives on handler with arg1 10057 and is handled in handleMsg.
        UserApi.postMethod(handler,mContext,10057,map,null, Urls.COLLECTLIST);
    }


    @OnClick({R.id.img_back, R.id.pur_btn, R.id.btn_select, R.id.del_order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.pur_btn:
                // Entering edit mode swaps the total text for the delete button and select bar and
                // puts the adapter in type 1. Leaving edit mode hides them again and puts the
                // adapter in type 2.
                if(!isDel){
                    isDel = true;
                    tvPurSum.setVisibility(View.INVISIBLE);
                    delOrderBtn.setVisibility(View.VISIBLE);
                    laySelect.setVisibility(View.VISIBLE);
                    purBtn.setText("完成");
                    recyclerAdapter.setType(1);
                    recyclerAdapter.notifyDataSetChanged();

                }else{
                    isDel = false;
                    tvPurSum.setVisibility(View.VISIBLE);
                    delOrderBtn.setVisibility(View.GONE);
                    laySelect.setVisibility(View.GONE);
                    purBtn.setText("编辑");
                    recyclerAdapter.setType(2);
                    recyclerAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_select:
                // Flips select-all and passes the new state to the adapter for every row.
                if (isSelectAll) {
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                }
                recyclerAdapter.setShopList(isSelectAll);
                recyclerAdapter.notifyDataSetChanged();
                break;

            case R.id.del_order_btn:
                // With no selection, no request is sent. A successful 2065 reply clears cartid and
                // reloads the list.
                if (StringUtil.isEmpty(cartid)) {
                    showMessage("请选择删除商品");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("ids", cartid);
                map.put("unionid", ""+unionid);
                UserApi.postMethod(handler, mContext,
                        2065,
                        map, null, Urls.DELETE_MY_COLLECT);
                break;
            default:
                break;
        }
    }

    /**
     * Ids of the selected rows, set by onDataSelectIds; null until the adapter reports a
     * selection.
     */
    private String cartid;

    @Override
    public void onRefresh() {
        // A refresh during a load-more would reset cureentPage_ to 1 while the page-N reply is
        // still pending, and that reply would then replace the list. So the refresh is deferred:
        // with page 2 loading, a pull sets the flag, and endLoadMore in the page-2 reply calls
        // this method again.
        if (isLoadingMore) {
            refreshAfterLoadMore = true;
            return;
        }
        cureentPage_ =1;
        getCollectList();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // The page is raised before the request, so getCollectList sends it and the reply knows it
        // is not page 1.
        cureentPage_++;
        getCollectList();
    }

    /**
     * Runs at the start of every 10057 reply, success or failure, so the flags never stay set;
     * returns whether a refresh was deferred.
     */
    private boolean endLoadMore() {
        boolean refreshNext = refreshAfterLoadMore;
        isLoadingMore = false;
        refreshAfterLoadMore = false;
        return refreshNext;
    }
}
