/*
 * Lets the user pick a repair date and a time slot and returns them to the caller. onInitView
 * reads the stored user's unionid and the good id and sets up two grids, two columns of slots and
 * five of dates, whose adapters share txtList and weekDayBeanList with this activity. It then
 * posts request 2104. handleMsg refills both lists from the reply and preselects the first entry
 * of each, and the item clicks move the single check mark. The confirm button returns result code
 * 101 with the chosen date and slot joined by a space.
 */
package com.melladex.ydlife.ui.serve.handyPeople;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.MaintainOrderInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.TextBean;
import com.melladex.ydlife.model.TimeListBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.model.WeekDayBean;
import com.melladex.ydlife.ui.adapter.MaintainTextAdapter;
import com.melladex.ydlife.ui.adapter.WeekDayAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRepairTimeActivity extends AbsBaseActivity {
    @Bind(R.id.myTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.recly_view_week)
    RecyclerView reclyViewWeek;
    @Bind(R.id.recly_view_time)
    RecyclerView reclyViewTime;
    @Bind(R.id.btn_sure)
    Button btnSure;
    private UserBean user;
    private String unionid;
    private String maintaingoodid;
    private MaintainOrderInfoBean infoBean;
    private MaintainTextAdapter adapter;
    /**
     * Backs adapter; the list is only cleared and refilled, never replaced, so
     * notifyDataSetChanged on the adapter shows the new contents.
     */
    private List<TextBean> txtList = new ArrayList<>();
    private List<TimeListBean> timeListBeanList = new ArrayList<>();
    private WeekDayAdapter weekDayAdapter;
    /**
     * Longdate of the chosen date, as text; stays empty until dates load or one is picked.
     */
    private String timwWeek ="";
    /**
     * Period name of the chosen slot; stays empty until slots load or one is picked.
     */
    private String timeHours = "";
    /**
     * Backs weekDayAdapter and, like txtList, is refilled in place so the adapter sees changes.
     */
    private List<WeekDayBean> weekDayBeanList = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> t = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2104:
                        // bdata is cast to a map of names to values before mapping, so the reply
                        // must be a JSON object.
                        infoBean = GsonUtil.mapToBean((Map<String, Object>) t.getBdata(), MaintainOrderInfoBean.class);
                        txtList.clear();
                        if (infoBean != null) {
                            List<TimeListBean> listTime = GsonUtil.convertListMap2ListBean(infoBean.getTimelist(),TimeListBean.class);
                            if (listTime != null && listTime.size() > 0) {
                                for (int i = 0; i < listTime.size(); i++) {
                                    // Only slots whose isactive is the string 1 become choices.
                                    // Example: slots A (1), B (0) and C (1) leave txtList holding
                                    // A and C.
                                    if("1".equals(listTime.get(i).getIsactive())) {
                                        TextBean textBean = new TextBean();
                                        textBean.setName(listTime.get(i).getPeriodtime());
                                        textBean.setIsactive(listTime.get(i).getIsactive());
                                        textBean.setIsactive(listTime.get(i).getIsactive());
                                        txtList.add(textBean);
                                    }
                                }
                                // The first remaining slot is preselected; in the example A is
                                // checked and timeHours becomes A.
                                if(txtList.size()>0){
                                    txtList.get(0).setCheck(true);
                                    timeHours = txtList.get(0).getName()+"";
                                }
                            }
                        }
                        // Runs even when infoBean is null, so a reply that maps to nothing shows
                        // an empty slot grid.
                        adapter.notifyDataSetChanged();
                        weekDayBeanList.clear();
                        // Every returned date is kept, with no active filter, and the first one is
                        // preselected and stored as timwWeek.
                        List<WeekDayBean> listW = infoBean == null ? null : GsonUtil.convertListMap2ListBean(infoBean.getDatelist(), WeekDayBean.class);
                        if (listW != null && listW.size() > 0) {
                            weekDayBeanList.addAll(listW);
                            weekDayBeanList.get(0).setChecked(true);
                            timwWeek = weekDayBeanList.get(0).getLongdate()+"";
                        }
                        weekDayAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_repair_time;
    }

    @Override
    protected void onInitView() {
        // When no user is stored, unionid stays null and getMaintainCat sends it as the text null.
        user = new UserDBUtils(mContext).getDbUserData();
        if(user!=null){
            unionid = user.getUnionid();
        }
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
        // Two columns for time slots here, five for dates below.
        reclyViewTime.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MaintainTextAdapter(mContext, R.layout.maintain_text_item, txtList);
        adapter.setItemOnclick(new MaintainTextAdapter.ItemOnclick() {
            @Override
            public void itemOnclick(int position) {
                // Stores the tapped slot's name, clears every check, then marks only this
                // position, so exactly one slot is checked.
                timeHours = txtList.get(position).getName();
                for (int i = 0; i < txtList.size(); i++) {
                    txtList.get(i).setCheck(false);
                }
                txtList.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
        reclyViewTime.setAdapter(adapter);
        reclyViewWeek.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        weekDayAdapter = new WeekDayAdapter(mContext,weekDayBeanList);
        weekDayAdapter.setOnRecyclerViewItemListener(new WeekDayAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Same single-selection rule for dates: the tapped date's longdate becomes
                // timwWeek and every other date is unchecked.
                timwWeek = weekDayBeanList.get(position).getLongdate()+"";
                for(int i=0;i < weekDayBeanList.size();i++){
                    if(i==position){
                        weekDayBeanList.get(i).setChecked(true);
                    }else {
                        weekDayBeanList.get(i).setChecked(false);
                    }
                }
                weekDayAdapter.notifyDataSetChanged();
            }
        });
        reclyViewWeek.setAdapter(weekDayAdapter);
        if (!StringUtil.isEmpty(maintaingoodid)) {
            getMaintainCat();
        }
    }

    private void getMaintainCat() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("goodid",maintaingoodid+"");
        params.put("unionid",unionid+"");
        // The address id is always sent empty from this screen.
        params.put("addressid","");
        UserApi.postMethod(handler, mContext, 2104, params, null, Urls.GET_MAINTAIN_CAT_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the confirm click handler through the matching ViewBinder.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                Intent intent = new Intent();
                // Example: timwWeek X and timeHours Y give X Y. If nothing has loaded, both are
                // empty and the extra is a single space.
                intent.putExtra("time",timwWeek+" "+timeHours);
                // The caller recognizes this reply by result code 101 and reads the time extra
                // from it.
                setResult(101,intent);
                finish();
                break;
        }
    }
}
