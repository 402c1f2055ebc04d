/*
 * Shows the top-level message list, sharing the generic recycler layout used by MessageActivity.
 * onInitView builds the title bar, a single-column list backed by NewMessageAdapter, and a
 * row-click listener. Every row tap leads to MessageActivity. The activity itself is the list's
 * refresh and load-more listener.
 */
package com.melladex.ydlife.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.adapter.NewMessageAdapter;
import com.melladex.ydlife.widget.MyTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewMessageActivity extends AbsBaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.recly_view)
    XRecyclerView reclyView;
    @Bind(R.id.list_no_data_lay)
    RelativeLayout listNoDataLay;

    /**
     * Created in onInitView; the item-click listener can only be attached after that.
     */
    private NewMessageAdapter recyclerAdapter;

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
        // Span count 1 with orientation 1 (VERTICAL) gives one vertical column, replacing the
        // manager the helper set.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        recyclerAdapter = new NewMessageAdapter(mContext);
        reclyView.setAdapter(recyclerAdapter);
        reclyView.setLoadingListener(this);
        reclyView.setLoadingMoreEnabled(true);

        // Registered after the adapter exists; the listener ignores both the tapped view and the
        // position.
        recyclerAdapter.setOnRecyclerViewItemListener(new NewMessageAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The intent carries no extras, so every row opens the same MessageActivity
                // screen.
                Intent intent=new Intent(NewMessageActivity.this,MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
