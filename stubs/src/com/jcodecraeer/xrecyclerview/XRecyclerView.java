// Stand-in replacement for XRecyclerView (com.jcodecraeer.xrecyclerview), which Maven Central does
// not serve. Written from the app's calls: a RecyclerView whose adapter is wrapped as
// [refresh header at position 0][added headers][items][load-more footer]; pulling down at the top
// calls onRefresh, reaching the end calls onLoadMore.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only pull-to-refresh, load-more and added headers exist here; the library's empty view, no-more
 * state and arrow or progress header styles have no counterpart in this stub.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /** Added header i has the view type TYPE_HEADER + i. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    private final List<View> headerViews = new ArrayList<>();
    private LinearLayout refreshHeader;
    private TextView refreshText;
    private LinearLayout footer;
    private TextView footerText;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private int pullHeight;
    private int refreshHeight;

    /**
     * The app's adapters notify changes with the layout positions of this list (they pass
     * getLayoutPosition values), so changes are relayed to the same positions; structural changes
     * redraw the whole list.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        refreshHeader = new LinearLayout(context);
        refreshText = makeText(context);
        refreshHeader.addView(refreshText);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer = new LinearLayout(context);
        footerText = makeText(context);
        footerText.setText("正在加载...");
        footerText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        footer.addView(footerText);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPullHeight(0);
        footerText.setVisibility(View.GONE);
    }

    private static TextView makeText(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff888888);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return tv;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Starts a refresh as a finished pull would: shows the header and calls onRefresh. */
    public void refresh() {
        if (!pullRefreshEnabled || refreshing || loadingListener == null) {
            setPullHeight(0);
            return;
        }
        refreshing = true;
        setPullHeight(refreshHeight);
        loadingListener.onRefresh();
    }

    /** Starts loading the next page as reaching the end would: shows the footer and calls onLoadMore. */
    public void loadMore() {
        if (!loadingMoreEnabled || loadingMore || refreshing || loadingListener == null) {
            return;
        }
        loadingMore = true;
        footerText.setVisibility(View.VISIBLE);
        loadingListener.onLoadMore();
    }

    public void refreshComplete() {
        refreshing = false;
        setPullHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footerText.setVisibility(View.GONE);
    }

    private void setPullHeight(int height) {
        pullHeight = Math.max(0, height);
        if (refreshing) {
            refreshText.setText("正在刷新...");
        } else {
            refreshText.setText(pullHeight >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        }
        refreshText.getLayoutParams().height = pullHeight;
        refreshText.setVisibility(pullHeight > 0 ? View.VISIBLE : View.GONE);
        refreshText.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // At the top the refresh header (position 0) is attached; the scroll offset of a grid
                // is only an estimate there, so canScrollVertically(-1) can't tell.
                if (pullRefreshEnabled && !refreshing && loadingListener != null
                        && refreshHeader.getParent() != null && (pullHeight > 0 || dy > 0)) {
                    setPullHeight(pullHeight + (int) (dy / 2));
                    if (pullHeight > 0) {
                        return true;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullHeight > 0 && !refreshing) {
                    if (pullHeight >= refreshHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refresh();
                    } else {
                        setPullHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The end is reached when the last item shows: the idle footer is 0 px and never counts as visible.
        if (state == SCROLL_STATE_IDLE && wrapAdapter != null && wrapAdapter.inner.getItemCount() > 0
                && lastVisiblePosition() >= wrapAdapter.getItemCount() - 2) {
            loadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return -1;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.inner.unregisterAdapterDataObserver(observer);
        }
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrapAdapter);
        applySpans();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpans();
    }

    /** Headers and footer take a whole row in a grid. */
    private void applySpans() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && !wrapAdapter.isItem(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        boolean isItem(int position) {
            return position > headerViews.size() && position < getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return 1 + headerViews.size() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= headerViews.size()) {
                return TYPE_HEADER + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 1 - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footer;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            return new FixedHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isItem(position)) {
                inner.onBindViewHolder(holder, position - 1 - headerViews.size(), payloads);
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams slp = lp instanceof StaggeredGridLayoutManager.LayoutParams
                        ? (StaggeredGridLayoutManager.LayoutParams) lp
                        : new StaggeredGridLayoutManager.LayoutParams(lp);
                slp.setFullSpan(true);
                holder.itemView.setLayoutParams(slp);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
