/*
 * Shows comments on a hot topic. Each row gets a circular avatar, the commenter's name, the text,
 * the time and a horizontal strip of label chips built through TextPickAdapter. The constructor
 * keeps the caller's list so setData can compare the bound item with the list entry at the
 * holder's layout position minus 2. The label strip is built only when that entry and the item are
 * the same object.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.HotTopicCommentBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 热门话题详情
 */
public class HotTopicDetailAdapter extends RecyclerAdapter<HotTopicCommentBean> {
    private List<HotTopicCommentBean> list;
    private Context mContext;


    public HotTopicDetailAdapter(Context context, int layoutId, List<HotTopicCommentBean> datas) {
        super(context, layoutId, datas);
        this.list=datas;
        this.mContext=context;

    }

    @Override
    public void convert(RecyclerViewHolder holder, final HotTopicCommentBean item) throws Exception {
        ImageView iv_user_head = holder.getView(R.id.iv_user_head);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        RecyclerView pick_recycler = holder.getView(R.id.pick_recycler);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);

        // With a URL, the avatar loads as a 50dp circle. Without one, the default header drawable
        // is loaded directly, so a recycled row never keeps the previous avatar.
        if (!StringUtil.isEmpty(item.getTopiccommenturl())) {
            Glides.getInstance().loadCircle(mContext, item.getTopiccommenturl(), iv_user_head, R.drawable.default_header,
                    ScreenUtil.dp2px(mContext, 50), ScreenUtil.dp2px(mContext, 50));
        } else {
            Glides.getInstance().loadCircle(mContext, R.drawable.default_header, iv_user_head);
        }
        // Null fields become empty strings so recycled rows are overwritten rather than keeping
        // old text.
        tv_user_name.setText(item.getTopiccommentname()!=null?item.getTopiccommentname():"");
        tv_content.setText(item.getContent()!=null?item.getContent():"");
        tv_time.setText(item.getAddtime()!=null?item.getAddtime():"");

        setData(holder, item,pick_recycler);
    }

    private void setData(RecyclerViewHolder holder, HotTopicCommentBean item, RecyclerView pick_recycler) {
        // The comparison is by reference, so the strip is rebuilt only when that list entry is
        // this very item. Otherwise the recycled strip is left unchanged.
        if(list.get(holder.getLayoutPosition()-2)==item){
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            pick_recycler.setLayoutManager(staggeredGridLayoutManager);
            List<String> pickList = new ArrayList<>();
            pickList.clear();
            // The adapter is attached to an empty list, which is then filled in the original label
            // order and refreshed.
            TextPickAdapter textPickAdapter = new TextPickAdapter(mContext, R.layout.text_pick_item, pickList);
            pick_recycler.setAdapter(textPickAdapter);
            ArrayList<String> array = item.getTopiccommentlablenamelist();
            // A null or empty label list leaves the strip empty but still replaces the previous
            // row's adapter.
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    pickList.add(array.get(i));
                }
            }
            textPickAdapter.notifyDataSetChanged();

        }
    }
}
