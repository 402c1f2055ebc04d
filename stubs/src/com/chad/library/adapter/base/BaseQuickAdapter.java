// Stand-in replacement for BaseRecyclerViewAdapterHelper 2.x
// (com.chad.library.adapter.base.BaseQuickAdapter), which Maven Central does not serve. Written
// from the app's calls: one row layout bound through convert(), an optional header row at position
// 0, and child-click reporting.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, this stub has no footer, empty view or load-more row, so getItemCount is
 * just the header plus the data.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemChildClickListener {
        /** position is the index of the row's item in the data. */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_ITEM = 0;

    private final int layoutResId;
    protected List<T> mData;
    private LinearLayout headerLayout;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Adds view to the header row at position 0; returns its index in that row. */
    public int setHeaderView(View view) {
        // Each call here appends another view to the header row, whereas the library's
        // setHeaderView replaces the view at index 0 once the row has one.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(view);
            notifyDataSetChanged();
        } else {
            headerLayout.addView(view);
        }
        return headerLayout.indexOfChild(view);
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? headerLayout
                : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position < getHeaderLayoutCount()) {
            return;
        }
        holder.adapter = this;
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
}
