/*
 * Shows one goods-content article: its title, time, view and like counts, a header picture and an
 * HTML body in a WebView. onInitView reads the intent extras and arranges the title bar, and
 * onResume issues a network request through UserApi.postMethod with this activity's handler.
 * handleMsg receives the reply, maps it to a bean and calls setData to fill the views. Tapping the
 * heart posts a like request whose reply updates the count and heart here and is also forwarded,
 * with the list position, to GoodDataActivity's static handler. The field state links loading and
 * liking: loaded data and like replies rewrite it, and the next tap sends it.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.ClickLoveBean;
import com.melladex.ydlife.model.GoodDataDetailBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class GoodDataDetailActivity extends AbsBaseActivity {
    @Bind(R.id.tv_titile)
    TextView tvTitile;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_view_num)
    TextView tvViewNum;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.tv_zan_num)
    TextView tvZanNum;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.goods_web)
    WebView goodsWeb;
    @Bind(R.id.ll_zan)
    LinearLayout llZan;
    @Bind(R.id.iv_line)
    View ivLine;
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    private String id;
    private GoodDataDetailBean bean;
    private UserBean user;
    private String unionid = "";
    /**
     * Value sent as the like request's state: 0 while the article is shown as liked and 1 while it
     * is not; it is set each time detail or like data arrives.
     */
    private int state;
    private int type;
    private String title;
    private String typename;
    /**
     * Row position passed in by the caller; it is used only as arg1 of the 2140 message sent with
     * the like result.
     */
    private int position;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // Messages with what 10001 carry a NewsResponse in obj, and 10003 carries text to show. In
        // both, arg1 is the request code given to UserApi.postMethod, so 2033, 2034 and 2087 match
        // getDataDetail, clickLove and getSingleDetail.
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2033:
                        // Both 2033 and 2087 yield a GoodDataDetailBean, so either request fills
                        // the screen the same way through setData.
                        bean = GsonUtil.mapToBean((Map) result.getBdata(), GoodDataDetailBean.class);
                        setData();
                        break;
                    case 2034:
                        ClickLoveBean loveBean = GsonUtil.mapToBean((Map) result.getBdata(), ClickLoveBean.class);
                        if (loveBean != null) {
                            tvZanNum.setText(loveBean.getLovecounts() != null ? loveBean.getLovecounts() : "");
                            // Islove 1 means liked, so the next tap sends 0. For example, a reply
                            // with islove 1 and lovecounts "12" shows 12 with a filled heart and
                            // sets state to 0.
                            if (loveBean.getIslove() == 1) {
                                ivZan.setImageResource(R.drawable.icon_xin_like_yes);
                                state = 0;
                            } else {
                                state = 1;
                                ivZan.setImageResource(R.drawable.icon_xin_like_no);
                            }
                            // The forward is skipped when the list screen's static handler is
                            // null; the update on this screen happens either way.
                            if (GoodDataActivity._handler != null) {
                                Message message = GoodDataActivity._handler.obtainMessage(2140, position, 0, loveBean);
                                message.sendToTarget();
                            }
                        } else {
                            showMessage("服务器异常");
                        }
                        break;
                    case 2087:
                        bean = GsonUtil.mapToBean((Map) result.getBdata(), GoodDataDetailBean.class);
                        setData();
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2033:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2034:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2087:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    private void setData() {
        if (bean != null) {
            tvTitile.setText(bean.getNtitle() != null ? bean.getNtitle() : "");
            tvTime.setText(bean.getAddtime() != null ? bean.getAddtime() : "");
            tvViewNum.setText(bean.getClicknum() != null ? bean.getClicknum() : "");
            tvZanNum.setText(bean.getLikenum() != null ? bean.getLikenum() : "");
            if (!StringUtil.isEmpty(bean.getPicurl())) {

                // The picture is requested at the screen width by half that width, matching the
                // box set in onInitView.
                Glides.getInstance().load(mContext, bean.getPicurl(), ivPic, R.drawable.default_image_1_1_small, displayWidth, displayWidth / 2);
            }
            // Only the exact string "1" counts as liked here; any other value, including null,
            // sets the unliked heart and state 1.
            if ("1".equals(bean.getIslove())) {
                ivZan.setImageResource(R.drawable.icon_xin_like_yes);
                state = 0;
            } else {
                state = 1;
                ivZan.setImageResource(R.drawable.icon_xin_like_no);
            }
            goodsWeb.setVerticalScrollBarEnabled(false);
            goodsWeb.setHorizontalScrollBarEnabled(false);
            goodsWeb.setScrollContainer(false);

            goodsWeb.getSettings().setJavaScriptEnabled(true);
            goodsWeb.getSettings().setBuiltInZoomControls(true);
            goodsWeb.getSettings().setDisplayZoomControls(false);
            // 展示图片
            String head = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0," +
                    " minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>"
                    + "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
                    + "<meta charset='utf-8'>" + "<meta name='apple-mobile-web-app-capable' content='yes'>"
                    + "<meta name='apple-touch-fullscreen' content='yes'>"
                    + "<meta name='apple-mobile-web-app-status-bar-style' content='black'>"
                    + "<meta name='format-detection' content='telephone=no'>"
                    + "<meta name='format-detection' content='address=no'>"
                    + "<style type='text/css'>body{margin: 0px 0;padding: 0px 0;}"
                    + " img{display: block;margin: 0px 0;data-height:435;padding: 0px 0;" + " width: 100%;}</style>"
                    + "</head>";

            // The fixed head is prepended so that images scale to the page width and the viewport
            // disables zooming; with no content the WebView is left unloaded.
            if (!StringUtil.isNullOrEmpty(bean.getContent())) {
                // A null base URL loads the HTML with no origin, so relative links in the content
                // do not resolve against any server.
                goodsWeb.loadDataWithBaseURL(null, head + bean.getContent(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_data_detail;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        typename = getIntent().getStringExtra("typename");
        position = getIntent().getIntExtra("position", 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth, displayWidth / 2);
        ivPic.setLayoutParams(params);
        tvTitile.setVisibility(View.VISIBLE);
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
        // Type 0 shows the like area with a fixed title. Other types hide it only when a title was
        // passed; otherwise the layout's default visibility stays. Type 3 then also hides the
        // title, time, like area and divider, whatever the title.
        if (type == 0) {
            llZan.setVisibility(View.VISIBLE);
            mMyTitleView.setTitle("好物日志");
        } else if (!StringUtil.isEmpty(title)) {
            llZan.setVisibility(View.GONE);
            mMyTitleView.setTitle(title);
        }
        if (type == 3) {
            tvTitile.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            llZan.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this screen refetches. An id takes priority,
        // and typename is used only when no id was passed.
        if (!StringUtil.isEmpty(id)) {
            getDataDetail();
        } else if (!StringUtil.isEmpty(typename)) {
            getSingleDetail();
        }
    }
    // 获取好物内容详情
    private void getDataDetail() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unionid", unionid);
        map.put("inforid", id);

        UserApi.postMethod(handler, mContext, 2033, map, null,
                Urls.GET_GOODS_DATA_DEATAIL);
    }

    private void getSingleDetail() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("typename", "" + typename);

        UserApi.postMethod(handler, mContext, 2087, map, null,
                Urls.GET_ONE_TEXT_MESSAGE);
    }

    @OnClick({R.id.iv_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zan:
                clickLove();
                break;
        }
    }

    private void clickLove() {
        Map<String, Object> map = new HashMap<String, Object>();
        // All three values are sent as strings. The state comes from the last reply, so a tap
        // before any data arrives sends 0, the int default.
        map.put("unionid", "" + unionid);
        map.put("inforid", "" + id);
        map.put("state", "" + state);

        UserApi.postMethod(handler, mContext, 2034, map, null,
                Urls.CLICK_LOVE);
    }
}
