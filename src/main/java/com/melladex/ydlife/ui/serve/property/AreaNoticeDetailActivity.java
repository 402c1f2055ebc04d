/*
 * Shows one community notice. The id passed by the list screen is read in onInitView, each
 * onResume requests the notice by that id, and handleMsg turns the reply into a NoticeListBean
 * that setData writes to the title, time and web view. The notice body is HTML, wrapped in a fixed
 * head block and loaded into the web view. onDestroy clears cookies and destroys the web view.
 */
package com.melladex.ydlife.ui.serve.property;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.NoticeListBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区公告详情
 */
public class AreaNoticeDetailActivity extends AbsBaseActivity {
    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.tc_title)
    TextView tcTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.goods_web)
    WebView goodsWeb;
    /**
     * Set from the intent extra id; when it is empty, onResume sends no request and the screen
     * keeps its blank fields.
     */
    private String noticeid;
    private NoticeListBean bean;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2037:
                        // Only replies tagged 2037, the code getDataDetail sends, are handled; the
                        // reply's data map becomes a NoticeListBean.
                        bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), NoticeListBean.class);
                        setData();
                        break;
                }
                break;
        }
    }

    private void setData() {
        // A null bean leaves the views untouched.
        if (bean != null) {
            // setMixedContentMode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                goodsWeb.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            tcTitle.setText("" + bean.getTitle());
            tvTime.setText(""+bean.getAddtime());
            goodsWeb.setVerticalScrollBarEnabled(false);
            goodsWeb.setHorizontalScrollBarEnabled(false);
            goodsWeb.setScrollContainer(false);
            goodsWeb.getSettings().setJavaScriptEnabled(true);
            goodsWeb.getSettings().setBuiltInZoomControls(true);
            goodsWeb.getSettings().setBlockNetworkImage(false);
            goodsWeb.getSettings().setDomStorageEnabled(true);
            goodsWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            goodsWeb.getSettings().setUseWideViewPort(true);
            goodsWeb.getSettings().setLoadWithOverviewMode(true);
            // Both overrides only call the superclass, so HTTP and SSL errors get WebViewClient's
            // default handling.
            goodsWeb.setWebViewClient(new WebViewClient(){
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });
            goodsWeb.getSettings().setDisplayZoomControls(false);
            // The head sets a device-width viewport with zoom fixed at 1.0 and makes images
            // full-width blocks; the content is appended right after it.
            String head = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";
            // With empty content nothing is loaded, so the web view stays blank while the title
            // and time are still set.
            if (!StringUtil.isNullOrEmpty(bean.getContent())) {
                goodsWeb.loadDataWithBaseURL(null, head + bean.getContent(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_area_notice_detail;
    }

    @Override
    protected void onInitView() {
        noticeid = getIntent().getStringExtra("id");
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("公告详情");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request repeats on every resume, so returning to this screen reloads the notice and
        // rebuilds the web view content.
        if (!StringUtil.isEmpty(noticeid)) {
            getDataDetail();
        }
    }

    /**
     * 公告详情
     */
    private void getDataDetail() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("noticeid", noticeid);
        UserApi.postMethod(handler, mContext, 2037, param, null, Urls.GET_AREA_NOTICE_DEATAIL);
    }

    @Override
    protected void onDestroy() {
        // Removes all cookies from the shared cookie store and then syncs through
        // CookieSyncManager, which needs createInstance before getInstance.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // The web view's clients are detached and JavaScript is turned off before destroy; the
        // field is then set to null so nothing uses the destroyed view.
        if (goodsWeb != null) {
            goodsWeb.setWebChromeClient(null);
            goodsWeb.setWebViewClient(null);
            goodsWeb.getSettings().setJavaScriptEnabled(false);
            goodsWeb.clearCache(true);
            goodsWeb.destroy();
            goodsWeb = null;
        }
        super.onDestroy();
    }

}
