/*
 * Shows a paged, pull-to-refresh list of property orders for the stored user, with an empty-state
 * layout when there are none. onResume reads the user's unionid and calls onRefresh, which resets
 * to page 1, while onLoadMore advances the page. Both post the page number and unionid through
 * UserApi with request code 2062, and replies arrive in handleMsg. handleMsg edits the list shared
 * with the adapter in place, and pageRequests_ keeps a refresh from overlapping a pending request.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.PropertyListBean;
import com.melladex.ydlife.model.PropertyListBeanInfo;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.PropertyOrderListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyOrderFragment extends AbsBaseFragment implements
        XRecyclerView.LoadingListener {


    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;


    @Bind(R.id.reclyView)
    XRecyclerView reclyView;

    /**
     * Built in onInitView over the list field itself, so changes to list show after
     * notifyDataSetChanged.
     */
    PropertyOrderListAdapter recyclerAdapter;

    /**
     * Page the next request asks for. onRefresh sets it to 1 and onLoadMore adds 1 before sending,
     * and handleMsg reads it to decide whether a reply replaces or extends the rows.
     */
    private int cureentPage_ = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests_ = new PageRequests();
    private UserBean user;
    private String status;
    private String unionid;

    /**
     * Cleared by a page-1 reply and appended to by later pages, but never reassigned, because the
     * adapter holds this instance.
     */
    List<PropertyListBean> list = new ArrayList<>();

    public static PropertyOrderFragment newInstance() {
        PropertyOrderFragment fragment = new PropertyOrderFragment();
        return fragment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Handles replies tagged 2062, the code getGoodsOrderData passes to UserApi.postMethod. Both
     * branches first record the reply, then replay any held refresh, then stop the refresh and
     * load-more spinners. A 10001 message carries data to parse, while a 10003 message only turns
     * load-more off and empties the rows on page 1.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2062:
                        pageRequests_.replied();
                        // The views are null after onDestroyView unbinds them, so a late reply is
                        // dropped here and hideProgress is skipped.
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            // The reply's bdata map is converted in two steps: first to the info
                            // bean, then its propertylist to row beans.
                            PropertyListBeanInfo bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), PropertyListBeanInfo.class);
                            List<PropertyListBean> list_media1 = GsonUtil.convertListMap2ListBean(bean.getPropertylist(), PropertyListBean.class);
                            // A page-1 reply replaces the rows. For example, a refresh after three
                            // loaded pages clears all of them before adding the new first page.
                            if (cureentPage_ == 1){
                                list.clear();
                            }
                            if(list_media1!=null&& list_media1.size() > 0){
                                list.addAll(list_media1);
                            }

                            recyclerAdapter.notifyDataSetChanged();
                            // totalpagenum is a string. Load-more turns off only when the current
                            // page reaches it, e.g. page 3 of "3". If it is null, the previous
                            // setting stays, and a non-numeric value throws out of handleMsg.
                            if(bean.getTotalpagenum() != null){
                                if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum())){
                                    reclyView.setLoadingMoreEnabled(false);
                                }else{
                                    reclyView.setLoadingMoreEnabled(true);
                                }
                            }
                            if(list != null&& list.size() > 0){
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            }else{
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            hideProgress();
                        }
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2062:
                        pageRequests_.replied();
                        if (reclyView != null) {
                            if (pageRequests_.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            reclyView.refreshComplete();
                            reclyView.loadMoreComplete();
                            reclyView.setLoadingMoreEnabled(false);
                            // Only a page-1 reply clears the rows here; a later page keeps the
                            // rows already shown.
                            if (cureentPage_ == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            if(list != null&& list.size() > 0){
                                list_no_data_lay.setVisibility(View.GONE);
                                reclyView.setVisibility(View.VISIBLE);
                            }else{
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                reclyView.setVisibility(View.GONE);
                            }
                            break;
                        }
                        // Reached only when the views are unbound, which skips hideProgress below.
                        return;
                }
                // Reached after the 2062 branch breaks with the views bound, or for any other
                // arg1.
                hideProgress();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_common_reclyview;
    }

    @Override
    protected void onInitView() {

        recyclerAdapter = new PropertyOrderListAdapter(getActivity(),
                R.layout.payment_item_order_list, list);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);

        reclyView.setLoadingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on every resume. With no stored user, unionid keeps its earlier
        // value, which is null on the first resume.
        user = new UserDBUtils(mContext).getDbUserData();
        if(user != null){
            unionid = user.getUnionid();
        }
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL));

        // Each resume shows the progress overlay and reloads page 1, dropping later pages.
        showProgress("努力加载中");
        onRefresh();

    }

    @Override
    public void onRefresh() {
        // While a request is pending, the refresh is held instead of sent, and handleMsg replays
        // it when the reply comes.
        if (pageRequests_.holdRefresh()) {
            return;
        }
        cureentPage_ = 1;
        pageRequests_.sent();
        getGoodsOrderData();
    }

    @Override
    public void onLoadMore() {
        // Load-more is refused while a request is pending. Its spinner is stopped at once so it
        // can be triggered again.
        if (pageRequests_.isPending()) {
            reclyView.loadMoreComplete();
            return;
        }
        cureentPage_++;
        pageRequests_.sent();
        getGoodsOrderData();
    }


    private void getGoodsOrderData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Values are sent as strings, so a null unionid becomes the text "null".
        map.put("localpagenum", "" + cureentPage_);
        map.put("unionid", "" + unionid);

        UserApi.postMethod(handler, mContext, 2062, map, null, Urls.GET_PROPERTY_ORDER_LIST);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root; onDestroyView nulls them again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
