/*
 * Shows one topic in a header above a paged list of its comments, and lets the user like the
 * topic, follow its poster and post a comment. Each request goes through UserApi.postMethod with
 * this screen's handler and a request code, and handleMsg picks the reply by msg.what and msg.arg1
 * and then either fills the screen or shows msg.obj as text. onResume reloads the user and calls
 * onRefresh, which requests the detail and page 1 of the comments; onLoadMore asks for the next
 * page. pageRequests keeps one comment-list request in flight at a time, and pageIndex is the page
 * that request asked for. Like and follow replies refetch the detail, and a comment reply reloads
 * everything, so the header shows the server's state.
 */
package com.melladex.ydlife.ui.serve.social;

import android.app.FragmentTransaction;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.HotTopicCommentBean;
import com.melladex.ydlife.model.HotTopicCommentInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.TopicDetailBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.HotTopicDetailAdapter;
import com.melladex.ydlife.ui.adapter.TextPickAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.CommentDialogFragment;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.utils.PageRequests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热度话题详情
 */
public class HotTopicDetailActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener,View.OnClickListener{

    /**
     * Title from the starting intent; onInitView falls back to a fixed title when it is empty.
     */
    private String title;

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * recyclerAdapter holds the same list object, so handleMsg changes list in place and then
     * notifies the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private HotTopicDetailAdapter recyclerAdapter;
    private List<HotTopicCommentBean> list = new ArrayList<>();
    /**
     * One-based page of the latest comment-list request: onRefresh sets it to 1, onLoadMore raises
     * it before sending, and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    /** One list request at a time; a refresh asked for meanwhile waits for the pending reply. */
    private final PageRequests pageRequests = new PageRequests();
    /**
     * Reloaded from the local database on every onResume; getDetail and the three posting methods
     * read its unionid, so they depend on onResume having run first.
     */
    private UserBean user;
    /**
     * The "id" intent extra, sent as topicid with every request about this topic.
     */
    private String topicid;

    /**
     * This field and the header fields that follow are found in onInitView from the inflated
     * header layout, not from the activity's own layout.
     */
    private ImageView iv_user_head;
    private TextView tv_user_name;
    private RecyclerView pick_recycler;
    private TextView tv_care;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout lay_content_tupian;
    private TextView tv_comment_num;
    private TextView tv_zan_num;
    private ImageView iv_zan;
    private TextView tv_community_name;
    private LinearLayout ll_zan;
    private LinearLayout ll_comment;
    /**
     * Latest topic detail from reply 2124; setData fills the header from it.
     */
    private TopicDetailBean bean;
    private TextPickAdapter adapter;
    /**
     * Label names shown in pick_recycler; adapter holds this same list and setData refills it in
     * place.
     */
    private List<String> pickList = new ArrayList<>();
    /**
     * Either restored by tag in onInitView or created on the first comment tap, then reused for
     * later taps.
     */
    private CommentDialogFragment dialogFragment;
    /**
     * Set by setData and sent unchanged as "dowhat" by updateAttention, so the request carries the
     * state shown before the tap.
     */
    private int dowhat;//0已经关注  1未关注
    /**
     * Set by setData and sent by updateTopicLikeState; before the first detail arrives it keeps
     * the int default 0.
     */
    private int doZan;//0已经点赞  1未点赞
    /**
     * The "position" intent extra (0 when absent), passed back as arg1 of the message setData
     * sends to DaRenHomeActivity.
     */
    private int position;
    /**
     * Filled from the detail in setData; until the first detail arrives it stays empty, and
     * updateAttention sends it as is.
     */
    private String aunionid = "";//发布人

