/*
 * Shows one talent's profile header above a paged list of that talent's topics, and lets the
 * viewer follow the talent or like a topic. Requests go out through UserApi.postMethod with a
 * request code, and replies reach handleMsg with that code in arg1. Fields such as dowhat, doZan,
 * topicid and position are set before a request and read back when its reply arrives. A
 * PageRequests instance keeps topic-list requests one at a time. Each parsed profile is also
 * posted to DaRenListActivity's static handler, and this screen's own static handler takes row
 * updates posted from elsewhere.
 */
package com.melladex.ydlife.ui.serve.social;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.DaRenHomeListBean;
import com.melladex.ydlife.model.DaRenInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.TopicDetailBean;
import com.melladex.ydlife.model.TopicListInfoBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.DaRenHomeAdapter;
import com.melladex.ydlife.ui.adapter.TextPickAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaRenHomeActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Static so other screens can post to it without a reference to this activity; it is created
     * in onCreate and nulled in onDestroy, so a sender has to check it for null first.
     */
    public static Handler handler_;

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private DaRenHomeAdapter recyclerAdapter;
    /**
     * Last profile parsed from a 2121 reply; setData renders it and passes it on to the list
     * screen.
     */
    private DaRenInfoBean daRenBean;

    private String title;

    /**
     * Id of the talent being viewed, read from the intent; it is sent with the profile and topic
     * requests and compared with the viewer's id to decide whether tv_care is shown.
     */
    private String pub_unionid;

    /**
     * Page asked for last: onRefresh resets it to 1, onLoadMore raises it, and a failed later page
     * lowers it again.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();

    /**
     * Rows handed to recyclerAdapter; every change below is followed by a notify call so the list
     * view matches.
     */
    List<DaRenHomeListBean> list = new ArrayList<>();

    /**
     * 头部参数
     */
    private ImageView iv_user_head;
    private TextView tv_user_name;
    private TextView tv_topic_num;
    private TextView tv_attention_num;
    private TextView tv_vermicelli_num;
    private TextView tv_care;
    private RecyclerView pick_recycler;

    private TextPickAdapter textPickAdapter;

    /**
     * Tags shown in pick_recycler, rebuilt from the profile on each setData.
     */
    private List<String> pickList = new ArrayList<>();

    /**
     * Follow action that the next tap on tv_care sends, 1 to follow or 0 to unfollow; setData
     * derives it from attentionstate, so it flips once a refreshed profile arrives.
     */
    private int dowhat = 1;

    /**
     * Talent id sent as aunionid on a follow request; it is filled from the profile in setData.
     */
    private String aunionid = "";//用户

    private UserBean user;

    private String topicid;

    /**
     * Layout position of the row whose like was tapped, kept until the 2128 reply so that row can
     * be updated.
     */
    private int position;

    private String unionid;

    /**
     * 1 to like or 0 to unlike, chosen as the opposite of the row's current islike.
     */
    private int doZan;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2121://获取达人详情
                        daRenBean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), DaRenInfoBean.class);
                        setData();
                        break;
                    case 2122://获取达人话题
                        // The reply is marked first so that the onRefresh call below gets past its
                        // holdRefresh check and sends page 1 at once; the early return leaves the
                        // refresh and load-more indicators running for that new request.
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            TopicListInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), TopicListInfoBean.class);
                            List<DaRenHomeListBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getTalenttopiclist(), DaRenHomeListBean.class);
                            // Page 1 drops the old rows before the new ones go in; any later page
                            // is appended after them.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // For example, with totalpagenum "3", pages 1 and 2 leave load-more on
                            // and page 3 turns it off; a total that is not a number makes parseInt
                            // throw.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                    case 2127://关注/取消关注
                        // The follow state is not flipped locally; the profile is fetched again,
                        // and its attentionstate sets the tv_care label and dowhat in setData.
                        getTalentInfo();
                        break;
                    case 2128://点赞/取消点赞话题
                        // Layout position minus 2 gives the index into list, so layout position 2
                        // is list.get(0). For example, islike "1" with awardednum "5" gives doZan
                        // 0, and after this reply the row holds "0" and "4".
                        list.get(position - 2).setIslike(doZan + "");
                        if (doZan == 0) {
                            list.get(position - 2).setAwardednum((Integer.parseInt(list.get(position - 2).getAwardednum()) - 1) + "");
                        } else {
                            list.get(position - 2).setAwardednum((Integer.parseInt(list.get(position - 2).getAwardednum()) + 1) + "");
                        }
                        recyclerAdapter.notifyItemChanged(position, "updateZan");
                        break;
                }
                break;
            case 10003:
                // The progress indicator is hidden here and not in the 10001 branch.
                hideProgress();
                switch (msg.arg1) {
                    case 2122:
                        pageRequests.replied();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Load-more stays off after a failed page until a later successful
                            // reply turns it back on.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                // Stepping back lets the next load-more ask for the same page
                                // again: a failed page 3 returns pageIndex to 2, and the next
                                // onLoadMore asks for 3.
                                pageIndex--;
                            }
                        }
                        break;
                    case 2127://关注/取消关注
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2128://点赞/取消点赞话题
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Fills the header from daRenBean, with empty text for null counts and names and a 65dp
     * circular avatar or the default image. It then replaces the tags, sets the follow label and
     * dowhat, and relays the bean to the list screen.
     */
    private void setData() {
        if (daRenBean != null) {

            if (!StringUtil.isEmpty(daRenBean.getWxpic())) {
                Glides.getInstance().loadCircle(mContext, daRenBean.getWxpic(), iv_user_head, R.drawable.default_header, ScreenUtil.dp2px(mContext, 65), ScreenUtil.dp2px(mContext, 65));
            } else {
                Glides.getInstance().loadCircle(mContext, R.drawable.default_header, iv_user_head);
            }
            tv_user_name.setText(daRenBean.getAlias() != null ? daRenBean.getAlias() : "");
            tv_topic_num.setText(daRenBean.getTopicnum() != null ? daRenBean.getTopicnum() : "");
            tv_attention_num.setText(daRenBean.getAttentionnum() != null ? daRenBean.getAttentionnum() : "");
            tv_vermicelli_num.setText(daRenBean.getVermicellinum() != null ? daRenBean.getVermicellinum() : "");

            pickList.clear();

            ArrayList<String> array = daRenBean.getUserlableidlist();

            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    pickList.add(array.get(i));
                }
            }

            textPickAdapter.notifyDataSetChanged();

            if ("1".equals(daRenBean.getAttentionstate())) {
                tv_care.setText("已关注");
                dowhat = 0;
            } else {
                tv_care.setText("关注");
                dowhat = 1;
            }

            aunionid = daRenBean.getPub_unionid() + "";


            // The bean goes with daRenPosition as arg1 so the list screen can update that row's
            // follow state; nothing is sent once that screen has nulled its handler in onDestroy.
            if (DaRenListActivity.handler_ != null) {
                Message message = DaRenListActivity.handler_.obtainMessage(2140, daRenPosition, 0, daRenBean);
                message.sendToTarget();
            }
        }

    }

    /**
     * Layout position of this talent's row on the list screen, from the intent, defaulting to 0.
     */
    private int daRenPosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_da_ren_home;
    }

    @Override
    protected void onInitView() {
        title = getIntent().getStringExtra("title");
        pub_unionid = getIntent().getStringExtra("pub_unionid");
        daRenPosition = getIntent().getIntExtra("daRenPosition", 0);

        mMyTitleView.setVisibility(View.VISIBLE);

        if (!StringUtil.isEmpty(title)) {
            mMyTitleView.setTitle(title + "的话题");
        } else {
            mMyTitleView.setTitle("达人秀");
        }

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

        // Inflated without a parent because it is handed to XRecyclerView as a header view below,
        // which puts it ahead of the topic rows and accounts for the offset of 2 used with list
        // indexes.
        View header = View.inflate(mContext, R.layout.header_da_ren_home, null);

        iv_user_head = (ImageView) header.findViewById(R.id.iv_user_head);
        tv_user_name = (TextView) header.findViewById(R.id.tv_user_name);
        pick_recycler = (RecyclerView) header.findViewById(R.id.pick_recycler);
        tv_care = (TextView) header.findViewById(R.id.tv_care);
        tv_topic_num = (TextView) header.findViewById(R.id.tv_topic_num);
        tv_attention_num = (TextView) header.findViewById(R.id.tv_attention_num);
        tv_vermicelli_num = (TextView) header.findViewById(R.id.tv_vermicelli_num);
        tv_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttention();
            }
        });
        // One span laid out horizontally puts all tags on a single scrolling line.
        pick_recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        textPickAdapter = new TextPickAdapter(mContext, R.layout.text_pick_item, pickList);
        pick_recycler.setAdapter(textPickAdapter);

        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        // setLayoutManager replaces whatever layout manager the helper call above set.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new DaRenHomeAdapter(mContext, R.layout.da_ren_home_item, list);
        mRecyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnZanListener(new DaRenHomeAdapter.OnZanListener() {
            @Override
            public void zan(DaRenHomeListBean item, int layoutPosition) {
                // Only the islike value 1 counts as liked, so the tap unlikes; any other number
                // likes, and a value that is not a number makes parseInt throw.
                if (Integer.parseInt(item.getIslike()) == 1) {
                    doZan = 0;
                } else {
                    doZan = 1;
                }

                topicid = item.getTopicid();

                position = layoutPosition;

                updateTopicLikeState();
            }
        });

        mRecyclerView.addHeaderView(header);

        mRecyclerView.setLoadingListener(this);

        // Current user read from the local database; their unionid is sent with the profile and
        // topic requests.
        user = new UserDBUtils(mContext).getDbUserData();
        unionid = user.getUnionid();

        // Prefixing "" turns a null id into "null", so equals cannot throw; the follow button is
        // hidden when viewers look at their own page.
        if (("" + unionid).equals(pub_unionid + "")) {
            tv_care.setVisibility(View.GONE);
        } else {
            tv_care.setVisibility(View.VISIBLE);
        }

        onRefresh();
    }

    /**
     * Sends the like toggle for topicid with code 2128; the reply handler then applies doZan to
     * the row at position.
     */
    private void updateTopicLikeState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dowhat", doZan + "");//0:取消点赞;1:发布点赞
        params.put("unionid", user.getUnionid() + "");//赞人的unionid
        params.put("topicid", topicid + "");//话题id

        UserApi.postMethod(handler, mContext, 2128, params, null, Urls.UPDATE_TOPIC_LIKE_STATE);
    }

    /**
     * Sends the follow toggle with code 2127, using dowhat and aunionid as set by the last
     * setData.
     */
    private void updateAttention() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dowhat", dowhat + "");//0:取消关注;1:发布关注
        params.put("unionid", user.getUnionid() + "");//点击关注人的unionid
        params.put("aunionid", aunionid + "");//被关注人的unionid

        UserApi.postMethod(handler, mContext, 2127, params, null, Urls.UPDATE_ATTENTION);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Profile request with code 2121; it is not counted by pageRequests, so it can be in flight at
     * the same time as a list request.
     */
    private void getTalentInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionid", unionid + "");//当前用户的unionid
        params.put("pub_unionid", pub_unionid + "");//要查看的unionid

        UserApi.postMethod(handler, mContext, 2121, params, null, Urls.GET_TALENT_INFO);
    }

    /**
     * Requests page pageIndex with code 2122; callers mark pageRequests.sent() first so the
     * reply's replied() call is matched.
     */
    private void getTalentTopicList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionid", unionid + "");//当前用户的unionid
        params.put("pub_unionid", pub_unionid + "");//要查看的unionid
        params.put("localpagenum", pageIndex + "");//页码

        UserApi.postMethod(handler, mContext, 2122, params, null, Urls.GET_TALENT_TOPIC_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A 2140 message carries a TopicDetailBean and the row's layout position in arg1. The
        // row's comment, like counts and like state are copied from it with the same offset of 2,
        // and the profile is fetched again so the header follows.
        handler_ = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2140:
                        TopicDetailBean bean = (TopicDetailBean) msg.obj;
                        int updatePosition = msg.arg1;
                        list.get(updatePosition - 2).setCommentnum(bean.getCommentnum() + "");
                        list.get(updatePosition - 2).setAwardednum(bean.getAwardednum() + "");
                        list.get(updatePosition - 2).setIslike(bean.getIslike() + "");
                        recyclerAdapter.notifyItemChanged(updatePosition);

                        getTalentInfo();
                        break;
                    default:
                        break;
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages and nulling the field makes the null checks in other screens
        // skip sending here.
        if (handler_ != null) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }

    @Override
    public void onRefresh() {
        // While a list request is pending, holdRefresh keeps the refresh for later and returns,
        // and the pending reply replays it through takeHeldRefresh. In that case the profile
        // request is put off too.
        if (pageRequests.holdRefresh()) {
            return;
        }
        pageIndex = 1;
        getTalentInfo();
        // Marked just before the list request; the profile request above is not counted.
        pageRequests.sent();
        getTalentTopicList();
    }

    @Override
    public void onLoadMore() {
        // The footer's loading state is ended without a request, so pageIndex does not move while
        // another page is still pending.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        pageIndex++;
        pageRequests.sent();
        getTalentTopicList();

    }

}
