/*
 * Lets the user pick a house address level by level (province, city, district, community,
 * building, unit, floor and room) and then posts it to the server as a new or edited house. Each
 * row tap sets the shared popup's level and asks UserApi for that level's options, passing the id
 * or text of the level above. Replies and choices both come back through handleMsg: list results
 * fill and show the popup, and a chosen CityBean is stored and every deeper row is reset to its
 * prompt. saveAddr posts only when no row still shows its prompt, and type picks the title, the
 * prefilled values and whether houseid is sent.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewHouseActivity extends AbsBaseActivity {
    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.tv_sheng)
    TextView tvSheng;
    @Bind(R.id.ll_provence)
    LinearLayout llProvence;
    @Bind(R.id.tv_shi)
    TextView tvShi;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.tv_qu)
    TextView tvQu;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.tv_shequ)
    TextView tvShequ;
    @Bind(R.id.ll_shequ)
    LinearLayout llShequ;
    @Bind(R.id.tv_hours)
    TextView tvHours;
    @Bind(R.id.ll_hours)
    LinearLayout llHours;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.ll_unit)
    LinearLayout llUnit;
    @Bind(R.id.tv_floor)
    TextView tvFloor;
    @Bind(R.id.ll_floor)
    LinearLayout llFloor;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.ll_room)
    LinearLayout llRoom;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Stays empty when no user is stored locally, and is still sent with the save request.
     */
    private String unionid = "";
    private UserBean user;
    /**
     * One popup is reused for every level; onViewClicked sets its level before each request, and
     * the levels 1 to 8 are the same values handleMsg switches on for a choice.
     */
    ChooseAreaPopupWindow popupWindow;
    /**
     * Scratch holder for the last CityBean chosen; each choice overwrites it.
     */
    private CityBean item;

    /**
     * These ids are sent as the parent id of the next level's lookup and again in the save
     * request; in edit mode they start from the HouseBean.
     */
    private String provenceId;//省id
    private String cityId;//市id
    private String areaId;//区id
    private String sheQuId;//社区id
    private String province;
    private String city;
    private String district;
    private String communityid;
    private String communityname;
    /**
     * Sent only when type is 1; adding sends an empty houseid.
     */
    private String houseid;
    /**
     * houseName, unit, floor and room are set when chosen, then overwritten from the row text in
     * saveAddr.
     */
    private String houseName;
    private String unit;
    private String room;
    private String isdefault;
    private String floor;
    private String districtname;
    private String cityName;
    private String provinceName;


    /**
     * Read from the addresswhat intent extra; any value other than 1 behaves as adding.
     */
    private int type;//0 添加地址 1 编辑地址

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // msg.what picks the group (8005 for a popup choice, plus the success and failure marks),
        // and arg1 then picks the level or the request code.
        switch (msg.what) {
            case 8005:
                // Each level stores its id or value and puts every deeper row back to its prompt.
                // saveAddr and the deeper lookups check for those prompts, so the user must pick
                // everything below a changed level again. Example: choosing a city (arg1 2) sets
                // cityId and resets district through room, while the province row keeps its value.
                switch (msg.arg1) {
                    case 1:
                        item = (CityBean) msg.obj;
                        provenceId = item.getIndexid();
                        tvSheng.setText(item.getRegion_name());
                        tvShi.setText("请选择您所在的城市");
                        tvQu.setText("请选择您所在的区(县)");
                        tvShequ.setText("请选择您所在的社区");
                        tvHours.setText("请选择您所在的楼栋号");
                        tvUnit.setText("请选择您所在的单元号");
                        tvFloor.setText("请选择您所在的楼层号");
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 2:
                        item = (CityBean) msg.obj;
                        cityId = item.getIndexid();
                        tvShi.setText(item.getRegion_name());
                        tvQu.setText("请选择您所在的区(县)");
                        tvShequ.setText("请选择您所在的社区");
                        tvHours.setText("请选择您所在的楼栋号");
                        tvUnit.setText("请选择您所在的单元号");
                        tvFloor.setText("请选择您所在的楼层号");
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 3:
                        item = (CityBean) msg.obj;
                        areaId = item.getIndexid();
                        tvQu.setText(item.getRegion_name());
                        tvShequ.setText("请选择您所在的社区");
                        tvHours.setText("请选择您所在的楼栋号");
                        tvUnit.setText("请选择您所在的单元号");
                        tvFloor.setText("请选择您所在的楼层号");
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 4:
                        item = (CityBean) msg.obj;
                        // From the community level down, values come from the community, building,
                        // unit, floor and room fields of CityBean rather than indexid and
                        // region_name.
                        sheQuId = item.getCommunityid();
                        tvShequ.setText(item.getCommunityname());
                        tvHours.setText("请选择您所在的楼栋号");
                        tvUnit.setText("请选择您所在的单元号");
                        tvFloor.setText("请选择您所在的楼层号");
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 5:
                        item = (CityBean) msg.obj;
                        // The building is kept in houseName and shown, but the later lookups read
                        // it back from tvHours, not from this field.
                        houseName = item.getLou();
                        tvHours.setText(item.getLou());
                        tvUnit.setText("请选择您所在的单元号");
                        tvFloor.setText("请选择您所在的楼层号");
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 6:
                        item = (CityBean) msg.obj;
                        unit = item.getUnit();
                        tvUnit.setText(item.getUnit());
                        tvFloor.setText("请选择您所在的楼层号");
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 7:
                        item = (CityBean) msg.obj;
                        floor = item.getFloor();
                        tvFloor.setText(item.getFloor());
                        tvRoom.setText("请选择您所在的门牌号");
                        break;
                    case 8:
                        item = (CityBean) msg.obj;
                        room = item.getRoom();
                        tvRoom.setText(item.getRoom());
                        break;
                }
                break;
            case 10001://消息成功标记
                // obj is only cast here; each list case reads getBdata as a list of string maps
                // and converts it into CityBeans.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2003://获取省市区
                        // Provinces, cities and districts all reply under 2003, so one case serves
                        // all three levels; which level the popup fills was set before the
                        // request.
                        List<CityBean> list = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CityBean.class);
                        popupWindow.setData(list);
                        // llProvence only serves as the anchor view; with CENTER gravity and zero
                        // offsets the popup is centred whichever row was tapped.
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER,
                                0, 0);
                        break;
                    case 2004://获取社区
                        List<CityBean> listBean = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CityBean.class);
                        popupWindow.setData(listBean);
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER,
                                0, 0);
                        break;
                    case 2044://获取楼
                        List<CityBean> listBeanLou = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CityBean.class);
                        popupWindow.setData(listBeanLou);
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER,
                                0, 0);
                        break;
                    // 2043 is saveAddr's request code: success re-enables the button, reports an
                    // edit or an add according to type, and closes the screen.
                    case 2043:
                        btnSave.setClickable(true);
                        if (type == 1) {
                            ToastUtil.show("编辑房产成功");
                        } else {
                            ToastUtil.show("添加房产成功");
                        }
                        this.finish();
                        break;
                    case 2045://获取单元号
                        List<CityBean> listBeanUnit = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CityBean.class);
                        popupWindow.setData(listBeanUnit);
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER,
                                0, 0);
                        break;
                    case 2046://获取楼层号
                        List<CityBean> listBeanFloor = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CityBean.class);
                        popupWindow.setData(listBeanFloor);
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER,
                                0, 0);
                        break;
                    case 2047://获取门牌号
                        List<CityBean> listBeanRoom = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CityBean.class);
                        popupWindow.setData(listBeanRoom);
                        popupWindow.showAtLocation(llProvence, Gravity.CENTER,
                                0, 0);
                        break;
                }
                break;
            case 10003://消息失败标记
                switch (msg.arg1) {
                    case 2043:
                        // The button is re-enabled on failure too, so the user can retry after the
                        // server's message is shown.
                        btnSave.setClickable(true);
                        if (msg.obj != null) {
                            ToastUtil.show(msg.obj.toString());
                        }
                        break;
                    case 1070:
                        // Only shows the failure text when the message carries one.
                        if (msg.obj != null) {
                            ToastUtil.show(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_new_hourse;
    }

    @Override
    protected void onInitView() {
        // Reads the stored user from the local database; with none, unionid stays empty.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // Falls back to 0, adding, when the extra is missing.
        type = getIntent().getIntExtra("addresswhat", 0);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                AddNewHouseActivity.this.finish();
            }
        });
        topTitle.setBgColor(1);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setRight2ButtonVisibility(View.GONE);
        if (type == 1) {
            topTitle.setTitle("编辑房产");
        } else {
            topTitle.setTitle("添加房产");
        }
        // Built once here and reused; onViewClicked calls setType on it for every row tap, so it
        // must exist before the first tap.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
        setdata();
    }

    /**
     * Only in edit mode: fills every row from the HouseBean extra, using an empty string for a
     * missing value, and copies the ids. Lookups and the save can then run without picking each
     * level again. Without the extra, nothing is filled.
     */
    private void setdata() {
        if (type == 1) {
            HouseBean tag = (HouseBean) getIntent().getSerializableExtra("HouseBean");
            if (tag != null) {
                tvSheng.setText((tag.getProvincename()) != null ? tag.getProvincename() : "");
                tvShi.setText((tag.getCityname()) != null ? tag.getCityname() : "");
                tvQu.setText((tag.getDistrictname()) != null ? tag.getDistrictname() : "");
                tvShequ.setText((tag.getCommunityname()) != null ? tag.getCommunityname() : "");
                tvHours.setText((tag.getHouse()) != null ? tag.getHouse() : "");
                tvUnit.setText((tag.getUnit()) != null ? tag.getUnit() : "");
                tvFloor.setText((tag.getFloor()) != null ? tag.getFloor() : "");
                tvRoom.setText((tag.getRoom()) != null ? tag.getRoom() : "");
                // Appending an empty string turns each id into text whatever its type.
                houseid = tag.getHouseid() + "";
                provenceId = tag.getProvince() + "";
                cityId = tag.getCity() + "";
                areaId = tag.getDistrict() + "";
                sheQuId = tag.getCommunityid() + "";
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields and the @OnClick method are connected here, after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_provence, R.id.ll_city, R.id.ll_area, R.id.ll_shequ, R.id.btn_save
            , R.id.ll_hours, R.id.ll_unit, R.id.ll_floor, R.id.ll_room})
    public void onViewClicked(View view) {
        // The three region rows share getSheng and the other rows each have their own lookup;
        // every branch sets the popup level first so the reply can be matched to its level.
        switch (view.getId()) {
            case R.id.ll_provence://获取省
                popupWindow.setType(1);
                getSheng(1);
                break;
            case R.id.ll_city://获取市
                popupWindow.setType(2);
                getSheng(2);
                break;
            case R.id.ll_area://获取区
                popupWindow.setType(3);
                getSheng(3);
                break;
            case R.id.ll_shequ://获取社区
                popupWindow.setType(4);
                getCommunity();
                break;
            case R.id.btn_save://保存
                saveAddr();
                break;
            case R.id.ll_hours://获取楼
                popupWindow.setType(5);
                getHouse();
                break;
            case R.id.ll_unit://获取单元号
                popupWindow.setType(6);
                getUnit();
                break;
            case R.id.ll_floor://获取楼层
                popupWindow.setType(7);
                getFloor();
                break;
            case R.id.ll_room://获取门牌号
                popupWindow.setType(8);
                getRoom();
                break;
        }
    }

    /**
     * 保存地址
     */
    private void saveAddr() {
        // Checks rows from province down and stops at the first that still shows its prompt,
        // naming it to the user. Values that pass are taken from the screen text, so in edit mode
        // the prefilled names are sent as they are.
        if ("请选择您所在的省份".equals(tvSheng.getText().toString())) {
            showMessage("请选择您所在的省份");
            return;
        }
        provinceName = tvSheng.getText().toString();
        if ("请选择您所在的城市".equals(tvShi.getText().toString())) {
            showMessage("请选择您所在的城市");
            return;
        }
        cityName = tvShi.getText().toString();
        if ("请选择您所在的区(县)".equals(tvQu.getText().toString())) {
            showMessage("请选择您所在的区(县)");
            return;
        }
        districtname = tvQu.getText().toString();
        if ("请选择您所在的社区".equals(tvShequ.getText().toString())) {
            showMessage("请选择您所在的社区");
            return;
        }
        communityname = tvShequ.getText().toString();
        if ("请选择您所在的楼栋号".equals(tvHours.getText().toString())) {
            showMessage("请选择您所在的楼栋号");
            return;
        }
        houseName = tvHours.getText().toString();
        if ("请选择您所在的单元号".equals(tvUnit.getText().toString())) {
            showMessage("请选择您所在的单元号");
            return;
        }
        unit = tvUnit.getText().toString();
        if ("请选择您所在的楼层号".equals(tvFloor.getText().toString())) {
            showMessage("请选择您所在的楼层号");
            return;
        }
        floor = tvFloor.getText().toString();
        if ("请选择您所在的门牌号".equals(tvRoom.getText().toString())) {
            showMessage("请选择您所在的门牌号");
            return;
        }
        room = tvRoom.getText().toString();
        // Raw map of string values: ids come from choices or the HouseBean, names from the row
        // text.
        Map params = new HashMap();
        params.put("unionid", unionid + "");
        params.put("province", provenceId);
        params.put("city", cityId);
        params.put("district", areaId);
        params.put("provincename", provinceName);
        params.put("cityname", cityName);
        params.put("districtname", districtname);
        params.put("communityid", sheQuId);
        params.put("communityname", communityname);
        params.put("lou", houseName);
        params.put("unit", unit);
        params.put("floor", floor);
        params.put("room", room);
        if (type == 1) {
            params.put("houseid", houseid + "");
        } else {
            params.put("houseid", "");
        }
        // Disabled until the 2043 reply, success or failure, so the house is not submitted twice
        // while a request is pending.
        btnSave.setClickable(false);
        UserApi.postMethod(handler, mContext, 2043, params, null, Urls.UPDATE_MY_HOUSE);

    }

    /**
     * 获取省、市、区
     */
    private void getSheng(int type) {
        // The parameter type hides the field type, so the decrement below changes only this local
        // and the add or edit mode is unaffected.
        Map params = new HashMap();
        // Provinces use the fixed parent indexid 0. Cities and districts use the id chosen one
        // level up, and no request is made while that level still shows its prompt.
        switch (type) {
            case 1:
                params.put("indexid", "0");
                break;
            case 2:
                if ("请选择您所在的省份".equals(tvSheng.getText().toString())) {
                    showMessage("请选择您所在的省份");
                    return;
                }
                params.put("indexid", provenceId + "");
                break;
            case 3:
                if ("请选择您所在的城市".equals(tvShi.getText().toString())) {
                    showMessage("请选择您所在的城市");
                    return;
                }
                params.put("indexid", cityId + "");
                break;
        }
        // Turns the level into region_type: province 1 gives 0, city 2 gives 1, district 3 gives
        // 2. Example: tapping the city row sends indexid = provenceId with region_type 1.
        type = type - 1;
        params.put("region_type", type + "");
        params.put("isservice", "1");
        // All three levels share request code 2003, so their replies arrive in the same handleMsg
        // case.
        UserApi.postMethod(handler, mContext, 2003, params, null, Urls.GET_PROVENCE);

    }

    /**
     * 获取社区
     */
    private void getCommunity() {
        Map params = new HashMap();
        // As in every lookup here, the guard reads the row text above, not the stored id.
        if ("请选择您所在的区(县)".equals(tvQu.getText().toString())) {
            showMessage("请选择您所在的区(县)");
            return;
        }
        params.put("indexid", areaId + "");
        params.put("isservice", "1");
        UserApi.postMethod(handler, mContext, 2004, params, null, Urls.Get_COMMUNITY);
    }

    /**
     * 获取楼号
     */
    private void getHouse() {
        Map params = new HashMap();
        if ("请选择您所在的社区".equals(tvShequ.getText().toString())) {
            showMessage("请选择您所在的社区");
            return;
        }
        params.put("communityid", sheQuId + "");
        UserApi.postMethod(handler, mContext, 2044, params, null, Urls.Get_LOU);
    }

    /**
     * 获取单元号
     */
    private void getUnit() {
        Map params = new HashMap();
        if ("请选择您所在的楼栋号".equals(tvHours.getText().toString())) {
            showMessage("请选择您所在的楼栋号");
            return;
        }
        // The building is sent as its displayed text along with the community id.
        params.put("communityid", sheQuId + "");
        params.put("lou", tvHours.getText().toString() + "");
        UserApi.postMethod(handler, mContext, 2045, params, null, Urls.GET_UNIT);
    }

    /**
     * 获取楼层
     */
    private void getFloor() {
        Map params = new HashMap();
        if ("请选择您所在的单元号".equals(tvUnit.getText().toString())) {
            showMessage("请选择您所在的单元号");
            return;
        }
        // Each deeper lookup sends the whole chain above it: the community id plus the building
        // and unit texts.
        params.put("communityid", sheQuId + "");
        params.put("lou", tvHours.getText().toString() + "");
        params.put("unit", tvUnit.getText().toString() + "");
        UserApi.postMethod(handler, mContext, 2046, params, null, Urls.Get_FLOOR);
    }

    /**
     * 获取门牌号
     */
    private void getRoom() {
        Map params = new HashMap();
        if ("请选择您所在的楼层号".equals(tvFloor.getText().toString())) {
            showMessage("请选择您所在的楼层号");
            return;
        }
        params.put("communityid", sheQuId + "");
        params.put("lou", tvHours.getText().toString() + "");
        params.put("unit", tvUnit.getText().toString() + "");
        params.put("floor", tvFloor.getText().toString() + "");
        // Sends the community id with the building, unit and floor texts; the reply comes back
        // under 2047 and is shown as rooms in the popup.
        UserApi.postMethod(handler, mContext, 2047, params, null, Urls.GET_ROOM);
    }
}
