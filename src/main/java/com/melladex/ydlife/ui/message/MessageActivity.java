/*
 * Shows a message-centre list screen through the base activity's hooks: getLayoutResource names
 * the layout, and onInitView sets up the title bar and the recycler list. The activity registers
 * itself as the list's refresh and load-more listener, so both callbacks land here. One sparse
 * array of text states is created with the activity and handed to MessageAdapter when the list is
 * built.
 */
package com.melladex.ydlife.ui.message;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.adapter.MessageAdapter;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.recly_view)
    XRecyclerView reclyView;
    @Bind(R.id.list_no_data_lay)
    RelativeLayout listNoDataLay;

    private MessageAdapter recyclerAdapter;

    /**
     * Created at declaration, so the instance handed to MessageAdapter in onInitView is already
     * non-null.
     */
    private SparseArray<Integer> mTextStateList = new SparseArray<>();

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_xreclyview;
    }

    @Override
    protected void onInitView() {
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("消息中心");
        topTitle.setBgColor(2);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        XRecyclerViewHelper.init().setLinearLayout(mContext, reclyView);
        // Replaces whatever layout manager the helper set: span count 1 with orientation 1
        // (VERTICAL) gives a single vertical column.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        recyclerAdapter = new MessageAdapter(mContext, mTextStateList);
        reclyView.setAdapter(recyclerAdapter);
        // Pull-to-refresh and scroll-to-end events call back into this activity's onRefresh and
        // onLoadMore.
        reclyView.setLoadingListener(this);
        reclyView.setLoadingMoreEnabled(true);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
