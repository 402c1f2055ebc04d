/*
 * Lists hot topics as numbered rows and opens the topic detail screen for the tapped topic,
 * passing its id and title as strings.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.HotTopicBean;
import com.melladex.ydlife.ui.serve.social.HotTopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:热门话题适配器
 */
public class HotTopicAdapter extends RecyclerAdapter<HotTopicBean>{

    private List<HotTopicBean> list=new ArrayList<>();
    public HotTopicAdapter(Context context, int layoutId, List<HotTopicBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final HotTopicBean item) throws Exception {
        LinearLayout ll_item=holder.getView(R.id.ll_item);
        TextView tv_num=holder.getView(R.id.tv_num);
        TextView tv_title=holder.getView(R.id.tv_title);
        // getPosition is zero-based, so adding 1 makes the first row show "1".
        tv_num.setText(""+(holder.getPosition()+1));
        // A null title is shown as empty text.
        tv_title.setText(item.getTopictitle()!=null?""+item.getTopictitle():"");

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are built by concatenation, so a null id or title arrives as the
                // string "null".
                mContext.startActivity(new Intent(mContext, HotTopicDetailActivity.class)
                        .putExtra("id",""+item.getTopicid()).putExtra("title",""+item.getTopictitle()));
            }
        });
    }
}
