/*
 * The constructor creates the TopicSearchListAdapter over the popup's own list, wires its row
 * callback to the handler and makes the backdrop a dismiss target; setData then refills that list
 * in place. The picked row reaches the caller only through the handler message.
 */
package com.melladex.ydlife.ui.popWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melladex.ydlife.R;
import com.melladex.ydlife.api.HandlerCode;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.ui.adapter.TopicSearchListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Search type picker of 全部话题 (社区 / 话题). A row tap sends HandlerCode.CHOOSE with arg1 0 and
 * obj = the picked CityBean, then closes; a tap outside the list only closes it.
 */
public class ChooseTopicSearchPopupWindow extends PopupWindow {

    private Handler handler;
    /**
     * Handed to the adapter as is, so it must be refilled in place, never replaced.
     */
    private List<CityBean> list = new ArrayList<>();
    private TopicSearchListAdapter adapter;

    public ChooseTopicSearchPopupWindow(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_topic_search, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TopicSearchListAdapter(context, R.layout.item_topic_search, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new TopicSearchListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CityBean item) {
                // sendToTarget queues the message, so the handler runs after dismiss has already
                // been called.
                ChooseTopicSearchPopupWindow.this.handler.obtainMessage(HandlerCode.CHOOSE, 0, 0, item).sendToTarget();
                dismiss();
            }
        });
        // ll_pop_bg is the full-screen backdrop; tapping it closes without a message.
        view.findViewById(R.id.ll_pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Copies the rows, so the caller may keep changing its own list.
     */
    public void setData(List<CityBean> data) {
        list.clear();
        // data must not be null, since addAll throws on a null list.
        list.addAll(data);
        // Redraws every row, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }
}
