/*
 * Shows the stored user's parking spaces as a one-column list. onInitView reads the user's
 * unionid, sets up the title bar and attaches an adapter to the shared list. Each onResume posts
 * request 2050, and its reply returns through handleMsg. A success (what 10001) replaces the list
 * with the parsed beans and shows either the list or the empty layout. A failure (what 10003) only
 * recomputes that choice from whatever the list already holds.
 */
package com.melladex.ydlife.ui.serve.property;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CarFeeListBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.CarFeeAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFeeActivity extends AbsBaseActivity {

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.rec_order)
    RecyclerView reclyView;
    /**
     * Not bound by ButterKnife; it is looked up by id in onInitView, so handleMsg relies on
     * onInitView having run first.
     */
    View listNoDataLay;

    private CarFeeAdapter carFeeAdapter;
    /**
     * The adapter is built over this same instance, so replies clear and refill it in place rather
     * than assigning a new list, which the adapter would never see.
     */
    private List<CarFeeListBean> list = new ArrayList<CarFeeListBean>();
    private UserBean user;
    /**
     * Stays empty when no user row is stored, so the request then carries an empty unionid.
     */
    private String unionid = "";

    /**
     * Taken from the "sign" intent extra, defaulting to 0; both title branches currently set the
     * same text.
     */
    private int sign;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001: {
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 2050://获取车位
                        // Clearing before parsing means a null or empty reply leaves the list
                        // empty, which then shows the no-data layout below.
                        list.clear();
                        List<CarFeeListBean> listBean = GsonUtil.convertListMap2ListBean((List<Map<String, String>>) result.getBdata(), CarFeeListBean.class);
                        if (listBean != null && listBean.size() > 0){
                            list.addAll(listBean);
                        }
                        // Must follow the in-place change so the recycler view redraws from the
                        // refilled list.
                        carFeeAdapter.notifyDataSetChanged();

                        if (list != null && list.size() > 0){
                            listNoDataLay.setVisibility(View.GONE);
                            reclyView.setVisibility(View.VISIBLE);
                        }else {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            reclyView.setVisibility(View.GONE);
                        }

                        break;
                    default:
                        break;
                }
                break;
            }
            // A failed request leaves the list untouched, so a failure after an earlier success
            // still shows the previous entries.
            case 10003: {
                hideProgress();
                switch (msg.arg1) {
                    case 2050://获取车位
                        if (list != null && list.size() > 0){
                            listNoDataLay.setVisibility(View.GONE);
                            reclyView.setVisibility(View.VISIBLE);
                        }else {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            reclyView.setVisibility(View.GONE);
                        }

                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_car_fee;
    }

    @Override
    protected void onInitView() {
        user = new UserDBUtils(mContext).getDbUserData();

        if (user != null) {// 用户信息
            unionid = user.getUnionid();
        }

        listNoDataLay = findViewById(R.id.list_no_data_lay);

        sign = getIntent().getIntExtra("sign", 0);

        mMyTitleView.setVisibility(View.VISIBLE);
        if (sign == 1) {
            mMyTitleView.setTitle("请选择车位");
        } else {
            mMyTitleView.setTitle("请选择车位");
        }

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

        // A staggered grid with one span in the vertical direction lays the items out as a plain
        // single-column list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // 设置布局管理器
        reclyView.setLayoutManager(mLayoutManager);
        reclyView.setNestedScrollingEnabled(false);// 禁止嵌套滚动
        // The activity's handler goes to the adapter as well, so item actions can post messages
        // back to this activity.
        carFeeAdapter = new CarFeeAdapter(mContext, R.layout.car_fee_list_item, list, handler);
        reclyView.setAdapter(carFeeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting on every resume refreshes the list whenever the user comes back to this
        // screen, for example from the fee detail page.
        getParkingList();
    }

    //获取车位
    private void getParkingList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("unionid", "" + unionid);//	用户unionid
        UserApi.postMethod(handler, mContext, 2050, map, null, Urls.GET_PARKING);
    }
}
