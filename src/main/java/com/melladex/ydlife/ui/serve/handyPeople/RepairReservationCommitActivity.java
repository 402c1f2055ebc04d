/*
 * Drives the repair booking form: it loads the user's first address and the service categories for
 * the goods id passed in the intent, lets the user pick one category, a time and an address, and
 * posts the booking. Requests go out through UserApi.postMethod with request codes 1068, 2104 and
 * 2105. Their replies come back to handleMsg keyed by msg.arg1, which fills addressBean,
 * addressid, txtList and tvTime. An address chosen elsewhere arrives through the static handler_
 * as message 1061, and a time picked in SelectRepairTimeActivity comes back through
 * onActivityResult.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AddressBean;
import com.melladex.ydlife.model.DateListBean;
import com.melladex.ydlife.model.MaintainOrderInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.TextBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.MaintainTextAdapter;
import com.melladex.ydlife.ui.myinfo.MyAddrActivity;
import com.melladex.ydlife.ui.myinfo.MyReservationActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修预约
 */
public class RepairReservationCommitActivity extends AbsBaseActivity {

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @Bind(R.id.iv_choose)
    ImageView ivChoose;
    @Bind(R.id.lay_choose)
    RelativeLayout layChoose;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_is_def)
    TextView tvIsDef;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_default)
    ImageView ivDefault;
    @Bind(R.id.ll_set_default)
    LinearLayout llSetDefault;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.lay_edit)
    LinearLayout layEdit;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.ll_set_my_address)
    LinearLayout llSetMyAddress;
    @Bind(R.id.view_bg)
    View viewBg;
    @Bind(R.id.lay_has_addr)
    LinearLayout layHasAddr;
    @Bind(R.id.img_address_bg)
    ImageView imgAddressBg;
    @Bind(R.id.lay_addr)
    LinearLayout layAddr;
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @Bind(R.id.btn_reserve)
    Button btnReserve;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private UserBean user;
    private String unionid;
    private AddressBean addressBean;
    /**
     * Empty until an address is loaded or chosen, and btn_reserve refuses to submit while it is
     * empty.
     */
    private String addressid = "";
    private MaintainOrderInfoBean infoBean;
    /**
     * Passed to the adapter at construction and afterwards only cleared and refilled in place,
     * never reassigned.
     */
    private List<TextBean> txtList = new ArrayList<>();
    private MaintainTextAdapter adapter;
    private String maintaingoodid;//商品ID
    /**
     * Set only by a tap in the category grid, so a booking cannot pass the category check until
     * the user picks one.
     */
    private String maintaincateselect;//用户选择服务分类

    private String ordersnpart ;
    private List<DateListBean> dateListBeanList = new ArrayList<>();
    /**
     * Public and static so code outside this activity can reach it to deliver message 1061. It
     * points at this instance's ownHandler_ until onDestroy clears it.
     */
    public static  Handler handler_;
    /**
     * Kept alongside handler_ so onDestroy can tell whether the static still points at this
     * instance's handler.
     */
    private Handler ownHandler_;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10003:
                switch (msg.arg1) {
                    case 2105://预约信息
                        if(msg.obj != null){
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
            case 10001:
                // Cast before the inner switch, so every 10001 message must carry a NewsResponse
                // whose bdata is read according to the request code.
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1068:
                        // Only the first address in the list is used. An empty or missing list
                        // leaves addressBean and addressid as they were, and initAddr then shows
                        // the add-address row if no address was ever set.
                        List<AddressBean> list_user = GsonUtil.convertListMap2ListBean((List) result.getBdata(), AddressBean.class);
                        if (list_user != null && list_user.size() > 0) {
                            addressBean = list_user.get(0);
                            addressid = addressBean.getAddressid();
                        }
                        initAddr();
                        break;
                    case 2104://获取维修服务分类
                        infoBean = GsonUtil.mapToBean((Map) result.getBdata(), MaintainOrderInfoBean.class);
                        // Cleared before refilling so a repeated 2104 reply does not append
                        // duplicates. If infoBean or its list is null, the grid ends up empty.
                        txtList.clear();
                        if (infoBean != null) {
                            ArrayList resultArray = infoBean.getServietypelist();
                            if (resultArray != null) {
                                Object[] strs = resultArray.toArray();
                                if (strs != null) {
                                    for (int i = 0; i < strs.length; i++) {
                                        // Null entries are skipped, so a list of three items with
                                        // one null yields two grid cells. Each entry is shown by
                                        // its toString.
                                        if (strs[i] != null) {
                                            TextBean bean = new TextBean();
                                            bean.setName(strs[i].toString());
                                            txtList.add(bean);
                                        }
                                    }
                                }
                            }

                        }
                        // The adapter is created in onInitView, which must have run before this
                        // reply arrives.
                        adapter.notifyDataSetChanged();
                        // Also takes the check date and time from the same reply as the default
                        // reservation time.
                        setData();
                        break;
                    case 2105:
                        showMessage("预约成功");
                        // The booking screen is not finished, so it stays beneath the reservation
                        // list.
                        startActivity(new Intent(mContext, MyReservationActivity.class));
                        break;
                }
                break;
        }
    }

    private void setData(){
        if (infoBean != null){
            // Shows the date and time separated by one space. This text is what btn_reserve later
            // sends as reservation_time unless the time picker replaces it.
            tvTime.setText(infoBean.getCheckdate() + " " +infoBean.getChecktime());
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_repair_reservation_commit;
    }

    @Override
    protected void onInitView() {
        // The goods id passed by the caller under "id". It is sent with the category request, to
        // the time picker and with the booking.
        maintaingoodid = getIntent().getStringExtra("id");

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("维修预约");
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

        // Categories are laid out three per row.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MaintainTextAdapter(mContext, R.layout.maintain_text_item, txtList);
        // Keeps exactly one category checked: all are cleared, then index i is checked and its
        // name becomes maintaincateselect. For example, tapping index 2 after index 0 leaves only
        // item 2 checked.
        adapter.setItemOnclick(new MaintainTextAdapter.ItemOnclick() {
            @Override
            public void itemOnclick(int i) {
                maintaincateselect = txtList.get(i).getName();
                for (int j = 0; j < txtList.size(); j ++){
                    txtList.get(j).setCheck(false);
                }
                txtList.get(i).setCheck(true);
                adapter.notifyDataSetChanged();

            }
        });

        reclyView.setAdapter(adapter);
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }

        // The address is requested every time, but categories only when a goods id was passed.
        // Without one the grid stays empty and no booking can pass the category check.
        getDefAddr();
        //获取维修服务分类
        if (!StringUtil.isEmpty(maintaingoodid)) {
            getMaintainCat();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @Description: 获取默认地址地址
     */
    private void getDefAddr() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 1068,
                map, null, Urls.GET_MY_ADDR_LIST);
    }

    /**
     * 获取维修服务分类
     */
    private void getMaintainCat() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodid", "" + maintaingoodid);
        map.put("unionid", "" + unionid);
        // The category request always sends an empty addressid, even after an address is known.
        map.put("addressid", "");
        UserApi.postMethod(handler, mContext, 2104,
                map, null, Urls.GET_MAINTAIN_CAT_LIST);
    }

    /**
     * @Description: 初始化地址信息
     */
    private void initAddr() {
        // Switches between the filled address card and the add-address row.
        if (addressBean != null) {
            llAddAddress.setVisibility(View.GONE);
            layHasAddr.setVisibility(View.VISIBLE);
            tvName.setText(!StringUtil.isEmpty(addressBean.getConsignee()) ? "收货人:"+addressBean.getConsignee() : "");
            tvPhone.setText(addressBean.getMobile());
            // Province, city, district, community and street are joined with no separator, and
            // each part is dropped if it is null or empty.
            tvAddress.setText((!StringUtil.isNullOrEmpty(addressBean.getProvincename()) ? addressBean.getProvincename() : "")
                    +(!StringUtil.isNullOrEmpty(addressBean.getCityname()) ? addressBean.getCityname() : "")
                    +(!StringUtil.isNullOrEmpty(addressBean.getDistrictname()) ? addressBean.getDistrictname() : "")
                    +(!StringUtil.isNullOrEmpty(addressBean.getCommunityname()) ? addressBean.getCommunityname() : "")
                    +(!StringUtil.isNullOrEmpty(addressBean.getAddress()) ? addressBean.getAddress() : ""));
        } else {
            llAddAddress.setVisibility(View.VISIBLE);
            layHasAddr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Assigned to both fields at once so onDestroy can later compare them.
        handler_ = ownHandler_ = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1061://选择地址
                        // Message 1061 replaces the current address with msg.obj and redraws the
                        // card.
                        addressBean = (AddressBean) msg.obj;
                        addressid = addressBean.getAddressid();
                        initAddr();
                        break;
                }
            }
        };
    }

    @OnClick({R.id.lay_addr, R.id.ll_select_time, R.id.btn_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_addr:
                startActivity(new Intent(mContext, MyAddrActivity.class));
                break;
            case R.id.ll_select_time:
                // Request code 100 is matched in onActivityResult, and the goods id is forwarded
                // to the picker.
                startActivityForResult(new Intent(mContext, SelectRepairTimeActivity.class).putExtra("id", maintaingoodid), 100);
                break;
            case R.id.btn_reserve:
                // Checks run in the order address, category, description. The first one that fails
                // shows its message and stops the submit.
                if (StringUtil.isEmpty(addressid)) {
                    showMessage("请选择收货地址");
                    return;
                }
                if (StringUtil.isEmpty(maintaincateselect)) {
                    showMessage("请选择服务品类");
                    return;
                }
                if (StringUtil.isEmpty(editContent.getText().toString())) {
                    showMessage("请输入品牌名称、故障描述(限40个字)");
                    return;
                }
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("unionid", "" + unionid);
                maps.put("maintaingoodid", "" + maintaingoodid);
                maps.put("maintaincateselect", "" + maintaincateselect);
                maps.put("addressid", "" + addressid);
                // Sends whatever text tvTime currently shows, as set by the 2104 reply or by the
                // time picker.
                maps.put("reservation_time", "" + tvTime.getText().toString());
                maps.put("postscript", "" + editContent.getText().toString());
                maps.put("source", "2");
                maps.put("openid","");
                // The reply arrives in handleMsg under code 2105.
                UserApi.postMethod(handler, mContext, 2105, maps, null, Urls.COMMINT_MAINTAIN_RESERVATION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from request 100 updates the time. A cancelled picker returns a
        // different code and leaves the old text.
        if (requestCode == 100 && resultCode == 101) {
            String time = data.getStringExtra("time");
            tvTime.setText("" + time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the address list (AddrListAdapter) stops posting to a closed booking form.
        if (handler_ != null && handler_ == ownHandler_) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }

}
