/*
 * Base adapter for lists where every row uses the same layout. onCreateViewHolder inflates that
 * layout into a RecyclerViewHolder, and onBindViewHolder records the position and hands the holder
 * and its item to the subclass's convert. The list passed in is kept by reference, so changes to
 * it show after the usual notify calls.
 */
package com.android.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Single-layout RecyclerView adapter: each row inflates layoutId and is filled by convert().
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;

    private int mLayoutId;

    protected List<T> mDatas;

    private LayoutInflater mInflater;

    public RecyclerAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public abstract void convert(RecyclerViewHolder holder, T item) throws Exception;

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.updatePosition(position);
        try {
            // An exception from convert is printed and dropped, so one bad item leaves its row
            // partly filled instead of crashing the list.
            convert(holder, mDatas.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Layout position of the row (inside an XRecyclerView this counts the refresh header).
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }
}
