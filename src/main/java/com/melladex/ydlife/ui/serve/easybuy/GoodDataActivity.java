/*
 * Shows a paged feed of GoodDataBean entries and lets the user toggle a like on each one.
 * onRefresh and onLoadMore set pageIndex and post request 2026 through UserApi with the activity's
 * handler. handleMsg receives the replies: what 10001 carries parsed data, 10003 carries none, and
 * arg1 names the request. pageRequests keeps one list request in flight and replays a held refresh
 * when a reply arrives. A like goes from adapter message 2137 through clickLove to request 2034,
 * whose reply updates the entry in place, while the static _handler applies like results sent as
 * 2140.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.ClickLoveBean;
import com.melladex.ydlife.model.GoodDataBean;
import com.melladex.ydlife.model.GoodDataResp;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好物日志
 */
public class GoodDataActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    GoodDataAdapter recyclerAdapter;
    /**
     * This is the same instance that is handed to GoodDataAdapter, so every change here must be
     * followed by a notify call on recyclerAdapter.
     */
    private List<GoodDataBean> list = new ArrayList<>();

    /**
     * Static so code outside this instance can post like results to it. Through its anonymous
     * class it holds this instance's list, and it is cleared in onDestroy.
     */
    public static Handler _handler;
    /**
     * Page of the request in flight or of the last one applied. A value of 1 means the reply
     * replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    View listNoDataLay;

    private UserBean user;
    private String unionid = "";
    private int state;
    /**
     * Set from message 2137 just before clickLove. position indexes list and index is the adapter
     * row to redraw. The 2034 reply uses whatever values these fields hold at the moment it
     * arrives.
     */
    private int position,index;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 2137:
                position = msg.arg1;
                index = msg.arg2;
                clickLove();
                break;
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2026:
                        // replied() runs before takeHeldRefresh so that the replayed onRefresh
                        // finds no request pending and is sent instead of being held again.
                        pageRequests.replied();
                        if(mRecyclerView!=null){
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // bdata is a map that becomes a GoodDataResp, and its list of maps
                            // becomes GoodDataBean objects. On page 1 the old entries are cleared
                            // first; on later pages the new ones are appended.
                            GoodDataResp bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), GoodDataResp.class);
                            List<GoodDataBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getList(), GoodDataBean.class);
                            if (pageIndex == 1) list.clear();
                            if (list_goods != null && list_goods.size() > 0)
                                list.addAll(list_goods);
                            recyclerAdapter.notifyDataSetChanged();
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            // Example: pageIndex 3 with totalpagenum 3 turns load-more off, while
                            // pageIndex 2 leaves it on. totalpagenum arrives as a string and must
                            // parse as an integer.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }

                        break;
                    case 2034://点赞
                        ClickLoveBean bean_love= GsonUtil.mapToBean((Map<String, Object>) result.getBdata(),ClickLoveBean.class);
                        if(bean_love!=null){
                            // The like reply overwrites the like count and like state of the entry
                            // at position. It then redraws row index with the payload update, so
                            // the adapter can rebind only part of the row.
                            list.get(position).setLikenum(""+bean_love.getLovecounts());
                            list.get(position).setIslove(""+bean_love.getIslove());
                            recyclerAdapter.notifyItemChanged(index,"update");
                        }else {
                            showMessage("服务器异常");
                        }
                        break;

                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2026:
                        pageRequests.replied();
                        if(mRecyclerView!=null){
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // On this reply load-more is turned off. On page 1 the list is
                            // emptied; on later pages pageIndex steps back, so the next load-more
                            // asks for the same page again. Example: a 10003 reply for page 4
                            // leaves pageIndex at 3, and the next onLoadMore sends 4.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                            }
                            if (list != null && list.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2034://点赞
                        if(msg.obj!=null){
                            this.showMessage(msg.obj.toString());
                        }
                        break;

                }
                break;
        }

    }
    private void clickLove() {
        // state 0 is sent when the entry is already liked and 1 when it is not, so each tap asks
        // the server for the opposite of the current state.
        if(GoodDataAdapter.isLoved(list.get(position).getIslove())){//已点赞
            state=0;
        }else {
            state=1;//未点赞
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", "" + unionid);
        map.put("inforid", "" + list.get(position).getId());
        map.put("state", "" + state);
        UserApi.postMethod(handler, mContext, 2034, map, null, Urls.CLICK_LOVE);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_data_list;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) unionid = user.getUnionid();
        listNoDataLay = findViewById(R.id.list_no_data_lay);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("好物日志");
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
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new GoodDataAdapter(mContext, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        recyclerAdapter.setOnRecyclerViewItemListener(new GoodDataAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The adapter position runs one ahead of the list index, so position - 1 picks the
                // entry while position itself is redrawn. The click count is raised locally before
                // the detail screen opens, and clicknum must parse as an integer.
                list.get(position - 1).setClicknum(""+(Integer.parseInt(list.get(position-1).getClicknum())+1));
                recyclerAdapter.notifyItemChanged(position);
                startActivity(new Intent(GoodDataActivity.this,GoodDataDetailActivity.class)
                        .putExtra("id",list.get(position-1).getId()).putExtra("position",position));
            }
        });
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Message 2140 carries a ClickLoveBean in obj and the adapter position in arg1, which is
        // why 1 is subtracted to get the list index.
        _handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2140://点赞成功回调
                        ClickLoveBean bean = (ClickLoveBean) msg.obj;
                        int position=msg.arg1;
                        list .get(position-1).setIslove(""+bean.getIslove());
                        list.get(position-1).setLikenum(""+bean.getLovecounts());
                        recyclerAdapter.notifyItemChanged(position);
                        break;
                }
            }
        };
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    //获取 好物日志
    private void getGoodData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", "" + unionid);
        map.put("localpagenum", "" + pageIndex);
        UserApi.postMethod(handler, mContext, 2026, map, null, Urls.GET_GOODS_DATA_LIST);
    }


    @Override
    public void onRefresh() {
        // A held refresh is not lost: handleMsg replays it once the pending reply arrives.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getGoodData();
    }

    @Override
    public void onLoadMore() {
        // While a request is pending, the load-more spinner is simply closed and pageIndex stays
        // unchanged.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // pageIndex is advanced before sending so that the reply appends. A 10003 reply steps it
        // back again.
        ++pageIndex;
        pageRequests.sent();
        getGoodData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static handler drops any queued 2140 messages along with its reference to
        // this activity.
        if (_handler != null) {
            _handler.removeCallbacksAndMessages(null);
            _handler = null;
        }

    }
}
