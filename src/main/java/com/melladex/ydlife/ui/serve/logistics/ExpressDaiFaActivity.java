/*
 * Collects a sender and a recipient for a courier dispatch request and submits it. Tapping a
 * picker sets the type on one shared ChooseAreaPopupWindow and posts a request through UserApi
 * under a request code. handleMsg receives the reply by that code, loads it into the popup and
 * shows it, then receives the user's pick as an 8005 message whose arg1 carries the type, and
 * stores the chosen id and label. The labels also serve as state: their placeholder texts mark
 * what is still unselected, and they gate both the next level of lookup and the final submit. A
 * successful submit keeps the returned order part and offers to open the order details screen.
 */
package com.melladex.ydlife.ui.serve.logistics;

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
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.ExpressCompanyBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.order.ExpressDaiFaOrderDetailsActivity;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpressDaiFaActivity extends AbsBaseActivity {
    @Bind(R.id.tv_company)
    TextView tvCompany;
    /**
     * Set from the submit reply's bdata and passed as the "ordersnpart" extra when the details
     * screen is opened.
     */
    private String ordersnpart;
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.edit_name_send)
    EditText editNameSend;
    @Bind(R.id.edit_phone_send)
    EditText editPhoneSend;
    @Bind(R.id.tv_sheng)
    TextView tvSheng;
    @Bind(R.id.tv_shi)
    TextView tvShi;
    @Bind(R.id.tv_qu)
    TextView tvQu;
    @Bind(R.id.edit_address_send)
    EditText editAddressSend;
    @Bind(R.id.edit_name_receive)
    EditText editNameReceive;
    @Bind(R.id.edit_phone_receive)
    EditText editPhoneReceive;
    @Bind(R.id.tv_sheng_receive)
    TextView tvShengReceive;
    @Bind(R.id.tv_shi_receive)
    TextView tvShiReceive;
    @Bind(R.id.tv_qu_receive)
    TextView tvQuReceive;
    @Bind(R.id.edit_address_receive)
    EditText editAddressReceive;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    private UserBean user;
    /**
     * Stays "" when no user row exists; commit sends it as the unionid field.
     */
    private String unionid = "";
    /**
     * One popup instance serves all seven picker types; its current type decides how a cleared
     * selection (arg1 0) is handled in handleMsg.
     */
    private ChooseAreaPopupWindow popupWindow;
    private String areaId = "";
    private String areaIdReceive = "";
    private CityBean item;
    private String provenceId;
    private String cityId;
    private String provenceIdReceive;
    private String cityIdReceive;
    /**
     * Starts empty and is reset to "" when the company selection is cleared; commit sends whatever
     * value it holds.
     */
    private String expresscompanyid = "";
    /**
     * Holds the company list after conversion to CityBean, so the same popup can display companies
     * and regions. It is cleared on each 2089 reply, so repeated taps never pile up duplicates.
     */
    private List<CityBean> listCom = new ArrayList<>();

    /**
     * Dispatches on msg.what. 10001 is a successful API reply, 10003 an API error, 8005 a popup
     * selection and 2098 the choice from the post-submit dialog. Within 10001 and 10003, arg1
     * carries the request code that the caller gave to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Company list reply: each company's id and name are copied into a CityBean's
                    // indexid and region_name, so the popup renders them like regions. An empty or
                    // null conversion still opens the popup, with an empty list.
                    case 2089:
                        listCom.clear();
                        List<ExpressCompanyBean> listCompany = GsonUtil.convertListMap2ListBean((List) result.getBdata(), ExpressCompanyBean.class);
                        if (listCompany != null && listCompany.size() > 0) {
                            for (int i = 0; i < listCompany.size(); i++) {
                                CityBean bean = new CityBean();
                                bean.setIndexid(listCompany.get(i).getExpresscompanyid());
                                bean.setRegion_name(listCompany.get(i).getExpresscompanyname());
                                listCom.add(bean);
                            }
                        }
                        popupWindow.setData(listCom);
                        popupWindow.showAtLocation(tvSheng, Gravity.CENTER, 0, 0);
                        break;
                    // Sender region reply (request code 2003). The popup type was already set in
                    // onViewClicked, so the selection that comes back is tagged 1, 2 or 3.
                    case 2003:
                        List<CityBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CityBean.class);
                        popupWindow.setData(list);
                        popupWindow.showAtLocation(tvSheng, Gravity.CENTER, 0, 0);
                        break;
                    // Recipient region reply (request code 2088). The popup type was set to 11, 12
                    // or 13 before the request went out, which keeps these results apart from the
                    // sender fields.
                    case 2088:
                        List<CityBean> listReceive = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CityBean.class);
                        popupWindow.setData(listReceive);
                        popupWindow.showAtLocation(tvSheng, Gravity.CENTER, 0, 0);
                        break;
                    // Submit reply: a non-null bdata counts as success. The dialog is given the
                    // handler and code 2098, which the 2098 case below handles. A null bdata shows
                    // a message and closes the screen.
                    case 2090:
                        if (result.getBdata() != null) {
                            ordersnpart = result.getBdata().toString();
                            Util.hintTwo(mContext, "提示", "提交成功", "知道了", "查看详情", handler, 2098, null, 0);

                        } else {
                            showMessage("获取信息失败");
                            finish();
                        }
                        break;

                }

                break;
            // Errors are shown only for the company lookup and the submit, and only when the
            // message carries text; region lookup errors fall through without feedback.
            case 10003:
                switch (msg.arg1) {
                    case 2089:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2090:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
            // Popup selection: msg.obj is the chosen CityBean and arg1 the popup type it was
            // opened with.
            case 8005:
                switch (msg.arg1) {
                    case 14:
                        item = (CityBean) msg.obj;
                        expresscompanyid = item.getIndexid();
                        tvCompany.setText(item.getRegion_name());
                        break;
                    // Choosing a province resets the city and district labels to their
                    // placeholders. getSheng(3) and commit both check those placeholders, so a
                    // stale city or district from another province cannot be used.
                    case 1:// 省
                        item = (CityBean) msg.obj;
                        provenceId = item.getIndexid();
                        tvSheng.setText(item.getRegion_name());
                        tvShi.setText("选择城市");
                        tvQu.setText("选择地区");
                        break;
                    case 2:// 2市
                        item = (CityBean) msg.obj;
                        cityId = item.getIndexid();
                        tvShi.setText(item.getRegion_name());
                        tvQu.setText("选择地区");
                        break;
                    case 3:// 3区
                        item = (CityBean) msg.obj;
                        areaId = item.getIndexid();
                        tvQu.setText(item.getRegion_name());
                        break;
                    case 11:// 省
                        item = (CityBean) msg.obj;
                        provenceIdReceive = item.getIndexid();
                        tvShengReceive.setText(item.getRegion_name());
                        tvShiReceive.setText("选择城市");
                        tvQuReceive.setText("选择地区");
                        break;
                    case 12:// 2市
                        item = (CityBean) msg.obj;
                        cityIdReceive = item.getIndexid();
                        tvShiReceive.setText(item.getRegion_name());
                        tvQuReceive.setText("选择地区");
                        break;
                    case 13:// 3区
                        item = (CityBean) msg.obj;
                        areaIdReceive = item.getIndexid();
                        tvQuReceive.setText(item.getRegion_name());
                        break;
                    // arg1 0 clears the selection for whichever group the popup was last opened
                    // for. For example, type 12 falls in the 4–13 range and resets the recipient
                    // labels, while types 1–3 reset the sender labels. In both branches only the
                    // province id is blanked; the labels are what later checks read.
                    case 0:
                        if (popupWindow.getType() == 14) {
                            expresscompanyid = "";
                            tvCompany.setText("点击选择快递公司");
                        } else if (popupWindow.getType() < 14 && popupWindow.getType() > 3) {
                            provenceIdReceive = "";
                            tvShengReceive.setText("选择省份");
                            tvShiReceive.setText("选择城市");
                            tvQuReceive.setText("选择地区");
                        } else {
                            provenceId = "";
                            tvSheng.setText("选择省份");
                            tvShi.setText("选择城市");
                            tvQu.setText("选择地区");
                        }


                        break;

                }

                break;

            // arg2 comes from the dialog's two buttons: 1 just closes the screen; 2 opens the
            // order details with the saved order part and then closes.
            case 2098:
                switch (msg.arg2) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(mContext, ExpressDaiFaOrderDetailsActivity.class).putExtra("ordersnpart", ordersnpart));
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_express_dai_fa;
    }

    /**
     * Loads the stored user to get the unionid, then sets up the title bar, whose back button
     * closes the screen. The popup is built with this activity's handler, so its selections come
     * back as messages to handleMsg.
     */
    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("快递代发");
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
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Routes every bound click. Each picker sets the popup type before requesting data, because
     * the reply and the later selection are interpreted by that type.
     */
    @OnClick({R.id.btn_commit, R.id.tv_sheng, R.id.tv_shi, R.id.tv_qu, R.id.ll_select,
            R.id.tv_sheng_receive, R.id.tv_shi_receive, R.id.tv_qu_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.tv_sheng:
                popupWindow.setType(1);
                getSheng(1);
                break;
            case R.id.tv_shi:
                popupWindow.setType(2);
                getSheng(2);
                break;
            case R.id.tv_qu:
                popupWindow.setType(3);
                getSheng(3);
                break;
            case R.id.ll_select:
                popupWindow.setType(14);
                getExpressCompany();
                break;
            case R.id.tv_sheng_receive:
                popupWindow.setType(11);
                getShengReceive(11);
                break;
            case R.id.tv_shi_receive:
                popupWindow.setType(12);
                getShengReceive(12);
                break;
            case R.id.tv_qu_receive:
                popupWindow.setType(13);
                getShengReceive(13);
                break;

        }
    }

    private void getExpressCompany() {
        UserApi.postMethod(handler, mContext, 2089, null, null, Urls.GET_EXPRESS_COMPANY);

    }

    /**
     * Builds the region query for the sender side. Type 1 asks for top-level regions with indexid
     * "0"; types 2 and 3 use the parent's id and stop with a hint if the parent label is still a
     * placeholder.
     */
    private void getSheng(int type) {
        HashMap<String, String> map = new HashMap<>();
        switch (type) {
            case 1:
                map.put("indexid", "0");
                break;
            case 2:
                if ("选择省份".equals(tvSheng.getText().toString())) {
                    showMessage("请选择省");
                    return;
                }
                map.put("indexid", "" + provenceId);
                break;
            case 3:
                if ("选择城市".equals(tvShi.getText().toString())) {
                    showMessage("请选择市");
                    return;
                }
                map.put("indexid", "" + cityId);
                break;
        }
        // The region level is one less than the popup type. For example, tapping the city label
        // gives type 2, which sends region_type 1 along with the province id as indexid.
        int region_type = type - 1;
        map.put("region_type", "" + region_type);
        map.put("isservice", "1");
        UserApi.postMethod(handler, mContext, 2003, map, null, Urls.GET_PROVENCE);
    }

    /**
     * Recipient counterpart of getSheng. It uses types 11–13, the recipient ids, request code 2088
     * and isservice "0" instead of "1", and otherwise follows the same gating.
     */
    private void getShengReceive(int type) {
        HashMap<String, String> map = new HashMap<>();
        switch (type) {
            case 11:
                map.put("indexid", "0");
                break;
            case 12:
                if ("选择省份".equals(tvShengReceive.getText().toString())) {
                    showMessage("请选择省");
                    return;
                }
                map.put("indexid", "" + provenceIdReceive);
                break;
            case 13:
                if ("选择城市".equals(tvShiReceive.getText().toString())) {
                    showMessage("请选择市");
                    return;
                }
                map.put("indexid", "" + cityIdReceive);
                break;
        }
        // Subtracting 11 maps types 11/12/13 onto the same region_type values 0/1/2 that the
        // sender side sends.
        int region_type = type - 11;
        map.put("region_type", "" + region_type);
        map.put("isservice", "0");
        UserApi.postMethod(handler, mContext, 2088, map, null, Urls.GET_PROVENCE);
    }

    /**
     * Checks the fields in a fixed order and shows only the first problem it finds. Pickers are
     * tested against their placeholder labels and text fields for emptiness. Both phone numbers
     * must be exactly 11 characters long; the content itself is not checked.
     */
    private void commit() {
        if ("点击选择快递公司".equals(tvCompany.getText().toString())) {
            showMessage("请选择快递公司");
        } else if (StringUtil.isEmpty(editNameSend.getText().toString())) {
            showMessage("请输入寄件人的姓名");
        } else if (StringUtil.isEmpty(editPhoneSend.getText().toString())) {
            showMessage("请输入寄件人的电话");
        } else if (editPhoneSend.getText().toString().length() != 11) {
            showMessage("请输入正确的寄件人电话号码");
        } else if ("选择省份".equals(tvSheng.getText().toString())) {
            showMessage("请输入寄件人的省份");
        } else if ("选择城市".equals(tvShi.getText().toString())) {
            showMessage("请输入寄件人的城市");
        } else if ("选择地区".equals(tvQu.getText().toString())) {
            showMessage("请输入寄件人的地区");
        } else if (StringUtil.isEmpty(editAddressSend.getText().toString())) {
            showMessage("请输入寄件人的详细地址");
        } else if (StringUtil.isEmpty(editNameReceive.getText().toString())) {
            showMessage("请输入收件人的姓名");
        } else if (StringUtil.isEmpty(editPhoneReceive.getText().toString())) {
            showMessage("请输入收件人的电话");
        } else if (editPhoneReceive.getText().toString().length() != 11) {
            showMessage("请输入正确的收件人电话号码");
        } else if ("选择省份".equals(tvShengReceive.getText().toString())) {
            showMessage("请输入收件人的省份");
        } else if ("选择城市".equals(tvShiReceive.getText().toString())) {
            showMessage("请输入收件人的城市");
        } else if ("选择地区".equals(tvQuReceive.getText().toString())) {
            showMessage("请输入收件人的地区");
        } else if (StringUtil.isEmpty(editAddressReceive.getText().toString())) {
            showMessage("请输入收件人的详细地址");
        } else {
            // Each address is sent as a single string: province, city and district labels followed
            // by the detail text, with no separators. For example, labels "A", "B" and "C" with
            // detail "D" become "ABCD". The separate region ids are not sent; only the company id
            // goes out as an id.
            HashMap<String, String> map = new HashMap<>();
            map.put("source", "2");
            map.put("unionid", "" + unionid);
            map.put("openid", "");
            map.put("addresseename", editNameReceive.getText().toString());
            map.put("recipientphone", editPhoneReceive.getText().toString());
            map.put("recipientaddress", tvShengReceive.getText().toString() + tvShiReceive.getText().toString()
                    + tvQuReceive.getText().toString() + editAddressReceive.getText().toString());
            map.put("sendername", editNameSend.getText().toString());
            map.put("senderphone", editPhoneSend.getText().toString());
            map.put("senderaddress", tvSheng.getText().toString() + tvShi.getText().toString()
                    + tvQu.getText().toString() + editAddressSend.getText().toString());
            map.put("expresscompanyid", "" + expresscompanyid);
            // Submits under request code 2090, so the reply lands in handleMsg's 2090 branches for
            // success or error.
            UserApi.postMethod(handler, mContext, 2090, map, null, Urls.COMMIT_EXPRESS);

        }
    }
}
