/*
 * Builds the screen in onInitView, which runs once: it wires the title bar's left button to
 * onBackPressed, turns on JavaScript and DOM storage, and loads the url extra. The WebViewClient
 * keeps every link in this WebView, so its history grows and onBackPressed can step back through
 * it before leaving. The WebChromeClient reads the title field set earlier in onInitView to decide
 * whether page titles may replace it.
 */
package com.melladex.ydlife.ui;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.widget.MyTitleView;

/**
 * Web page screen: loads the "url" extra in a WebView under a title bar. The title is the "title"
 * extra, or the page's own title when none is given. Back walks the page history first.
 */
public class TWActivity extends AbsBaseActivity {

    private MyTitleView topTitle;
    private WebView webView;
    private String title;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tw;
    }

    @Override
    protected void onInitView() {
        topTitle = (MyTitleView) findViewById(R.id.top_title);
        webView = (WebView) findViewById(R.id.web_view);
        // Kept in a field because onReceivedTitle checks it on every page load; null when the
        // extra is absent.
        title = getIntent().getStringExtra("title");

        topTitle.setVisibility(View.VISIBLE);
        // A missing extra gives an empty title, not the text "null".
        topTitle.setTitle(title != null ? title : "");
        topTitle.setBgColor(1);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Routed through onBackPressed so the arrow also steps back through page history
                // before closing.
                onBackPressed();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loading the URL here means each followed link becomes a
                // history entry of this WebView.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title given by the extra is never replaced; without one, each page title
                // received overwrites the previous one.
                if (StringUtil.isEmpty(title) && pageTitle != null) {
                    topTitle.setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {

    }

    @Override
    public void onBackPressed() {
        // After following two links, Back goes back twice within the WebView and only the third
        // press closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView must not be used after destroy.
        webView.destroy();
        super.onDestroy();
    }
}
