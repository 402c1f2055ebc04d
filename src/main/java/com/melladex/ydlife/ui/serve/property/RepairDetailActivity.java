/*
 * Shows the details of one repair request: its status, time, content, order number and attached
 * images. onInitView reads the repair id from the launching intent, sets up the title bar, and
 * sets up the image list with its adapter. Each onResume with a non-empty id posts a detail
 * request. The reply arrives in handleMsg, which parses the detail bean, refills the shared image
 * list, notifies the adapter, and calls setData to fill the text views. repairid must be set by
 * onInitView before onResume runs, or no request is sent.
 */
package com.melladex.ydlife.ui.serve.property;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.ImgListBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.RepairDetailBean;
import com.melladex.ydlife.ui.adapter.ImageAdapter;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairDetailActivity extends AbsBaseActivity {


    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.recly_view)
    RecyclerView reclyView;

    private ImageAdapter adapter;

    /**
     * The same list object is handed to ImageAdapter in onInitView. handleMsg clears and refills
     * it in place rather than reassigning it.
     */
    private List<ImgListBean> imgList = new ArrayList<>();

    /**
     * Null until the first detail reply is parsed; setData does nothing while it is null.
     */
    private RepairDetailBean bean;

    @Bind(R.id.tv_status_sec)
    TextView tvStatusSec;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_time_spec)
    TextView tvTimeSpec;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content_spec)
    TextView tvContentSpec;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * Null or empty means onResume sends no request.
     */
    private String repairid;

    /**
     * what 10001 carries a NewsResponse in obj. arg1 picks the request, and 2041 matches the code
     * that getDataDetail passes to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;

                switch (msg.arg1) {
                    // repair detail request
                    case 2041:

                        // Requires bdata to be a Map; any other type makes the cast throw out of
                        // handleMsg.
                        bean = GsonUtil.mapToBean((Map<String, Object>) result.getBdata(), RepairDetailBean.class);
                        // Clearing first keeps each onResume refresh from appending a second copy
                        // of the images.
                        imgList.clear();
                        List<ImgListBean> list = GsonUtil.convertListMap2ListBean(bean.getImglist(), ImgListBean.class);
                        // A null or empty image list leaves imgList empty, so images from an
                        // earlier reply are removed.
                        if (list != null && list.size() > 0){
                            imgList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();

                        setData();

                        break;
                }
                break;

            default:
                break;
        }
    }


    private void setData(){
        if (bean != null){
            // Calling equals on the literal sends a null state to the else branch. That branch
            // switches both captions to the repair-time and repair-item wording.
            if ("已报修".equals(bean.getState())){
                tvTimeSpec.setText("报修时间:");
                tvContentSpec.setText("报修内容:");
            }else {
                tvTimeSpec.setText("维修时间:");
                tvContentSpec.setText("维修项目:");
            }
            // Each null field is shown as an empty string rather than left at its old text.
            tvOrderNum.setText(bean.getOrdernum() != null ? bean.getOrdernum():"");
            tvStatus.setText(bean.getState() != null ? bean.getState():"");
            tvTime.setText(bean.getAddtime() != null ? bean.getAddtime():"");
            tvContent.setText(bean.getContent() != null ? bean.getContent():"");
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void onInitView() {
        repairid = getIntent().getStringExtra("id");
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("报修详情");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);

        // A staggered grid with one span lays the images out as a single vertical column.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        reclyView.setNestedScrollingEnabled(false);
        adapter = new ImageAdapter(mContext, R.layout.image_list_item, imgList);
        reclyView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field, including tvOrderNumSp and tvOrderNum declared further down. A
        // missing view id fails here.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting on every resume refreshes the details whenever the user returns to this
        // screen.
        if(!StringUtil.isEmpty(repairid)){
            getDataDetail();
        }
    }

    @Bind(R.id.tv_order_num_sp)
    TextView tvOrderNumSp;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;

    private void getDataDetail(){
        HashMap<String, Object> map = new HashMap<>();
        // The request body holds a single key, repairid.
        map.put("repairid", repairid);
        UserApi.postMethod(handler, mContext, 2041,
                map, null, Urls.GET_REPAIR_DEATAIL);
    }
}
