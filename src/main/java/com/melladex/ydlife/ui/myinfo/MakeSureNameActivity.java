/*
 * Screen where the stored user submits a real name and ID card number for identity verification.
 * onResume reloads the user from the local database and shows their phone number. onViewClicked
 * validates both inputs, posts them with the user's unionid under request code 2086, and blocks
 * the commit button. handleMsg acts on messages whose arg1 is that same 2086: success saves the
 * user locally as verified and closes the screen, and failure shows the error and re-enables the
 * button.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class MakeSureNameActivity extends AbsBaseActivity {
    private final int duration=60;
    private boolean stopThread;
    private int time = duration;
    @Bind(R.id.btn_title_left)
    MyTitleView mMyTitleView;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_id_card)
    EditText editIdCard;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * user and unionid are refreshed on every onResume; both stay null while no user record is
     * stored.
     */
    private UserBean user;
    private String unionid;
    private String phoneStr;

    /**
     * Only the inner arg1 value 2086, the code the commit request is posted with, is acted on;
     * other arg1 values under 10001 or 10003 fall through with no effect.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // On 10001 the user is marked verified with isident "1" and written back through
            // UserDBUtils before the screen finishes, so the next read of the stored user sees the
            // new flag.
            case 10001:
                NewsResponse nResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2086:
                        hideProgress();
                        user.setIsident("1");
                        new UserDBUtils(mContext).userCreateUpdate(false,user, true);
                        showMessage("认证成功");
                        finish();
                        break;
                }
                break;
            // On 10003 msg.obj is shown as text only when present, and the button becomes
            // clickable again so the user can resubmit.
            case 10003:
                switch (msg.arg1) {
                    case 2086:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        btnCommit.setClickable(true);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_make_sure_name;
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user here, not once at creation, means the phone number and unionid match
        // the stored record each time the screen returns to the foreground.
        user=new UserDBUtils(mContext).getDbUserData();
        if (user!=null){
            unionid=user.getUnionid();
            // Concatenating with an empty string turns any phone value into text; a null phone
            // displays as "null".
            tvPhone.setText(""+user.getMobile_phone());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks stop at the first failure, in this order: empty name, empty ID number,
                // then an ID number rejected by StringUtil.IDCardValidate; each failure shows one
                // message and nothing is sent.
                if (StringUtil.isNullOrEmpty(editName.getText().toString().trim())){
                    showMessage("请输入真实姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(editIdCard.getText().toString().trim())){
                    showMessage("请输入身份证号");
                    return;
                }
                if (!StringUtil.IDCardValidate(mContext,editIdCard.getText().toString().trim())){
                    showMessage("身份证无效，不是合法的身份证号码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // A null unionid becomes the text "null" here through string concatenation.
                params.put("unionid", ""+unionid);
                // The name and ID number are sent trimmed, matching the text that was validated.
                params.put("realname", editName.getText().toString().trim());
                params.put("idnumber", editIdCard.getText().toString().trim());
                UserApi.postMethod(handler, mContext, 2086, params, null, Urls.CHECK_AUTH_BIND_IDCARD);
                // Clicks stay blocked until a 10003 reply re-enables the button; on success the
                // screen finishes instead.
                btnCommit.setClickable(false);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        stopThread = true;
    }
}
