/*
 * Shows the signed-in user's real-name verification details: name, ID number and phone. onInitView
 * sets up the title bar and reads unionid from the stored user. Each onResume posts request 2066,
 * so the data reloads every time the screen returns to the foreground. handleMsg hides the
 * progress indicator on both success (10001) and error (10003). It then either shows the error
 * text or maps bdata into userInfo and displays it.
 */
package com.melladex.ydlife.ui.myinfo;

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
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class NameInfoActivity extends AbsBaseActivity {


    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    private UserBean user;
    /**
     * Stays null when no user is stored.
     */
    private String unionid;

    /**
     * Kept apart from user: user comes from the local database, while userInfo holds the server's
     * verification response.
     */
    private UserBean userInfo;

    @Override
    protected void handleMsg(Message msg) throws Exception {

        switch (msg.what) {
            case 10003:
                // The progress indicator is hidden on both the error and the success path, so it
                // never stays visible after a reply.
                hideProgress();

                switch (msg.arg1) {
                    case 2066://获取用户认证信息
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }


                        break;
                    default:

                        break;

                }

                break;
            case 10001:
                hideProgress();

                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {


                    case 2066://获取用户认证信息

                        // The response's bdata is treated as a key/value map and converted into a
                        // UserBean.
                        userInfo = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), UserBean.class);

                        setData();

                        break;

                    default:
                        break;
                }

                break;
        }

    }

    private void setData() {
        // Does nothing when the mapping yields null, leaving the text views as they were.
        if (userInfo != null) {
            tvName.setText(userInfo.getRealname() != null ? userInfo.getRealname() : "");
            tvIdCard.setText(userInfo.getIdnumber() != null ? userInfo.getIdnumber() : "");
            tvPhone.setText(userInfo.getMobile_phone() != null ? userInfo.getMobile_phone() : "");
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_name_info;
    }

    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("实名认证");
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

        user = new UserDBUtils(mContext).getDbUserData();

        if (user != null) {
            unionid = user.getUnionid();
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

        // Fetching here rather than in onInitView refreshes the data whenever the user comes back
        // to this screen.
        getAttestationInfo();
    }

    private void getAttestationInfo() {
        HashMap params = new HashMap<>();
        // The "" + form turns the value into a string, so with no stored user the request sends
        // the text "null".
        params.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 2066, params, null, Urls.GET_ATTESTATION_INFO);
    }
}
