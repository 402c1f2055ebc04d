/*
 * Lets the locally stored user apply for a card: pick a bank, then a card type offered by that
 * bank, fill in name, ID number and phone, and post the application. Each network call goes
 * through UserApi.postMethod with a request code (2091 bank list, 2092 card types, 2093
 * application), and the replies arrive as Messages on the shared handler, where handleMsg
 * dispatches on what and arg1. One ChooseAreaPopupWindow serves both lists. Its type is set to 15
 * or 16 before each request, and its selection message updates the chosen ids and labels. The
 * label texts also act as state, because commit and the card-type click compare them with the
 * placeholder strings.
 */
package com.melladex.ydlife.ui.serve.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.BankBean;
import com.melladex.ydlife.model.BankTypeBean;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.order.OneCardOrderDetailsActivity;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ECardApplyActivity extends AbsBaseActivity {
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.ll_select_bank)
    LinearLayout llSelectBank;
    @Bind(R.id.tv_bank_type)
    TextView tvBankType;
    @Bind(R.id.ll_select_type)
    LinearLayout llSelectType;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_id_card)
    EditText editIdCard;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Loaded from the local database in onInitView; only its unionid is used.
     */
    private UserBean user;
    /**
     * Starts empty and keeps that value when no stored user exists.
     */
    private String unionid = "";
    /**
     * Created in onInitView with the activity handler, so the rows a user picks come back to
     * handleMsg as message 8005.
     */
    private ChooseAreaPopupWindow popupWindow;
    /**
     * Bank rows are copied into CityBean so the picker can show them: indexid holds the bank id
     * and region_name holds the bank name.
     */
    private List<CityBean> listBank = new ArrayList<>();
    private List<CityBean> listType = new ArrayList<>();
    /**
     * Null until the user picks an item; set to an empty string when the picker reports arg1 0.
     */
    private String bankid, bankcardtypeid;
    private CityBean item;
    /**
     * Set from a successful application reply and passed to the order details screen.
     */
    private String ordersnpart;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_e_card_apply;
    }

    @Override
    protected void onInitView() {
        // A missing stored user leaves unionid empty instead of failing.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null){
            unionid = user.getUnionid();
        }

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("一卡通申领");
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

        // Passing the handler here is how the picker's selections reach handleMsg.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
    }

    /**
     * msg.what names the source: request success, request failure, picker selection or dialog
     * button. arg1 (or arg2 for the dialog) picks the case within it.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // request succeeded
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // bank list
                    case 2091:
                        // Clearing first keeps repeated taps from piling up duplicate rows. A null
                        // or empty reply still opens the popup, just with no rows.
                        listBank.clear();
                        // bdata holds a list of maps, and GsonUtil turns each map into a BankBean.
                        List<BankBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), BankBean.class);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                CityBean bean = new CityBean();
                                bean.setIndexid(list.get(i).getBankid());
                                bean.setRegion_name(list.get(i).getBankname());
                                listBank.add(bean);
                            }
                        }
                        popupWindow.setData(listBank);
                        popupWindow.showAtLocation(llSelectBank, Gravity.CENTER, 0, 0);

                        break;

                    // card type list
                    case 2092:
                        // Rebuilt on every fetch, because the types depend on the bank chosen at
                        // the time of the request.
                        listType.clear();
                        List<BankTypeBean> listT = GsonUtil.convertListMap2ListBean((List) result.getBdata(), BankTypeBean.class);
                        if (listT != null && listT.size() > 0) {
                            for (int i = 0; i < listT.size(); i++) {
                                CityBean bean = new CityBean();
                                bean.setIndexid(listT.get(i).getBankcardtypeid());
                                bean.setRegion_name(listT.get(i).getBankcardtypename());
                                listType.add(bean);
                            }
                        }
                        popupWindow.setData(listType);
                        popupWindow.showAtLocation(llSelectBank, Gravity.CENTER, 0, 0);
                        break;

                    // apply submitted
                    case 2093:
                        // A non-null bdata is kept as the order reference for the details screen.
                        // The dialog reports its button through message 2098, handled below.
                        if (result.getBdata() != null){
                            ordersnpart = result.getBdata().toString();
                            Util.hintTwo(mContext, "提示", "提交成功,请保持手机通畅", "知道了", "查看详情",
                                    handler, 2098, null, 0);

                        }else {
                            showMessage("获取信息失败");
                            finish();
                        }
                        break;
                }
                break;

            // request failed
            case 10003:
                // Each failure only shows the server text when there is some. The screen stays
                // open so the user can try again.
                switch (msg.arg1) {
                    case 2091:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;

                    case 2092:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;

                    case 2093:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;

            // selection from the popup window
            case 8005:
                switch (msg.arg1) {
                    // An arg1 of 0 clears the pick for the list that is open. Clearing the bank
                    // also clears the card type, since types are fetched per bank; clearing the
                    // type leaves the bank as it is.
                    case 0:
                        if (popupWindow.getType() == 15) {
                            bankid = "";
                            tvBank.setText("选择银行");

                            bankcardtypeid = "";
                            tvBankType.setText("选择卡类型");
                        } else if (popupWindow.getType() == 16) {
                            bankcardtypeid = "";
                            tvBankType.setText("选择卡类型");
                        }
                        break;

                    // Picking a bank puts the card-type label back to its placeholder, so commit
                    // refuses to submit until a type is picked again.
                    case 15:
                        item = (CityBean) msg.obj;
                        bankid = item.getIndexid();
                        tvBank.setText(item.getRegion_name());

                        tvBankType.setText("选择卡类型");
                        break;
                    case 16:
                        item = (CityBean) msg.obj;
                        bankcardtypeid = item.getIndexid();
                        tvBankType.setText(item.getRegion_name());
                        break;
                }
                break;

            // button pressed in the two-button hint dialog
            case 2098:
                // An arg2 of 1 only closes the screen. An arg2 of 2 first opens the order details
                // with ordersnpart.
                switch (msg.arg2){
                    case 1:
                        finish();
                        break;

                    case 2:
                        startActivity(new Intent(mContext, OneCardOrderDetailsActivity.class)
                                .putExtra("ordersnpart", ordersnpart));
                        finish();
                        break;
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder and attaches the debounced click
        // listeners.
        ButterKnife.bind(this);
    }

    /**
     * Setting the popup type before each request tells the later selection message whether it
     * holds a bank (15) or a card type (16).
     */
    @OnClick({R.id.btn_commit, R.id.ll_select_bank, R.id.ll_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.ll_select_bank:
                popupWindow.setType(15);
                // No parameters are sent. The reply arrives as what 10001 or 10003 with arg1 2091.
                UserApi.postMethod(handler, mContext, 2091, null, null, Urls.GET_BANK_LIST);
                break;
            case R.id.ll_select_type:
                popupWindow.setType(16);
                // Tests the label rather than bankid. The popup type is already 16 here even when
                // the request is skipped.
                if ("选择银行".equals(tvBank.getText().toString())) {
                    showMessage("请选择银行");
                } else {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("bankid", bankid);
                    UserApi.postMethod(handler, mContext, 2092, map, null, Urls.GET_BANK_TYPE_LIST);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failing rule is shown, so a form missing both
     * the bank and the name reports only the bank. The request is sent only when every check
     * passes.
     */
    private void commit() {
        if ("选择银行".equals(tvBank.getText().toString())) {
            showMessage("请选择银行");
        } else if ("选择卡类型".equals(tvBankType.getText().toString())) {
            showMessage("请选择卡类型");
        } else if (StringUtil.isEmpty(editName.getText().toString())) {
            showMessage("请输入申领人姓名");
        } else if (StringUtil.isEmpty(editIdCard.getText().toString())) {
            showMessage("请输入申领人的证件号码");
        } else if (!StringUtil.IDCardValidate(mContext, editIdCard.getText().toString())) {
            showMessage("身份证无效，不是合法的身份证号码");
        } else if (StringUtil.isEmpty(editPhone.getText().toString())) {
            showMessage("请输入申领人的手机号码");
        } else if (editPhone.getText().toString().trim().length() != 11) {
            showMessage("请输入正确的手机号码");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("source", "2");
            map.put("unionid", unionid + "");
            map.put("bankid", bankid);
            map.put("username", editName.getText().toString());
            map.put("userphone", editPhone.getText().toString());
            map.put("useridno", editIdCard.getText().toString());
            map.put("cardtypeid", bankcardtypeid);
            // The reply arrives as what 10001 or 10003 with arg1 2093.
            UserApi.postMethod(handler, mContext, 2093, map, null, Urls.ONE_CARD_APPLY);
        }

    }
}
