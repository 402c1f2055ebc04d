/*
 * Shows the details of one card application order. onInitView reads the stored user's unionid and
 * the intent's ordersnpart, sets up the title bar, and posts one request tagged 2097. The reply
 * comes back through handleMsg: what 10001 means success and 10003 means failure, and arg1 carries
 * the request tag. On success the response data is mapped into bean, and setData copies its fields
 * into the text views. On failure the error text, if any, is shown as a message.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OneCardOrderDetailBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class OneCardOrderDetailsActivity extends AbsBaseActivity {


    @Bind(R.id.m_my_title_view)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_bank_type)
    TextView tvBankType;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;


    private UserBean user;
    /**
     * Stays an empty string when no user is stored, and that empty value is then sent with the
     * request.
     */
    private String unionid = "";
    /**
     * Null when the intent carries no "ordersnpart" extra, and the null is put into the request
     * map unchanged.
     */
    private String ordersnpart;

    /**
     * Only replies whose arg1 is 2097 are handled, which matches the tag getDataDetail sends. Any
     * other tag falls through with no effect.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10003: // 数据加载出错
                switch (msg.arg1) {
                    // A failure with a null obj is ignored silently.
                    case 2097:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }

                break;
            case 10001: // 数据加载成功
                @SuppressWarnings("unchecked")
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2097:
                        // Replaces bean on every successful reply, so setData always shows the
                        // latest response.
                        bean = GsonUtil.mapToBean((Map) result.getBdata(), OneCardOrderDetailBean.class);
                        setData();
                        break;

                }
                break;
        }
    }

    /**
     * A null bean leaves the views unchanged. Each null field becomes an empty string, so the
     * view's earlier text is cleared rather than left in place.
     */
    private void setData() {
        if (null != bean) {
            tvStatus.setText(null != bean.getStatename() ? bean.getStatename() : "");
            tvTime.setText(null != bean.getAddtime() ? bean.getAddtime() : "");
            tvBankName.setText(null != bean.getBankname() ? bean.getBankname() : "");
            tvBankType.setText(null != bean.getCardtypename() ? bean.getCardtypename() : "");
            tvUserName.setText(null != bean.getUsername() ? bean.getUsername() : "");
            tvPhone.setText(null != bean.getUserphone() ? bean.getUserphone() : "");
            tvIdCard.setText(null != bean.getUseridno() ? bean.getUseridno() : "");
        }

    }

    /**
     * Written by handleMsg and read only by setData.
     */
    private OneCardOrderDetailBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_one_card_detail;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (null != user)
            unionid = user.getUnionid();
        ordersnpart = getIntent().getStringExtra("ordersnpart");
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("一卡通申领详情");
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


        // Must run after unionid and ordersnpart are read above, because getDataDetail copies both
        // into the request.
        getDataDetail();
    }

    private void getDataDetail() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionid", unionid);
        map.put("ordersnpart", ordersnpart);
        UserApi.postMethod(handler, mContext,
                2097, map, null, Urls.GET_ONE_CARD_DEATAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the views the annotated fields refer to must already
        // be in the activity.
        ButterKnife.bind(this);
    }
}
