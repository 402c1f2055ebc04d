/*
 * Lists the stored user's delivery addresses and lets the user toggle an address's default flag,
 * delete an address, or open the add-address screen. Each onResume posts a list request under code
 * 1068, and the reply refills listAll, the list handed to the adapter. handleMsg also takes 2018
 * messages (an AddressBean plus its row position) and 2020 messages (an address id), which become
 * set-default (2019) and delete (1070) requests. Replies arrive tagged with those codes in arg1: a
 * delete reloads the whole list, while a default change is applied to listAll locally.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.AddressBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.AddrListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddrActivity extends AbsBaseActivity {

    @Bind(R.id.btn_title_left)
    MyTitleView topTitle;
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;
    /**
     * Only this listAll instance is ever cleared and refilled, always followed by
     * notifyDataSetChanged on the adapter built over it.
     */
    private RecyclerAdapter recyclerAdapter;
    private List<AddressBean> listAll = new ArrayList<>();
    private String unionid = "";
    private UserBean user;
    private double sendScope;
    private double userLat;
    private double userLon;
    /**
     * addressid, position and isDefault hold the target of the latest 2018 or 2020 message; the
     * 2019 success branch reads position and isDefault from these fields, not from the reply.
     */
    private String addressid;
    private int position;
    private String isDefault = "1";
    private int sign;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // isDefault becomes the opposite of the tapped address's flag: an address with
            // isdefault "1" is sent "0", and any other value is sent "1"; nothing is posted when
            // the address id is empty.
            case 2018://设置默认地址
                AddressBean address = (AddressBean) msg.obj;
                position = msg.arg1;
                addressid = address.getAddressid();
                if ("1".equals(address.getIsdefault())) {
                    isDefault = "0";
                } else {
                    isDefault = "1";
                }
                if (!StringUtil.isEmpty(addressid)) {
                    setDefaultAddr();
                }
                break;
            // As with 2018, no request is sent when the id is empty.
            case 2020://删除地址
                addressid = (String) msg.obj;
                if (!StringUtil.isEmpty(addressid)) {
                    deleteAddr();
                }
                break;
            case 10001:
                // hideProgress runs for every 10001 and 10003 message, whatever request the reply
                // is for, so the spinner started in onCreate closes on the first reply.
                hideProgress();
                NewsResponse<String> nResponse = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1068:
                        // The body is a list of string maps converted to AddressBean rows; a null
                        // or empty result leaves listAll empty, and the list is then hidden.
                        if (reclyView != null) {
                            List<AddressBean> list_user = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) nResponse.getBdata(), AddressBean.class);
                            listAll.clear();
                            if (list_user != null && list_user.size() > 0) {
                                listAll.addAll(list_user);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            if (listAll != null && listAll.size() > 0) {
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                reclyView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1070:
                        // A successful delete triggers a full reload instead of removing the row
                        // locally.
                        getData();
                        break;
                    case 2019:
                        // Afterwards at most one row is marked default locally: every flag is
                        // cleared, then the row at the saved position gets the flag just sent.
                        for (int i = 0; i < listAll.size(); i++) {
                            listAll.get(i).setIsdefault("0");
                        }
                        listAll.get(position).setIsdefault(isDefault);
                        recyclerAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    // A failed list request also empties listAll and hides the list, so earlier
                    // rows are not left on screen.
                    case 1068:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        if (reclyView != null) {
                            listAll.clear();
                            recyclerAdapter.notifyDataSetChanged();
                            if (listAll != null && listAll.size() > 0) {
                                reclyView.setVisibility(View.VISIBLE);
                            } else {
                                reclyView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // A failed set-default has no branch here, so only the progress is hidden and
                    // the local flags stay unchanged.
                    case 1070:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Uses the addressid stored by the 2020 branch; its 1070 success reply reloads the list.
     */
    private void deleteAddr() {
        Map<String, String> params = new HashMap<>();
        params.put("addressid", addressid);
        params.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 1070, params, null, Urls.DELETE_MY_ADDR);
    }

    /**
     * Sends the toggled flag computed in the 2018 branch; the 2019 success reply applies it to the
     * row at position.
     */
    private void setDefaultAddr() {
        Map<String, String> params = new HashMap<>();
        params.put("addressid", addressid);
        params.put("unionid", "" + unionid);
        params.put("isdefault", isDefault);
        UserApi.postMethod(handler, mContext, 2019, params, null, Urls.SET_DEFAULT);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_addr_reclyview;
    }

    @Override
    protected void onInitView() {
        // When no user is stored, unionid keeps its empty-string start value, and every request
        // then sends an empty unionid.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // A missing sign extra reads as 0, and only then are sendScope, userLat and userLon read
        // from the intent; otherwise they stay 0.
        sign = getIntent().getIntExtra("sign", 0);
        if (sign == 0) {
            sendScope = getIntent().getDoubleExtra("sendScope",0);
            userLat = getIntent().getDoubleExtra("userLat",0);
            userLon = getIntent().getDoubleExtra("userLon",0);
        }
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("收货地址");
        topTitle.setBgColor(2);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        recyclerAdapter = new AddrListAdapter(this, R.layout.item_my_arddess, listAll, handler);
        // onResume installs a LinearLayoutManager in place of this one each time the screen
        // resumes.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 1068, params, null, Urls.GET_MY_ADDR_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Tapping the empty-state area sends the list request again.
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // This spinner is closed by hideProgress when the first reply reaches handleMsg.
        showProgress("努力加载中。。。");
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reclyView.setLayoutManager(layoutManager);
        reclyView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Fetching here refreshes the list every time the screen resumes, including after
        // returning from the add-address screen.
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // A newly added address appears through the reload that onResume triggers on return.
        jumpToPage(AddNewArddessActivity.class);
    }
}
