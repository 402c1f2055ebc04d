/*
 * Lets the user pick a province, city, district and community in turn, then saves the chosen
 * community for the stored user. Each row tap requests the options of its level from the server,
 * using the id picked one level up, under code 2003 for regions or 2004 for communities. The reply
 * reaches handleMsg, which fills and shows one shared ChooseAreaPopupWindow. The popup's pick
 * returns as message 8005, with the level in arg1 and the bean in obj. Confirming posts the choice
 * under code 2082; on success the local user record is updated and finish reports the result to
 * TabsActivity.
 */
package com.melladex.ydlife.ui.area;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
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
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.TabsActivity;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：选择社区
 */
public class SelectAreaActivity extends AbsBaseActivity {

    @Bind(R.id.mytitleview)
    MyTitleView mMyTitleView;

    @Bind(R.id.ll_sheng)
    LinearLayout llSheng;

    @Bind(R.id.ll_shi)
    LinearLayout llShi;

    @Bind(R.id.ll_qu)
    LinearLayout llQu;

    @Bind(R.id.ll_shequ)
    LinearLayout llShequ;

    @Bind(R.id.tv_sheng)
    TextView tvSheng;

    @Bind(R.id.tv_shi)
    TextView tvShi;

    @Bind(R.id.tv_qu)
    TextView tvQu;

    @Bind(R.id.tv_shequ)
    TextView tvShequ;

    @Bind(R.id.ll_sure)
    LinearLayout llSure;

    private ChooseAreaPopupWindow popupWindow;

    private List<CityBean> provenceList = new ArrayList<>();
    private List<CityBean> sheQuList = new ArrayList<>();
    /**
     * provenceId, cityId and areaId keep the indexid of the last pick at each level and are sent
     * as the parent id of the next level's request; sheQuId starts as an empty string.
     */
    private String provenceId;
    private String areaId;
    private CityBean item;
    private String cityId;
    private String sheQuId = "";

