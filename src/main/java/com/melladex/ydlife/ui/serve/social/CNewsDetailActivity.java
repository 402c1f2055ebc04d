/*
 * Shows one community news item. onInitView reads the news id from the "id" intent extra, sets up
 * the title bar and an image list, and getDetail posts the id as request 2075. handleMsg maps the
 * reply's bdata to a CNewsDetailBean, and setData writes it into the views: author, time, title,
 * avatar, the HTML body in a WebView and the picture URLs as image rows. Message 10003 has no
 * cases, so those replies change nothing.
 */
package com.melladex.ydlife.ui.serve.social;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.CNewsDetailBean;
import com.melladex.ydlife.model.ImgListBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.ui.adapter.ImageAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CNewsDetailActivity extends AbsBaseActivity {

    @Bind(2131689693)
    RecyclerView reclyView;

    @Bind(2131689675)
    MyTitleView topTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.goods_web)
    WebView goodsWeb;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Sent as "newsid"; it is null when the intent has no "id" extra.
     */
    private String newsid;
    private CNewsDetailBean bean;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_userhead)
    ImageView ivUserhead;
    private ImageAdapter adapter;
    /**
     * Rows given to ImageAdapter; setData refills this list and then notifies the adapter.
     */
    private List<ImgListBean> imgList = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) throws Exception {

        switch (msg.what) {

            case 10001: {
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;

                switch (msg.arg1) {
                    case 2075: {
                        bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), CNewsDetailBean.class);
                        setData();
                    }
                    break;
                }
            }
            break;

            case 10003: {

                switch (msg.arg1) {

                }
            }
            break;
        }
    }


    private void setData() {

        if (bean != null) {

            // Missing text fields become empty strings instead of being passed on as null.
            tvName.setText(bean.getAlias() != null ? bean.getAlias() : "");
            tvTime.setText(bean.getAddtime() != null ? bean.getAddtime() : "");
            tvTitleName.setText(bean.getNtitle() != null ? bean.getNtitle() : "");

            // Without wxpic the avatar view is left untouched; with it, a 60 dp circle image
            // loads, with ac_user_defaut_head passed as the default.
            if (bean.getWxpic() != null) {
                Glides.getInstance().loadCircle(mContext, bean.getWxpic(), ivUserhead, R.drawable.ac_user_defaut_head,
                        ScreenUtil.dp2px(mContext, 60), ScreenUtil.dp2px(mContext, 60));
            }

            // The WebView shows no scrollbars of its own.
            goodsWeb.setVerticalScrollBarEnabled(false);
            goodsWeb.setHorizontalScrollBarEnabled(false);
            goodsWeb.setScrollContainer(false);

            //	设置Web视图
            goodsWeb.getSettings().setJavaScriptEnabled(true);
            // Zoom is handled by the WebView itself, but its on-screen zoom buttons stay hidden.
            goodsWeb.getSettings().setBuiltInZoomControls(true);
            goodsWeb.getSettings().setDisplayZoomControls(false);

            // The prepended head fixes the viewport to the device width at scale 1 and makes each
            // img a full-width block with no margin or padding, so pictures in the body fit the
            // screen width.
            String head = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";
            // Null or empty content leaves the WebView unloaded; the page is loaded with a null
            // base URL.
            if (!StringUtil.isNullOrEmpty(bean.getContent()))
                goodsWeb.loadDataWithBaseURL(null, head + bean.getContent(), "text/html", "utf-8", null);


            // Null picture entries are skipped and the toString of each other entry becomes an
            // image URL. Clearing first means a second reply replaces the rows instead of adding
            // to them.
            if (bean.getPicurl() != null && bean.getPicurl().toArray() != null) {
                imgList.clear();
                Object[] strs = (Object[]) bean.getPicurl().toArray();

                if (strs != null) {
                    for (int i = 0; i < strs.length; i++) {
                        if (strs[i] != null)  {
                            ImgListBean ivBean = new ImgListBean();
                            ivBean.setImgurl(strs[i].toString());
                            imgList.add(ivBean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_c_news_detail;
    }

    @Override
    protected void onInitView() {

        newsid = getIntent().getStringExtra("id");

        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("社区资讯");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);

        // One-column vertical image list with nested scrolling turned off.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setNestedScrollingEnabled(false);
        adapter = new ImageAdapter(mContext, R.layout.image_list_item, imgList);
        reclyView.setAdapter(adapter);

        // The detail request is sent once, during view setup, after newsid has been read.
        getDetail();
    }

    private void getDetail() {

        HashMap map = new HashMap<>();
        map.put("newsid", newsid);
        UserApi.postMethod(handler, mContext, 2075, map, null, Urls.GET_NEWS_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields from this activity's views through
        // CNewsDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


}
