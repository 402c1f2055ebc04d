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
import com.melladex.ydlife.ui.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick-one list used by the province, city, district and community pickers (types 1-4) and the
 * other pickers that share it (house levels 5-8, pay period 9, news type 10, express 11-14,
 * bank 15-16, topic area and label 17-18). Set the type before setData, so the list shows the
 * right field.
 * A row tap sends HandlerCode.CHOOSE with arg1 = type and obj = the CityBean; 清空 sends
 * HandlerCode.CHOOSE with arg1 0, which the callers treat as clearing that choice. Both close
 * the popup; a tap outside the list only closes it.
 */
public class ChooseAreaPopupWindow extends PopupWindow {

    private Handler handler;
    private int type;
    private List<CityBean> list = new ArrayList<>();
    private CityListAdapter adapter;
    private RecyclerView recyclerView;

    public ChooseAreaPopupWindow(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_area, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CityListAdapter(context, R.layout.item_choose_area, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new CityListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CityBean cityBean) {
                ChooseAreaPopupWindow.this.handler.obtainMessage(HandlerCode.CHOOSE, type, 0, cityBean).sendToTarget();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAreaPopupWindow.this.handler.obtainMessage(HandlerCode.CHOOSE, 0, 0, null).sendToTarget();
                dismiss();
            }
        });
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

    public void setType(int type) {
        this.type = type;
        // PayPropertyActivity sets the type after setData and showAtLocation; the rows bind later.
        adapter.setType(type);
    }

    public int getType() {
        return type;
    }

    /**
     * Copies the rows into the popup's own list, so a caller may pass a list it refills later.
     */
    public void setData(List<CityBean> data) {
        list.clear();
        list.addAll(data);
        adapter.setType(type);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }
}