    @Override
    protected void handleMsg(Message msg) // handler处理
            throws Exception {
        NewsResponse<String> result;
        // msg.what 10001 carries a NewsResponse whose bdata is parsed by the request code in arg1,
        // 10003 shows msg.obj as text where present, and 40002 carries the comment text from the
        // dialog.
        switch (msg.what) {
            case 10001:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2123://根据话题ID获取话题评论列表
                        // The reply is marked before anything else, so that the onRefresh call
                        // below is not held back again by this same request, and so the pending
                        // state clears even when the view is gone.
                        pageRequests.replied();
                        hideProgress();
                        // The field is null once the binder's unbind has run, so a reply arriving
                        // then leaves the list alone.
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                // A refresh was asked for while this request was pending, so this
                                // reply is dropped and page 1 is requested now.
                                onRefresh();
                                return;
                            }
                            // Both indicators are ended because this request may have come from
                            // pull-to-refresh or from load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // This local bean is the comment page, holding its comments and the
                            // total page count, and hides the topic-detail field of the same name.
                            HotTopicCommentInfoBean bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(),HotTopicCommentInfoBean.class);
                            List<HotTopicCommentBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getTopiccommentlist(), HotTopicCommentBean.class);
                            // Page 1 replaces the list and later pages append to it; an empty or
                            // missing page adds nothing but still notifies the adapter.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (list_goods != null && list_goods.size() > 0) {
                                list.addAll(list_goods);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // Example: with totalpagenum "3", pages 1 and 2 keep load-more on and
                            // page 3 turns it off; a non-numeric total makes parseInt throw out of
                            // handleMsg.
                            if (pageIndex >= Integer.parseInt(bean.getTotalpagenum())) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                        }
                        break;
                    case 2124://根据话题ID获取话题详情
                        hideProgress();
                        // Assigns the field, not a local, because setData reads the detail from
                        // there.
                        bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), TopicDetailBean.class);
                        setData();
                        break;
                    case 2129://发送评论
                        // After a comment is posted the screen reloads from page 1, so the new
                        // comment and the new count both appear; the 2123 and 2124 replies hide
                        // this progress.
                        showProgress("");
                        onRefresh();
                        break;
                    case 2127://关注
                        // Only the detail is refetched, which resets the header and, through
                        // setData, dowhat and doZan.
                        getDetail();
                        break;
                    case 2128://更新话题点赞状态
                        getDetail();
                        break;
                }
                break;
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 2123://根据话题ID获取话题评论列表
                        pageRequests.replied();
                        hideProgress();
                        if (mRecyclerView != null) {
                            if (pageRequests.takeHeldRefresh()) {
                                onRefresh();
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Load-more stays off after a failed page until the next successful
                            // reply turns it back on.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // A failed page 1 empties the list; a failed later page rolls
                            // pageIndex back, e.g. a failed page 3 leaves it at 2, the last page
                            // that loaded.
                            if (pageIndex == 1) {
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                            }
                        }
                        break;
                    // On failure the header keeps whatever it showed before.
                    case 2124://根据话题ID获取话题详情
                        hideProgress();
                        break;
                    case 2129://发送评论
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2127://关注
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2128://更新话题点赞状态
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
            // The text typed in the comment dialog arrives as msg.obj; publishTopicComment decides
            // whether it is sent.
            case 40002:  //输入内容后点击发送按钮
                showProgress("发布评论...");
                publishTopicComment(msg.obj.toString());
                break;
        }
    }

    /**
     * Copies the detail into the header, showing null text fields as empty; where a field is "1"
     * it picks one case and any other value, null included, picks the other, and then informs
     * DaRenHomeActivity.
     */
    private void setData() {
        if(bean!=null){
            // Loads the avatar URL as a 55dp circle, or the default header drawable when the URL
            // is empty.
            if(!StringUtil.isEmpty(bean.getWxpic())){
                Glides.getInstance().loadCircle(mContext, bean.getWxpic(),
                        iv_user_head, R.drawable.default_header,
                        ScreenUtil.dp2px(mContext, 55),ScreenUtil.dp2px(mContext, 55));
            }else{
                Glides.getInstance().loadCircle(mContext,
                        R.drawable.default_header, iv_user_head);
            }
            tv_user_name.setText(bean.getAlias()!=null ? bean.getAlias() :"");
            // Cleared and refilled in place because adapter holds pickList; a null or empty label
            // list leaves no labels shown.
            pickList.clear();
            ArrayList<String> array = bean.getLabelnamelist();
            if(array!=null && array.size()>0){
                for(int i=0;i<array.size();i++){
                    pickList.add(array.get(i));
                }
            }
            adapter.notifyDataSetChanged();
            tv_title.setText(bean.getTopictitle()!=null ? bean.getTopictitle() :"");
            tv_content.setText(bean.getContent()!=null ? bean.getContent() :"");
            tv_comment_num.setText(bean.getCommentnum()!=null ? bean.getCommentnum() :"");
            tv_zan_num.setText(bean.getAwardednum()!=null ? bean.getAwardednum() :"");
            tv_community_name.setText(bean.getCommunityname()!=null ? bean.getCommunityname() :"");
            // Hides the follow button when ismyself is "1", since the poster is the viewer.
            if("1".equals(bean.getIsmyself())){//不显示关注
                tv_care.setVisibility(View.GONE);
            }else{
                tv_care.setVisibility(View.VISIBLE);
            }
            // dowhat and doZan are set here from the server's flags, so a tap always sends the
            // state last shown.
            if("1".equals(bean.getAttentionstate())){//已关注
                tv_care.setText("已关注");
                dowhat = 0;
            }else{//未关注
                tv_care.setText("关注");
                dowhat = 1;
            }
            if("1".equals(bean.getIslike())){//已赞
                iv_zan.setImageResource(R.drawable.dian_zan_yes_icon);
                tv_zan_num.setTextColor(tv_zan_num.getResources().getColor(R.color.mainnew));
                doZan = 0;
            }else{
                doZan = 1;
                iv_zan.setImageResource(R.drawable.dian_zan_no_icon);
                tv_zan_num.setTextColor(tv_zan_num.getResources().getColor(R.color.txt_555555));
            }
            // String concatenation turns a null poster ID into the text "null".
            aunionid = ""+bean.getPub_unionid();

            // Only sent while DaRenHomeActivity's static handler_ is set; the message carries what
            // 2140, arg1 position and the detail bean as obj.
            if(DaRenHomeActivity.handler_!=null){
                Message message = DaRenHomeActivity.handler_.obtainMessage(2140,
                        position, 0, bean);
                message.sendToTarget();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hot_topic_detail;
    }

    @Override
    protected void onInitView() {
        // topicid and position come from the intent, so the caller sets "id" and, where needed,
        // "position" and "title".
        title = getIntent().getStringExtra("title");
        topicid = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position",0);

        mMyTitleView.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(title)) {
            mMyTitleView.setTitle(title);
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
                HotTopicDetailActivity.this.finish();
            }
        });

        // The header is inflated without a parent and added to the list at addHeaderView below, so
        // it scrolls with the comments.
        View header = View.inflate(mContext, R.layout.header_hot_topic_detail, null);
        iv_user_head = (ImageView) header.findViewById(R.id.iv_user_head);
        tv_user_name = (TextView) header.findViewById(R.id.tv_user_name);
        pick_recycler = (RecyclerView) header.findViewById(R.id.pick_recycler);
        tv_care = (TextView) header.findViewById(R.id.tv_care);
        tv_title = (TextView) header.findViewById(R.id.tv_title);
        tv_content = (TextView) header.findViewById(R.id.tv_content);
        lay_content_tupian = (LinearLayout) header.findViewById(R.id.lay_content_tupian);
        tv_comment_num = (TextView) header.findViewById(R.id.tv_comment_num);
        tv_zan_num = (TextView) header.findViewById(R.id.tv_zan_num);
        iv_zan = (ImageView) header.findViewById(R.id.iv_zan);
        tv_community_name = (TextView) header.findViewById(R.id.tv_community_name);
        ll_zan = (LinearLayout) header.findViewById(R.id.ll_zan);
        ll_comment = (LinearLayout) header.findViewById(R.id.ll_comment);

        tv_care.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ll_zan.setOnClickListener(this);

        // A one-row horizontal staggered grid lets the labels scroll sideways.
        pick_recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        adapter = new TextPickAdapter(mContext, R.layout.text_pick_item, pickList);
        pick_recycler.setAdapter(adapter);

        // Whatever layout the helper sets up, the setLayoutManager on the next line is the one
        // left in place: a one-column vertical grid.
        XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerAdapter = new HotTopicDetailAdapter(mContext, R.layout.hot_topic_detail_item, list);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.addHeaderView(header);
        // Pull-to-refresh calls onRefresh and scrolling to the end calls onLoadMore.
        mRecyclerView.setLoadingListener(this);

        // A comment dialog that the system rebuilt with this screen (after a rotation, say) has
        // lost its context and handler, so it is handed this screen's again.
        dialogFragment = (CommentDialogFragment) getFragmentManager().findFragmentByTag("commentDialog");
        if (dialogFragment != null) {
            dialogFragment.setContext(mContext);
            dialogFragment.setHandler(handler);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the user and then both the detail and page 1, so
        // changes made elsewhere show up.
        user = new UserDBUtils(mContext).getDbUserData();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // When held, neither the detail nor the list is requested now; both go out once the
        // pending list reply calls onRefresh.
        if (pageRequests.holdRefresh()) {
            return;
        }
        // pageIndex is reset before sent and getCommentList, so the request asks for page 1; the
        // detail request is not tracked by pageRequests.
        pageIndex = 1;
        getDetail();
        pageRequests.sent();
        getCommentList();
    }

    /**
     * Posts topicid and the user's unionid under code 2124; the reply is handled in handleMsg,
     * which fills the header through setData.
     */
    private void getDetail() {
        HashMap<String,String> map = new HashMap<>();
        map.put("topicid",""+topicid);
        map.put("unionid",""+user.getUnionid());
        UserApi.postMethod(this.handler, mContext, 2124, map,null,Urls.GET_TOPIC_DETAIL);
    }

    /**
     * Posts topicid and pageIndex as localpagenum under code 2123; both callers mark
     * pageRequests.sent() first so the reply can be matched.
     */
    private void getCommentList(){
        HashMap<String,String> map = new HashMap<>();
        map.put("topicid",""+topicid);
        map.put("localpagenum",""+pageIndex);
        UserApi.postMethod(this.handler, mContext, 2123, map,null,Urls.GET_TOPIC_COMMENT_LIST);
    }

    @Override
    public void onLoadMore() {
        // While a list request is pending, load-more is refused and its indicator stopped, so no
        // page is asked for twice or out of order, and pageIndex stays as it was.
        if (pageRequests.isPending()) {
            mRecyclerView.loadMoreComplete();
            return;
        }
        // Raised before the request so the reply's page check and a failure rollback both see the
        // page that was asked for.
        pageIndex++;
        pageRequests.sent();
        getCommentList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // All three ids belong to header views whose click listener was set in onInitView.
            case R.id.ll_zan:
                updateTopicLikeState();
                break;
            case R.id.tv_care:
                updateAttention();
                break;
            case R.id.ll_comment:
                String hint = "写评论...";
                String hintY = "";
                // A new dialog gets this screen's context and handler; a reused one only has its
                // hint reset.
                if(dialogFragment == null){
                    dialogFragment = CommentDialogFragment.newInstance(mContext, handler,
                            hint, hintY);
                }else{
                    dialogFragment.setComment(hint);
                }
                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                // Shown under the same tag onInitView looks up to reattach a dialog rebuilt by the
                // system.
                dialogFragment.show(fragmentManager, "commentDialog");
                break;
        }
    }

    /**
     * 发布话题评论
     * @param comment
     */
    private void publishTopicComment(String comment) {
        // Empty text only shows a prompt; otherwise the text, user ID and topic ID are posted
        // under code 2129.
        HashMap<String,String> map = new HashMap<>();
        if(StringUtil.isEmpty(comment)){
            showMessage("请输入评论内容");
        }else{
            map.put("content",""+comment);
            map.put("unionid",""+user.getUnionid());
            map.put("topicid",""+topicid);
            UserApi.postMethod(this.handler, mContext, 2129, map,null,Urls.PUBLISH_TOPIC_COMMENT);
        }
    }

    /**
     * 更新话题点赞状态
     */
    private void updateTopicLikeState(){
        // Sends doZan, the like state from the last setData (0 liked, 1 not liked), under code
        // 2128; the reply refetches the detail.
        HashMap<String,String> map = new HashMap<>();
        map.put("dowhat",""+doZan);
        map.put("unionid",""+user.getUnionid());
        map.put("topicid",""+topicid);
        UserApi.postMethod(this.handler, mContext, 2128, map,null,Urls.UPDATE_TOPIC_LIKE_STATE);
    }

    /**
     * 关注（取消关注）
     */
    private void updateAttention(){
        // Sends dowhat and the poster's aunionid from the last setData under code 2127; the reply
        // refetches the detail.
        HashMap<String,String> map = new HashMap<>();
        map.put("dowhat",""+dowhat);
        map.put("unionid",""+user.getUnionid());
        map.put("aunionid",""+aunionid);
        UserApi.postMethod(this.handler, mContext, 2127, map,null,Urls.UPDATE_ATTENTION);
    }
}
