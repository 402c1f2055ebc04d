/*
 * Binds talent entries to list rows, each with an avatar, an alias, a follow button and a single
 * horizontal strip of label tags. Tapping the row or the avatar opens the talent's home screen. A
 * tap on the follow button goes to the OnCareListener with the item and its current layout
 * position. The caller can then update that item's attention state and notify with a payload, and
 * the payload branch of onBindViewHolder rewrites only the button text. The list passed to the
 * constructor is kept and read by position both for that partial refresh and for the tag check in
 * setData.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.TalentListBean;
import com.melladex.ydlife.ui.serve.social.DaRenHomeActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人列表适配器adapter
 */

public class DaRenListAdapter extends RecyclerAdapter<TalentListBean> {

    /**
     * Same list object given to the base adapter; the payload branch and setData index into it
     * directly.
     */
    private List<TalentListBean> list;
    private  Context mContext;
    private OnCareListener onCareListener;
    public DaRenListAdapter(Context context , int layoutId, List<TalentListBean> datas) {
        super(context, layoutId, datas);
        this.list = datas;
        this.mContext=context;
    }

    /**
     * Must be set before any follow button is tapped, because the click handler calls it without a
     * null check.
     */
    public void setOnCareListener(OnCareListener onCareListener) {
        this.onCareListener = onCareListener;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind; any payload at all, whatever it holds, takes
        // the partial path.
        if (payloads.isEmpty()){
            // payload为空时才调用全局刷新方法
            onBindViewHolder(holder, position);
        }else {
            // 局部刷新：只更新关注状态
            holder.updatePosition(position);
            // The state is read from list at this position, so the list entry must already hold
            // the new state when the caller notifies with a payload.
            TextView tv_care = holder.getView(R.id.tv_care);
            if ("1".equals(list.get(position).getAttentionstate())) {
                tv_care.setText("已关注");
            }else {
                tv_care.setText("关注");
            }
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, final TalentListBean item) throws Exception {

        ImageView iv_user_head = holder.getView(R.id.iv_user_head);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        RecyclerView pick_recycler = holder.getView(R.id.pick_recycler);
        TextView tv_care = holder.getView(R.id.tv_care);
        LinearLayout ll_item = holder.getView(R.id.ll_item);


        // Own entries (ismyself "1") hide the follow button; VISIBLE is set explicitly because a
        // recycled row may still be hidden from an earlier entry.
        if("1".equals(item.getIsmyself())){
            tv_care.setVisibility(View.GONE);
        }else{
            tv_care.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" counts as followed; null or any other value shows the plain
        // follow label.
        if ("1".equals(item.getAttentionstate())) {
            tv_care.setText("已关注");
        }else {
            tv_care.setText("关注");
        }

        // A non-empty picture URL is loaded as a 50dp circle with the default header as
        // placeholder; otherwise the default header itself is drawn as a circle.
        if (!StringUtil.isEmpty(item.getWxpic())){
            Glides.getInstance().loadCircle(mContext,item.getWxpic(),iv_user_head, R.drawable.default_header, ScreenUtil.dp2px(mContext,50),ScreenUtil.dp2px(mContext,50));
        }else {
            Glides.getInstance().loadCircle(mContext,R.drawable.default_header,iv_user_head);
        }

        tv_user_name.setText(item.getAlias() != null ? item.getAlias() : "");

        setData(holder, item, pick_recycler);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the position sent reflects where the
                // row sits now, even after items were added or removed since binding.
                mContext.startActivity(new Intent(mContext, DaRenHomeActivity.class).putExtra("title",item.getAlias()).putExtra("pub_unionid",item.getTal_unionid())
                .putExtra("daRenPosition",holder.getLayoutPosition()));
            }
        });

        iv_user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DaRenHomeActivity.class).putExtra("title",item.getAlias()).putExtra("pub_unionid",item.getTal_unionid())
                        .putExtra("daRenPosition",holder.getLayoutPosition()));
            }
        });

        tv_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time so the listener can notify the right row with
                // a payload after changing the follow state.
                onCareListener.care(item,holder.getLayoutPosition());
            }
        });
    }

    private void setData(RecyclerViewHolder holder, TalentListBean item, RecyclerView pick_recycler) {

        // Tags are rebuilt only when the list entry one index before the holder's layout position
        // is this very object (reference equality); for example a holder at layout position 3 is
        // checked against list index 2.
        if (list.get(holder.getLayoutPosition() - 1) == item){

            // A one-row horizontal staggered grid keeps the tags on a single scrollable line; a
            // fresh manager and tag adapter are set on each rebuild.
            pick_recycler.setLayoutManager(new StaggeredGridLayoutManager(

                    1, StaggeredGridLayoutManager.HORIZONTAL));

            List<String> pickList = new ArrayList<>();
            pickList.clear();
            // pickList is handed to the tag adapter while still empty, filled afterwards, and then
            // notifyDataSetChanged is called so the added tags get drawn.
            TextPickAdapter textPickAdapter = new TextPickAdapter(mContext, R.layout.text_pick_item, pickList);
            pick_recycler.setAdapter(textPickAdapter);
            ArrayList<String> array = item.getLabelnamelist();
            // A null or empty label list leaves the tag strip empty.
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    pickList.add(array.get(i));
                }
            }

            textPickAdapter.notifyDataSetChanged();
        }


    }

    public interface OnCareListener{
        public void care(TalentListBean item,int poi);
    }


}
