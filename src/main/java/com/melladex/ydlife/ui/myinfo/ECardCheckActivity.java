/*
 * Checks an e-card by its redemption code and pages through its transaction details. A tap on
 * tvTrans hashes the typed code and requests the card balance. When that reply carries a card key,
 * setData shows the card and starts a page-1 detail request using that key. Further pages come
 * from the list's load-more callback. onRefresh and onLoadMore consult pageRequests before
 * sending, and a refresh held while a detail request is pending is replayed by the reply handler.
 * All replies arrive in handleMsg through the shared handler, keyed by msg.arg1: 2053 for the
 * balance and 2108 for a detail page.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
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
import com.melladex.ydlife.model.CardBanlanceBean;
import com.melladex.ydlife.model.EcardDetaiBean;
import com.melladex.ydlife.model.EcardDetaiLlistInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.ECardDetailListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ECardCheckActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {
    private UserBean user;

    @Bind(R.id.top_title)
    MyTitleView mMyTitleView;
    @Bind(R.id.edit_e_card)
    EditText editECard;
    @Bind(R.id.tv_trans)
    TextView tvTrans;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @Bind(R.id.iv_close)
    ImageView ivClose;


    /**
     * Stays empty unless onInitView finds a stored user; it is sent as is with both requests.
     */
    private String unionid = "";
    private ECardDetailListAdapter recyclerAdapter;
    /**
     * The 1-based page of the detail list last asked for. onRefresh sets it to 1, onLoadMore adds
     * one, and a failed later page takes that step back.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    /**
     * Backing list shared with recyclerAdapter; it is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<EcardDetaiBean> list = new ArrayList<>();
    private CardBanlanceBean cardBean;
    /**
     * The card key from the last balance reply that had one; every detail request sends it.
     */
    private String cardKey;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: {
                hideProgress();
                NewsResponse<String> result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2053:
                        // The balance reply's data is a map, converted here into CardBanlanceBean.
                        // setData then decides whether to show the card and load its details.
                        cardBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), CardBanlanceBean.class);
                        setData();
                        break;
                    case 2108:
                        pageRequests.replied();
                        if(mRecyclerView!=null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            EcardDetaiLlistInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), EcardDetaiLlistInfoBean.class);
                            List<EcardDetaiBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getDetaillist(), EcardDetaiBean.class);
                            // Page 1 replaces the list and later pages append to it. A reply for
                            // page 3 that follows page 2 leaves the rows of pages 1 to 3.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0)
                                list.addAll(list_goods);
                            recyclerAdapter.notifyDataSetChanged();
                            if (list != null && list.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            // totalpagenum arrives as a string. With "3", load-more stays on after
                            // pages 1 and 2 and turns off once page 3 is shown. A non-numeric
                            // value throws out of handleMsg, which is declared to throw.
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
            }
            case 10003: {
                hideProgress();
                switch (msg.arg1) {
                    case 2053:
                        // A failed balance lookup hides the card panel but leaves cardKey and any
                        // list from an earlier card unchanged.
                        llCardInfo.setVisibility(View.GONE);
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2108:
                        pageRequests.replied();
                        if(mRecyclerView!=null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setLoadingMoreEnabled(false);
                            if (pageIndex == 1){
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }else{
                                // Stepping back keeps pageIndex on the last page that loaded, so
                                // the next load-more asks for the failed page again. A failed page
                                // 3 leaves 2, and the retry asks for 3.
                                pageIndex--;
                            }
                            if (list != null && list.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                break;
            }
        }
    }

    private void setData(){
        if (cardBean!=null){
            llCardInfo.setVisibility(View.VISIBLE);
            // A missing card number or balance shows as empty text; the balance is prefixed with
            // the yuan sign.
            tvCardNum.setText(cardBean.getCardno()!=null?cardBean.getCardno():"");
            tvAccount.setText(cardBean.getCardbalance()!=null?"￥"+cardBean.getCardbalance():"");
            // Details are loaded only when the reply has a card key. Without one, the card is
            // shown and the previous list is left as it was.
            if (!StringUtil.isEmpty(cardBean.getCardkey())){
                cardKey =  cardBean.getCardkey();
                onRefresh();
            }
        }else{
            llCardInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_e_card_check;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("e卡查询");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                ECardCheckActivity.this.finish();
            }
        });
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // A one-column vertical staggered grid, set after the helper call so this manager is the
        // one in effect; rows stack like a plain list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new ECardDetailListAdapter(mContext, list, handler);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadingListener(this);
        // With pull-to-refresh off, onRefresh runs only from setData and from a held refresh
        // replayed in handleMsg.
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_trans, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trans:
                getCardKeysInfo();
                break;
            case R.id.iv_close:
                // Closing clears the rows and hides the card panel. cardKey and pageIndex keep
                // their values, and a detail reply that is still pending will refill the list.
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                llCardInfo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 根据卡密串查看卡余额
     */
    private void getCardKeysInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionid", unionid);
        if (!StringUtil.isEmpty(editECard.getText().toString())) {
            // The code is upper-cased and MD5-hashed twice, so only the digest is sent. An empty
            // field sends nothing and shows a prompt instead.
            map.put("cardkeys", Util.string2MD5(Util.string2MD5(editECard.getText().toString().toUpperCase())));//// 卡密串2次加密
            UserApi.postMethod(handler, mContext, 2053, map, null, Urls.GET_CARD_BANLANCE);
        } else {
            showMessage("请输入e卡兑换码");
        }
    }

    /**
     * 根据卡密串查看卡交易明细
     */
    private void getCardKeysInfoDetail() {
        // pageIndex goes into the map as an Integer, which the raw map allows alongside the string
        // values.
        HashMap map = new HashMap();
        map.put("unionid", unionid);
        map.put("cardkeys", cardKey);
        map.put("localpagenum", pageIndex);//分页页码
        UserApi.postMethod(handler, mContext, 2108, map, null, Urls.GET_CARD_BANLANCE_DETAIL);
    }

    @Override
    public void onRefresh() {
        // If holdRefresh reports true, nothing is sent and pageIndex is left alone.
        // takeHeldRefresh in either 2108 branch later calls this method again.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        pageRequests.sent();
        getCardKeysInfoDetail();
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pending request only ends the spinner. pageIndex stays as it is, so
        // no page is skipped.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // pageIndex moves forward before sending; a failed reply steps it back.
        pageIndex += 1;
        pageRequests.sent();
        getCardKeysInfoDetail();
    }
}
