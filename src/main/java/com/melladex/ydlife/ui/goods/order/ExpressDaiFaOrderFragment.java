/*
 * Shows a paged list of express orders for the stored user, with pull-to-refresh, load-more and a
 * tappable empty view. onRefresh and onLoadMore set the page number and send a request through
 * getGoodsOrderData; handleMsg takes the reply, clears or extends the shared list and switches
 * between list and empty view. PageRequests allows one request in flight: load-more waits out a
 * pending one, and a refresh asked for meanwhile is replayed when the reply comes.
 */
package com.melladex.ydlife.ui.goods.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseFragment;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.ExpressOrderListBean;
import com.melladex.ydlife.model.ExpressOrderListInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.ExpressDaiFaOrderListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressDaiFaOrderFragment extends AbsBaseFragment implements
		XRecyclerView.LoadingListener {
	@Bind(R.id.reclyView)
	XRecyclerView reclyView;
	
	@Bind(R.id.list_no_data_lay)
	View list_no_data_lay;

	private Activity context;
	private ExpressDaiFaOrderListAdapter recyclerAdapter;
	/**
	 * Page last requested; refresh sets it to 1 and load-more adds 1.
	 */
	private int cureentPage_ = 1;
	/** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
	private final PageRequests pageRequests_ = new PageRequests();
	private UserBean user;
	private String unionid;
	private HashMap map;

	public static ExpressDaiFaOrderFragment newInstance() {
		ExpressDaiFaOrderFragment fragment = new ExpressDaiFaOrderFragment();
		return fragment;
	}
	
	/**
	 * Static so other code can reach this view's handler; onDestroyView clears it only if it still
	 * holds this instance's handler.
	 */
	public static Handler handler_;
	private Handler ownHandler_;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
        
        // The switch has no cases, so messages sent here have no effect.
        handler_ = ownHandler_ = new Handler() {
        	
        	public void handleMessage(android.os.Message msg) {
        		super.handleMessage(msg);
            switch (msg.what) {
            
            }

        	}
        };
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
	}

	
	/**
	 * Handed to the adapter in onInitView and changed only in place, with each change followed by
	 * notifyDataSetChanged.
	 */
	List<ExpressOrderListBean> list = new ArrayList<ExpressOrderListBean>();
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
        case 10001:
            hideProgress();
            @SuppressWarnings("unchecked")
            NewsResponse<String> result = (NewsResponse<String>) msg.obj;
            switch (msg.arg1) {
            
            // 2094 is the code getGoodsOrderData sends, so this branch handles the list reply.
            case 2094:
        		pageRequests_.replied();
        		if (reclyView != null) {
					if (pageRequests_.takeHeldRefresh()) {
						// A refresh was asked for while this request was pending, so this
						// reply is dropped and page 1 is requested now.
						onRefresh();
						return;
					}
					reclyView.refreshComplete();
					reclyView.loadMoreComplete();
					
					// The expresslist entry of the reply map becomes this page's rows.
					ExpressOrderListInfoBean bean = GsonUtil.mapToBean((Map<String, Object>)result.getBdata(), ExpressOrderListInfoBean.class);
					List<ExpressOrderListBean> list_media = GsonUtil.convertListMap2ListBean(bean.getExpresslist(), ExpressOrderListBean.class);
					// Page 1 replaces the rows, and later pages append after them.
					if (cureentPage_ == 1) {
						list.clear();
					}
					if (list_media != null && list_media.size() > 0 ) {
						list.addAll(list_media);
					}
					recyclerAdapter.notifyDataSetChanged();
					
					// Example: page 3 with totalpagenum "3" turns load-more off, while page 2
					// keeps it on; with no total the previous setting stays.
					if (bean.getTotalpagenum() != null) {
						if (cureentPage_ >= Integer.parseInt(bean.getTotalpagenum())) {
							reclyView.setLoadingMoreEnabled(false);
						} else {
							reclyView.setLoadingMoreEnabled(true);
						}
					}

					// No rows shows the no-data layout, whose tap refreshes, in place of the list.
					if (list != null && list.size() > 0) {
						list_no_data_lay.setVisibility(View.GONE);
						reclyView.setVisibility(View.VISIBLE);
					} else {
						list_no_data_lay.setVisibility(View.VISIBLE);
						reclyView.setVisibility(View.GONE);
					}
					
					hideProgress();
				
				}
                break;

            default:
                break;
            }
            break;
        case 10003:
            switch (msg.arg1) {
           
            // This reply brings no rows: load-more is turned off and only page 1 empties the list,
            // so rows of earlier pages stay shown.
            case 2094:
        		pageRequests_.replied();
        		if (reclyView != null) {
					if (pageRequests_.takeHeldRefresh()) {
						onRefresh();
						return;
					}
					reclyView.refreshComplete();
					reclyView.loadMoreComplete();
					
					reclyView.setLoadingMoreEnabled(false);
					if (cureentPage_ == 1) {
						list.clear();
						recyclerAdapter.notifyDataSetChanged();
					}

					if (list != null && list.size() > 0) {
						list_no_data_lay.setVisibility(View.GONE);
						reclyView.setVisibility(View.VISIBLE);
					} else {
						list_no_data_lay.setVisibility(View.VISIBLE);
						reclyView.setVisibility(View.GONE);
					}
					break;
				}
                return;
            // Shows the text in msg.obj, if any, then hides the progress indicator.
            case 1077:
                if (msg.obj != null)
                    this.showMessage(msg.obj.toString());

                break;
            default:
                break;
            }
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
    	user = new UserDBUtils(getActivity()).getDbUserData();
		if(user!= null){
			unionid = user.getUnionid();
		}

		recyclerAdapter = new ExpressDaiFaOrderListAdapter(getActivity(),
				R.layout.express_dafa_oder_item, list,handler);
		reclyView.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.VERTICAL));
		reclyView.setAdapter(recyclerAdapter);

		reclyView.setLoadingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Every resume sets the one-column vertical layout again and reloads from page 1 behind a
        // progress dialog.
        XRecyclerViewHelper.init().setLinearLayout(getActivity(), reclyView);
        //纵向
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.VERTICAL));
        
        showProgress("努力加载中");
        onRefresh();
    }


	@Override
	public void onRefresh() {
		// While a request is pending the refresh is only recorded; handleMsg replays it when the
		// reply arrives.
		if (pageRequests_.holdRefresh()) {
			return;
		}
		cureentPage_ = 1;
		pageRequests_.sent();
		getGoodsOrderData();
	}

	@Override
	public void onLoadMore() {
		// The page is not advanced while a request is pending; loadMoreComplete stops the footer
		// so it can be pulled again.
		if (pageRequests_.isPending()) {
			reclyView.loadMoreComplete();
			return;
		}
		cureentPage_++;
		pageRequests_.sent();
		getGoodsOrderData();
	}
	
	/**
	 * 获取物流订单
	 */
	private void getGoodsOrderData() {
		// Page and unionid go as strings, and a null unionid becomes "null" by concatenation;
		// handleMsg matches the reply by this same code 2094.
		map = new HashMap();
		map.put("localpagenum", cureentPage_ + "");
		map.put("unionid", unionid + "");

		UserApi.postMethod(handler, mContext, 2094, map, null, Urls.GET_KUAIDI_DF_ORDER_LIST);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// The guard leaves a newer instance's handler in the static field.
		if (handler_ == ownHandler_) {
			handler_ = null;
		}
		ownHandler_ = null;
	}
	
	

}
