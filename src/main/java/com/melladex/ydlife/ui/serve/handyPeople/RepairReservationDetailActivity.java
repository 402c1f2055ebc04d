/*
 * Shows a maintenance good's description as HTML and lets the user go on to reserve it. onInitView
 * reads the id extra and, when it is not empty, posts a request tagged 2103. handleMsg picks out
 * replies whose arg1 is 2103, maps the payload into bean and calls setData to render goods_desc in
 * the web view. onResume reloads the stored user each time the screen returns. The reserve button
 * sends users with no mobile phone to phone binding and everyone else to the commit screen with
 * the same id.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.MaintainGoodDetailBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.myinfo.BindPhoneActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:详情
 */
public class RepairReservationDetailActivity extends AbsBaseActivity {
    @Bind(R.id.myTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.goods_web)
    WebView goodsWeb;
    @Bind(R.id.btn_reserve)
    Button btnReserve;
    private String maintaingoodid;
    private MaintainGoodDetailBean bean;
    private UserBean user;

    /**
     * When what is 10001, obj is a NewsResponse whose bdata becomes the detail bean. When what is
     * 10003, obj is shown as a message if it is not null. Any other what or arg1 value is ignored.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> t = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2103:
                        // bdata is cast to a map of names to values before mapping, so the payload
                        // must be a JSON object for mapToBean to fill the bean.
                        bean = GsonUtil.mapToBean((Map<String, Object>) t.getBdata(),MaintainGoodDetailBean.class);
                        setData();
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2103:
                        if(msg.obj!=null){
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Does nothing when bean is null, and loads nothing when its description is empty, so the web
     * view stays blank in either case.
     */
    private void setData() {
        if(bean!=null){
            goodsWeb.setVerticalScrollBarEnabled(false);
            goodsWeb.setHorizontalScrollBarEnabled(false);
            goodsWeb.setScrollContainer(false);
            WebSettings set = goodsWeb.getSettings();
            set.setJavaScriptEnabled(true);
            set.setBuiltInZoomControls(true);
            set.setDisplayZoomControls(false);
            // The head fixes the viewport to device width with user zoom off, disables phone and
            // address detection, and makes images full-width blocks with no margin or padding, so
            // the description appended after it fits the screen width.
            String barcode = "<head>" +
                    "<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                    "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                    "<meta charset='utf-8'>" +
                    "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                    "<meta name='apple-touch-fullscreen' content='yes'>" +
                    "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                    "<meta name='format-detection' content='telephone=no'>" +
                    "<meta name='format-detection' content='address=no'>" +
                    "<style type='text/css'>" +
                    "body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";
            if(!StringUtil.isNullOrEmpty(bean.getGoods_desc())) {
                // The head string and goods_desc are joined into one document and loaded as UTF-8
                // HTML with null base and history URLs.
                goodsWeb.loadDataWithBaseURL(null, barcode + bean.getGoods_desc(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_repair_reservation_detail;
    }

    @Override
    protected void onInitView() {
        // The same id keys the detail request here and is passed on to the commit screen; when it
        // is empty no request is sent and the page stays blank.
        maintaingoodid = getIntent().getStringExtra("id");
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
        mMyTitleView.setTitle("维修预约");
        if (!StringUtil.isEmpty(maintaingoodid)) {
            getDetail();
        }
    }

    private void getDetail() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Appending an empty string turns the id into text for the request map.
        params.put("maintaingoodid", maintaingoodid + "");
        UserApi.postMethod(handler, mContext, 2103, params, null, Urls.GET_MAINRAIN_GOODS_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the reserve click handler through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a phone number bound in BindPhoneActivity is seen when
        // the user comes back, so the next tap goes on to the commit screen.
        user = new UserDBUtils(mContext).getDbUserData();
    }

    @OnClick({R.id.btn_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reserve:
                // Users without a mobile phone are sent to bind one first; only after a later tap
                // with a phone set does the reservation continue.
                if(StringUtil.isEmpty(user.getMobile_phone())){
                    startActivity(new Intent(mContext,BindPhoneActivity.class));
                }else {
                    startActivity(new Intent(mContext, RepairReservationCommitActivity.class).putExtra("id", maintaingoodid + ""));
                }
                break;
        }
    }
}
