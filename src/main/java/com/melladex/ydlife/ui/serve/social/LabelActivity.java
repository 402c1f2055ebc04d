/*
 * Lets the user pick at most two labels from the full list and save them. onResume reloads the
 * user and requests the full label list, whose reply refills the list shown in labelsView.
 * Pressing commit joins the chosen label IDs with commas and posts them. A successful save closes
 * the screen; a reply carrying text shows that text.
 */
package com.melladex.ydlife.ui.serve.social;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.LabelBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.LabelsView;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//标签
public class LabelActivity extends AbsBaseActivity {
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.labels)
    LabelsView labelsView;
    /**
     * Reloaded on every onResume; both requests read its unionid.
     */
    private UserBean user;
    /**
     * Refilled in place on each 2130 reply and then handed to labelsView.
     */
    private List<LabelBean> list = new ArrayList<>();
    /**
     * Comma-joined IDs from the last commit that passed the checks; updateUserLable sends it.
     */
    private String userlableids = "";
    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void handleMsg(Message msg) // handler处理
            throws Exception {
        NewsResponse<String> result;
        // Same scheme as the other screens: 10001 parses a NewsResponse by arg1, and 10003 shows
        // msg.obj as text where present.
        switch (msg.what) {
            case 10001:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2130://全部标签列表
                        hideProgress();
                        list.clear();
                        // Here bdata is read as a list of maps, one map per label.
                        List<LabelBean> myCareList = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), LabelBean.class);
                        if (myCareList != null && myCareList.size() > 0) {
                            list.addAll(myCareList);
                        }
                        // Labels are set again on every reply, each shown by its getLablename
                        // text.
                        labelsView.setLabels(list, new LabelsView.LabelTextProvider<LabelBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, LabelBean data) {
                                return data.getLablename();
                            }
                        });
                        break;
                    case 2134://修改标签
                        hideProgress();
                        // A successful save closes the screen at once.
                        finish();
                        break;
                }
                break;
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 2130://全部标签列表
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2134://修改标签
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_label;
    }

    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("贴标签");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                LabelActivity.this.finish();
            }
        });

        // Multiple selection is allowed; the two-label limit is checked at commit time, not here.
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        user = new UserDBUtils(mContext).getDbUserData();
        // Each resume shows progress and reloads the labels; either reply to 2130 hides it.
        showProgress("");
        getAllLableList();
    }

    private void getAllLableList() {
        HashMap<String,String> map = new HashMap<>();
        map.put("unionid",""+user.getUnionid());
        UserApi.postMethod(this.handler,mContext,2130,map,null,Urls.GET_ALL_LABEL_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        // Example: selecting labels with IDs 3 and 7 gives "3,7"; three selections stop with a
        // message before anything is sent; none leaves ids empty.
        switch (view.getId()) {
            case R.id.btn_commit:
                String ids = "";
                List<LabelBean> selectList = labelsView.getSelectLabelDatas();
                if(selectList!=null && selectList.size()>0){
                    if(selectList.size()>2){
                        showMessage("最多可选择2个标签");
                        return;
                    }

                    for(int i=0;i<selectList.size();i++){
                        // The first ID goes in without a leading comma, and each one after it is
                        // preceded by one.
                        if(StringUtil.isEmpty(ids)){
                            ids += selectList.get(i).getLableid();
                        }else{
                            ids += ","+selectList.get(i).getLableid();
                        }
                    }
                }

                userlableids = ids;
                // Only a non-empty ID string is posted; otherwise a prompt is shown.
                if(!StringUtil.isEmpty(userlableids)){
                    showProgress("");
                    updateUserLable();
                }else{
                    showMessage("请选择标签");
                }
                break;
        }
    }

    /**
     * 修改标签
     */
    private void updateUserLable(){
        // Posts the user's unionid and the joined label IDs under code 2134; the reply either
        // closes the screen or shows text.
        HashMap<String,String> map = new HashMap<>();
        map.put("unionid",""+user.getUnionid());
        map.put("userlableids",""+userlableids);
        UserApi.postMethod(this.handler, mContext, 2134, map,null, Urls.UPDATE_USER_LABEL);
    }
}
