/*
 * Collects a recipient name, phone number, a four-level region (province, city, district,
 * community) and a street address, then posts them in one request that adds a new address or edits
 * an existing one. The intent extra "addresswhat" picks the mode: 1 preloads an AddressBean and
 * keeps its ids, and any other value starts empty. Tapping a region row sets the level on
 * ChooseAreaPopupWindow and requests that level's list. handleMsg fills and shows the popup when
 * the reply arrives, and stores the id and label of the entry picked. Each region label holds
 * either a chosen name or a fixed prompt string, and getSheng, getCommunity and saveAddr test for
 * that prompt text to block a step whose parent level has not been picked.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AddressBean;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewArddessActivity extends AbsBaseActivity {

    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.tv_sheng)
    TextView tvSheng;
    @Bind(R.id.tv_shi)
    TextView tvShi;
    @Bind(R.id.tv_qu)
    TextView tvQu;
    @Bind(R.id.tv_shequ)
    TextView tvShequ;
    @Bind(R.id.ll_provence)
    LinearLayout llProvence;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.ll_shequ)
    LinearLayout llShequ;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.iv_choose)
    ImageView ivChoose;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.eidt_phone)
    EditText eidtPhone;

    ChooseAreaPopupWindow popupWindow;

    @Bind(R.id.ll_set_default)
    LinearLayout llSetDefault;
    /**
     * Sent as the owner of the address. It stays empty when no user row is stored.
     */
    private String unionid = "";

    /**
     * Region ids kept as strings, ready for the request map. In edit mode they start from the
     * AddressBean; otherwise they stay null until a popup pick sets them.
     */
    private String provenceId, cityId, areaId, sheQuId, addressId;
    private String provinceName, cityName, districtname, communityname;
    /**
     * Default flag held as "0" or "1". The iv_choose tap toggles it.
     */
    private String isdefault = "0";

    private UserBean user;

    /**
     * 1 means edit an existing address. Any other value, including the default 0 when the extra is
     * absent, means add.
     */
    private int type;
    /**
     * Last CityBean picked, reused by every level of the 8005 branch.
     */
    private CityBean item;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_new_arddess;
    }

    /**
     * Dispatches on what, then on arg1. arg1 is matched against the request codes this class
     * passes to UserApi.postMethod: 2003 for province, city and district lists, 2004 for
     * communities, and 1069 for the save.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // 10001 carries a NewsResponse whose bdata is a list of maps. These are converted to
            // CityBean before the popup receives them.
            case 10001:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2003:
                        List<CityBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CityBean.class);
                        popupWindow.setData(list);
                        // The popup is centered with zero offsets, and llProvence only supplies
                        // the window, so the position is the same whichever row was tapped.
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER, 0, 0);
                        break;
                    case 2004:
                        List<CityBean> beanLists = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CityBean.class);
                        popupWindow.setData(beanLists);
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER, 0, 0);
                        break;
                    case 1069:
                        // Re-enables the button that saveAddr disabled before the request.
                        btnSave.setClickable(true);
                        if (type == 1) {
                            ToastUtil.show("编辑地址成功");
                        } else {
                            ToastUtil.show("添加地址成功");
                        }
                        finish();
                        break;
                }
                break;
            // 10003 is the failure path. obj, when present, is shown as the error text.
            case 10003:
                switch (msg.arg1){
                    case 1069:
                        // A failed save must re-enable btnSave, or the user could not retry.
                        btnSave.setClickable(true);
                        if (msg.obj!=null){
                            ToastUtil.show(msg.obj.toString());
                        }
                        break;
                    case 1070:
                        if (msg.obj!=null){
                            ToastUtil.show(msg.obj.toString());
                        }
                        break;
                    default:
                        break;
                }
                break;
            // 8005 carries a picked CityBean. arg1 is the level from 1 to 4, the same numbers
            // given to popupWindow.setType.
            case 8005:
                switch (msg.arg1) {
                    case 1:
                        item = (CityBean) msg.obj;
                        provenceId = item.getIndexid();
                        tvSheng.setText(item.getRegion_name());
                        // The lower labels go back to their prompts, so the checks in getSheng,
                        // getCommunity and saveAddr require city, district and community to be
                        // picked again under the new province.
                        tvShi.setText("请选择您所在的城市");
                        tvQu.setText("请选择您所在的区(县)");
                        tvShequ.setText("请选择您所在的社区");

                        break;
                    case 2:
                        item = (CityBean) msg.obj;
                        cityId = item.getIndexid();
                        tvShi.setText(item.getRegion_name());
                        tvQu.setText("请选择您所在的区(县)");
                        tvShequ.setText("请选择您所在的社区");

                        break;
                    case 3:
                        item = (CityBean) msg.obj;
                        areaId = item.getIndexid();
                        tvQu.setText(item.getRegion_name());
                        tvShequ.setText("请选择您所在的社区");

                        break;
                    case 4:
                        item = (CityBean) msg.obj;
                        // Communities use communityid and communityname rather than indexid and
                        // region_name.
                        sheQuId = item.getCommunityid();
                        tvShequ.setText(item.getCommunityname());
                        break;
                }

                break;
        }
    }

    @Override
    protected void onInitView() {

        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // The mode must be known before the title and the default row are set below and before
        // setdata runs.
        type = getIntent().getIntExtra("addresswhat", 0);

        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(2);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setRight2ButtonVisibility(View.GONE);

        if (type == 1) {
            topTitle.setTitle("编辑地址");
            // With the default row hidden in edit mode, isdefault keeps the value loaded from the
            // AddressBean.
            llSetDefault.setVisibility(View.GONE);
        } else {
            topTitle.setTitle("添加地址");
            llSetDefault.setVisibility(View.VISIBLE);
        }
        // The popup receives this activity's handler, and the 8005 pick messages are handled in
        // handleMsg.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
        setdata();

    }

    /**
     * Runs only in edit mode. It copies the AddressBean into the inputs and labels and keeps its
     * ids for the request. Null values become empty strings, except communityid and isdefault,
     * which fall back to "0". Ids are turned into strings by concatenating them with "".
     */
    private void setdata() {
        if (type == 1) {

            AddressBean tag = (AddressBean) getIntent().getSerializableExtra("AddressBean");
            // If the extra is missing, the fields stay empty even though type is still 1.
            if (tag != null) {
                editName.setText(tag.getConsignee() != null ? tag.getConsignee() : "");
                eidtPhone.setText(tag.getMobile() != null ? tag.getMobile() : "");
                editAddress.setText(tag.getAddress() != null ? tag.getAddress() : "");

                tvSheng.setText(tag.getProvincename() != null ? tag.getProvincename() : "");
                tvShi.setText(tag.getCityname() != null ? tag.getCityname() : "");
                tvQu.setText(tag.getDistrictname() != null ? tag.getDistrictname() : "");
                tvShequ.setText(tag.getCommunityname() != null ? tag.getCommunityname() : "");

                addressId = tag.getAddressid();
                provenceId = tag.getProvince() != null ? "" + tag.getProvince() : "";
                provinceName = tag.getProvincename() != null ? tag.getProvincename() : "";
                cityId = tag.getCity() != null ? "" + tag.getCity() : "";
                cityName = tag.getCityname() != null ? tag.getCityname() : "";
                areaId = tag.getDistrict() != null ? "" + tag.getDistrict() : "";
                districtname = tag.getDistrictname() != null ? tag.getDistrictname() : "";
                sheQuId = tag.getCommunityid() != null ? tag.getCommunityid() : "0";
                isdefault = tag.getIsdefault() != null ? tag.getIsdefault() : "0";

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the bound fields are null before then.
        ButterKnife.bind(this);
    }


    /**
     * For region rows 1 to 4, the popup level is set before the list is requested, so it is
     * already in place when the reply reaches handleMsg.
     */
    @OnClick({R.id.ll_provence, R.id.ll_city, R.id.ll_area, R.id.ll_shequ, R.id.iv_choose, R.id.ll_set_default, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_provence:
                popupWindow.setType(1);
                getSheng(1);
                break;
            case R.id.ll_city:
                popupWindow.setType(2);
                getSheng(2);
                break;
            case R.id.ll_area:
                popupWindow.setType(3);
                getSheng(3);
                break;
            case R.id.ll_shequ:
                popupWindow.setType(4);
                getCommunity();
                break;
            case R.id.iv_choose:
                // Any value other than "0" counts as set. The toggle turns "0" into "1" and
                // anything else into "0", and the icon follows the new value.
                if ("0".equals(isdefault)) {
                    isdefault = "1";
                    ivChoose.setImageResource(R.drawable.choose_area_yea);
                } else {
                    isdefault = "0";
                    ivChoose.setImageResource(R.drawable.choose_area_no);
                }

                break;
            case R.id.btn_save:
                String communityname = tvShequ.getText().toString();
                // If the community label still shows its prompt, no community was picked. saveAddr
                // repeats this check along with the others.
                if ("请选择您所在的社区".equals(communityname)) {
                    showMessage("请选择您所在的社区");
                } else {
                    saveAddr();
                }

                break;
        }
    }

    // 保存地址
    private void saveAddr() {
        // Validates in screen order and stops at the first problem with a message. The order is
        // name, then phone (empty first, then StringUtil.isMobile), then each region label against
        // its prompt, then the street address. Region names are read back from the labels, so the
        // request sends exactly what the user sees.
        String consignee = editName.getText().toString();
        if (StringUtil.isNullOrEmpty(consignee)) {
            ToastUtil.show("请输入收货人姓名");
            return;
        }
        String mobile = eidtPhone.getText().toString();
        if (StringUtil.isNullOrEmpty(mobile)) {
            ToastUtil.show("请输入手机号");
            return;
        } else if (!StringUtil.isMobile(mobile)) {

            ToastUtil.show("请输入正确的手机号");
            return;
        }

        String provencename_s = tvSheng.getText().toString();
        if ("请选择您所在的省份".equals(provencename_s)) {
            showMessage("请选择您所在的省份");
            return;
        } else {
            provinceName = tvSheng.getText().toString();
        }
        String cityname_s = tvShi.getText().toString();
        if ("请选择您所在的城市".equals(cityname_s)) {
            showMessage("请选择您所在的城市");
            return;
        } else {
            cityName = tvShi.getText().toString();
        }
        String districtname_s = tvQu.getText().toString();
        if ("请选择您所在的区(县)".equals(districtname_s)) {
            showMessage("请选择您所在的区(县)");
            return;
        } else {
            districtname = tvQu.getText().toString();
        }

        String communityname_s = tvShequ.getText().toString();
        if ("请选择您所在的社区".equals(communityname_s)) {
            showMessage("请选择您所在的社区");
            return;
        } else {
            communityname = tvShequ.getText().toString();
        }
        String address_s = editAddress.getText().toString();
        if (StringUtil.isNullOrEmpty(address_s)) {
            ToastUtil.show("请填写详细地址");
            return;
        }

        // Both modes post the same keys to Urls.UPDATE_MY_ADDR. Only addressid differs: empty for
        // add, the stored id for edit.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("unionid", unionid + "");
        dataMap.put("consignee", editName.getText().toString() + "");// 姓名
        dataMap.put("province", provenceId);// 省ID
        dataMap.put("city", cityId); // 市ID
        dataMap.put("district", areaId);// 区ID
        dataMap.put("provincename", provinceName);// 省名称
        dataMap.put("cityname", cityName); // 市名称
        dataMap.put("districtname", districtname);// 区名称
        dataMap.put("communityid", sheQuId);// 社区ID
        dataMap.put("communityname", communityname);// 社区名称
        dataMap.put("address", address_s); // 详细地址
        dataMap.put("mobile", mobile + "");// 手机号

        dataMap.put("isdefault", isdefault + "");// 是否默认


        if (type == 1) {
            dataMap.put("addressid", addressId + "");// AddressID
        } else {
            dataMap.put("addressid", "");// AddressID

        }
        // Stays unclickable until handleMsg sees the 1069 result, success or failure, which
        // prevents duplicate submissions.
        btnSave.setClickable(false);

        UserApi.postMethod(handler, mContext, 1069, dataMap, null, Urls.UPDATE_MY_ADDR);

    }


    // 获取省、市、区列表
    private void getSheng(int type) {
        // Builds the region-list query, where indexid is the parent id and region_type is the
        // level minus one. For example, type 1 sends indexid "0" and region_type "0", type 2 sends
        // provenceId and "1", and type 3 sends cityId and "2". Every level uses request code 2003.
        HashMap<String, String> map = new HashMap<String, String>();
        switch (type) {
            case 1:
                map.put("indexid", "0");
                break;
            case 2:
                String provencename = tvSheng.getText().toString();
                // Returns before any request while the parent label still shows its prompt.
                if ("请选择您所在的省份".equals(provencename)) {
                    showMessage("请选择您所在的省份");
                    return;
                }
                map.put("indexid", provenceId + "");
                break;
            case 3:

                String cityname = tvShi.getText().toString();
                if ("请选择您所在的城市".equals(cityname)) {
                    showMessage("请选择您所在的城市");
                    return;
                }
                map.put("indexid", cityId + "");
                break;
        }

        map.put("region_type", (type - 1) + "");
        map.put("isservice", "0");
        UserApi.postMethod(handler, mContext, 2003, map, null, Urls.GET_PROVENCE);
    }

    // 获取社区
    private void getCommunity() {
        // Lists communities by district id under request code 2004. The request is skipped while
        // the district label still shows its prompt.
        HashMap<String, String> map = new HashMap<String, String>();

        String districtname_s = tvQu.getText().toString();
        if ("请选择您所在的区(县)".equals(districtname_s)) {
            showMessage("请选择您所在的区(县)");
            return;
        }
        map.put("indexid", areaId + "");
        map.put("isservice", "0");
        UserApi.postMethod(handler, mContext, 2004, map, null, Urls.Get_COMMUNITY);

    }
}