    private UserBean user;
    /**
     * Set to true only after the server accepts the community update; finish passes it on.
     */
    private boolean isBind;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        // The user is read once here. The 2082 success path changes and saves this same object,
        // and the confirm request reads its unionid.
        user = new UserDBUtils(mContext).getDbUserData();
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("选择社区");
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
        // One popup serves all four levels. It posts picks to this activity's handler, and setType
        // before each request tells it which level it is showing.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
    }


    @Override
    protected void handleMsg(Message msg) throws Exception {
        // 10001 marks a successful reply and 10003 a failed one. arg1 carries the request code
        // given to UserApi.postMethod, so each reply is matched to its request.
        switch (msg.what) {
            // 请求成功
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2003:
                        hideProgress();
                        // Bdata is a list of maps converted into CityBean objects. llSheng only
                        // supplies the window for showAtLocation, and the popup is centred.
                        List<CityBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CityBean.class);
                        popupWindow.setData(list);
                        popupWindow.showAtLocation(llSheng, Gravity.CENTER, 0, 0);
                        break;
                    case 2004:
                        hideProgress();
                        List<CityBean> listBean = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CityBean.class);
                        popupWindow.setData(listBean);
                        popupWindow.showAtLocation(llSheng, Gravity.CENTER, 0, 0);
                        break;
                    case 2082:
                        hideProgress();
                        // The community id and name come from the current selection, not from the
                        // response. The user is saved and isBind set before finish, so the message
                        // sent from finish already carries true.
                        user.setCommunityid(sheQuId);
                        user.setCommunityname(tvShequ.getText().toString());
                        UserDBUtils dbUtils = new UserDBUtils(mContext);
                        dbUtils.userCreateUpdate(false, user,true);
                        isBind = true;
                        finish();
                        break;
                }
                break;
            // 请求失败
            case 10003:
                switch (msg.arg1) {
                    case 2003:
                        // Each failure hides the progress shown before its request and shows the
                        // error text when one is supplied.
                        hideProgress();
                        if (msg.obj != null)
                            showMessage(msg.obj.toString());
                        break;
                    case 2004:
                        hideProgress();
                        if (msg.obj != null)
                            showMessage(msg.obj.toString());
                        break;
                    case 2082:
                        hideProgress();
                        if (msg.obj != null)
                            showMessage(msg.obj.toString());
                        break;
                }
                break;

            // 弹窗中选择了地区
            case 8005:
                // arg1 0 resets all four labels to the placeholder. arg1 1 to 4 stores the picked
                // id for that level and resets every label below it; for example, a new city (2)
                // resets district and community, so confirm makes the user pick them again. Levels
                // 1 to 3 read indexid and region_name, while level 4 reads communityid and
                // communityname.
                switch (msg.arg1) {
                    case 0:
                        provenceId = "";
                        tvSheng.setText("点击选择");
                        tvShi.setText("点击选择");
                        tvQu.setText("点击选择");
                        tvShequ.setText("点击选择");
                        break;
                    case 1:
                        item = (CityBean) msg.obj;
                        provenceId = item.getIndexid();
                        tvSheng.setText(item.getRegion_name());
                        tvShi.setText("点击选择");
                        tvQu.setText("点击选择");
                        tvShequ.setText("点击选择");
                        break;
                    case 2:
                        item = (CityBean) msg.obj;
                        cityId = item.getIndexid();
                        tvShi.setText(item.getRegion_name());
                        tvQu.setText("点击选择");
                        tvShequ.setText("点击选择");
                        break;
                    case 3:
                        item = (CityBean) msg.obj;
                        areaId = item.getIndexid();
                        tvQu.setText(item.getRegion_name());
                        tvShequ.setText("点击选择");
                        break;
                    case 4:
                        item = (CityBean) msg.obj;
                        sheQuId = item.getCommunityid();
                        tvShequ.setText(item.getCommunityname());
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.ll_sheng, R.id.ll_shi, R.id.ll_qu, R.id.ll_shequ, R.id.ll_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sheng:
                popupWindow.setType(1);
                getSheng(1);
                break;
            case R.id.ll_shi:
                popupWindow.setType(2);
                getSheng(2);
                break;
            case R.id.ll_qu:
                popupWindow.setType(3);
                getSheng(3);
                break;
            case R.id.ll_shequ:
                popupWindow.setType(4);
                getCommunity();
                break;
            case R.id.ll_sure:
                // The placeholder text is the only record that a level is still unchosen. The
                // checks run top down and stop at the first missing level with its own message.
                if ("点击选择".equals(tvSheng.getText().toString())){
                    showMessage("请选择省");
                    return;
                }
                if ("点击选择".equals(tvShi.getText().toString())){
                    showMessage("请选择市");
                    return;
                }
                if ("点击选择".equals(tvQu.getText().toString())){
                    showMessage("请选择区");
                    return;
                }
                if (tvShequ.getText().toString().equals("点击选择")){
                    showMessage("请选择社区");
                    return;
                }
                showProgress("");
                // Only the community is sent by id; province, city and district are sent as their
                // display names.
                HashMap map = new HashMap<>();
                map.put("communityid",sheQuId);
                map.put("province",tvSheng.getText().toString());
                map.put("city",tvShi.getText().toString());
                map.put("district",tvQu.getText().toString());
                map.put("unionid",user.getUnionid());
                UserApi.postMethod(handler, mContext, 2082, map,
                        null, Urls.UPDATE_COMMUNITY);
                break;
            default:
                break;
        }
    }

    /**
     * A community list needs a chosen district: the request sends areaId as indexid and isservice
     * 1, and its reply arrives under code 2004.
     */
    private void getCommunity() {
        HashMap map = new HashMap<>();
        if ("点击选择".equals(tvQu.getText().toString())){
            showMessage("请选择区");
        }else {
            map.put("indexid",""+areaId);
            map.put("isservice","1");
            showProgress("");
            UserApi.postMethod(handler, mContext, 2004, map,
                    null, Urls.Get_COMMUNITY);
        }
    }


    /**
     * type matches the popup level. Type 1 asks for top-level regions with parent indexid "0";
     * types 2 and 3 send the province or city id and refuse until the level above is picked.
     * region_type is type minus one, so tapping llQu (type 3) sends region_type 2 with cityId as
     * parent. All three reply under code 2003.
     */
    private void getSheng(int type) {
        HashMap map = new HashMap<>();
        switch (type){
            case 1:
                map.put("indexid","0");
                break;
            case 2:
                if ("点击选择".equals(tvSheng.getText().toString())){
                    showMessage("请选择省");
                    return;
                }
                map.put("indexid",""+provenceId);
                break;
            case 3:
                if ("点击选择".equals(tvShi.getText().toString())){
                    showMessage("请选择市");
                    return;
                }
                map.put("indexid",""+cityId);
                break;
            default:
                break;
        }
        int region_type = type - 1;
        map.put("region_type",""+region_type);
        map.put("isservice","1");
        showProgress("");
        UserApi.postMethod(handler, mContext, 2003, map,
                null, Urls.GET_PROVENCE);
    }

    @Override
    public void finish() {
        // Sends message 2138 with isBind as obj to TabsActivity's static handler whenever the
        // activity closes, whether through the title's back button or after a successful save.
        // Nothing is sent if that handler is null.
        if (TabsActivity._handler != null) {
            Message message = TabsActivity._handler.obtainMessage(2138, isBind);
            message.sendToTarget();
        }
        super.finish();
    }
}
