/*
 * Lists the signed-in user's houses and lets them delete one after a confirmation or open the
 * screen for adding a new one. Request code 2038 loads the list, which reloads on each resume,
 * after a delete, and on a tap of the no-data layout. A delete runs as a chain of handler
 * messages: 2020 carries the id, the dialog answers with what 20, deleteAddr sends 2042, and its
 * success sends 2038 again. Replies arrive with what 10001 for success or 10003 for failure, and
 * the request code is in arg1.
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

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.HouseListAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHouseActivity extends AbsBaseActivity {


    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.recly_view)
    RecyclerView reclyView;
    @Bind(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @Bind(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.btn)
    Button btn;

    private List<HouseBean> listAll = new ArrayList<>();
    private UserBean user;
    private String unionid = "";
    private HouseListAdapter recyclerAdapter;
    /**
     * sign and titleType come from the starting intent and default to 0; sign 2 changes the title
     * to a pick-a-house prompt, and both values go to the adapter.
     */
    private int sign;
    private int titleType;
    private String isDefault = "1";
    private HouseBean addressBean;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            // confirm dialog button
            case 20:
                // Only arg2 value 2 leads to the delete; any other answer leaves houseId set but
                // sends nothing.
                switch (msg.arg2) {
                    case 2:
                        if (!StringUtil.isEmpty(houseId)) {
                            deleteAddr();
                        }
                        break;
                }
                break;
            // delete requested from the list item
            case 2020:
                // The id stays in houseId until the dialog answers, and deleteAddr then reads it.
                houseId = (String)msg.obj;
                Util.hintTwo(mContext, "提示",
                        "确定删除？", "取消", "确定", handler,
                        20, null, 1);
                break;
            // request failed
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    // house list
                    case 2038:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        // A failed list load empties the list and hides the recycler; the null
                        // check skips this view work if the bound views are gone.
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
                    // delete house
                    case 2042:
                        // A failed delete only shows the server text and leaves the list as it
                        // was.
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
            // request succeeded
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2038:
                        if (reclyView != null) {
                            // bdata is a list of maps, one per house, converted into HouseBean
                            // rows that replace the whole list.
                            List<HouseBean> list_user = GsonUtil
                                    .convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), HouseBean.class);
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
                    case 2042:
                        // Reloads the list so the deleted house disappears.
                        getData();
                        break;
                }
                break;
        }


    }
    /**
     * Id of the house waiting for delete confirmation, set by message 2020.
     */
    private String houseId;
    private void deleteAddr() {
        // The progress indicator is hidden when the 2042 reply arrives, whether it succeeded or
        // failed.
        showProgress("");
        Map<String, String> addressBeanMap = new HashMap<>();
        addressBeanMap.put("houseid", houseId);
        addressBeanMap.put("unionid", unionid);
        UserApi.postMethod(handler, mContext, 2042,
                addressBeanMap, null, Urls.DELETE_MY_HOUSE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void onInitView() {

        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        sign = getIntent().getIntExtra("sign", 0);
        titleType = getIntent().getIntExtra("titleType", 0);
        addressBean = (HouseBean) getIntent().getSerializableExtra("AddressBean");
        topTitle.setVisibility(View.VISIBLE);
        if (sign == 2) {
            topTitle.setTitle("请选择房产");
        } else {
            topTitle.setTitle("我的房产信息");
        }
        topTitle.setBgColor(1);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        btn.setText("增加新房产");
        // The adapter gets the handler, so row actions can post messages such as 2020 back to
        // handleMsg.
        recyclerAdapter = new HouseListAdapter(this,
                R.layout.item_my_house, listAll, handler);
        recyclerAdapter.setSign(sign);
        recyclerAdapter.setTitleType(titleType);
        // onResume replaces this layout manager with a vertical LinearLayoutManager.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        reclyView.setAdapter(recyclerAdapter);
    }

    private void getData() {
        Map<String, String> addressBeanMap = new HashMap<>();
        // Only unionid is sent; the whole list comes back in one reply, without paging.
        addressBeanMap.put("unionid", unionid);
        UserApi.postMethod(handler, mContext, 2038,
                addressBeanMap, null, Urls.GET_HOURS_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Tapping the no-data layout retries the list request.
        list_no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // Shown once at creation and hidden by the first list reply, success or failure.
        showProgress("努力加载中。。。");

    }
    @Bind(R.id.list_no_data_lay)
    View list_no_data_lay;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume installs a fresh vertical LinearLayoutManager in place of the one set in
        // onInitView and turns off nested scrolling before reloading.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reclyView.setLayoutManager(layoutManager);
        reclyView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reloading on every resume also shows a house added in AddNewHouseActivity once the user
        // comes back.
        getData();

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Opens the add-house screen; onResume refreshes the list when the user returns.
        jumpToPage(AddNewHouseActivity.class);
    }
}
