/*
 * Horizontal RecyclerView that reports a scroll extent a quarter of the real one and remaps the
 * scroll offset, which makes the scrollbar thumb shorter and confines its travel to a narrow band
 * in the middle of the track. The overrides feed the framework's scrollbar drawing.
 * getScrollViewBarWidth and getScrollOfff expose the derived thumb width and the unmodified offset
 * to callers.
 */
package com.melladex.ydlife.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ReclyViewHorScrollBar extends RecyclerView {

    public ReclyViewHorScrollBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReclyViewHorScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReclyViewHorScrollBar(Context context) {
        super(context);
    }

    /**
     * 获得水平滚动范围(所有子View的总宽度)
     */
    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    /**
     * 获得可见范围宽度的四分之一，用于缩短滑动条
     */
    @Override
    public int computeHorizontalScrollExtent() {
        // Dividing by 4 shortens the reported visible width. For example, a real extent of 400 is
        // reported as 100.
        return super.computeHorizontalScrollExtent() / 4;
    }
    // 获得滑动条的长度


    public int getScrollViewBarWidth() {
        int sRange = super.computeHorizontalScrollRange();
        int sExtent = super.computeHorizontalScrollExtent();
//        计算出可视部分占总长度的比例
        double bili = sExtent * 1f / sRange;
//        滑动条长度 = (总长度 * 0.1f + 缩短后的可视宽度) * 比例
        int width = computeHorizontalScrollExtent();
        return (int) ((sRange * 0.1f+width) * bili);
    }


    /**
     * Returns the framework's raw offset, bypassing the remapping in computeHorizontalScrollOffset
     * below.
     */
    public int getScrollOfff() {
        int offset = super.computeHorizontalScrollOffset();
        return offset;
    }

    // 获得滑动条偏移量
    @Override
    public int computeHorizontalScrollOffset() {
        int sRange = super.computeHorizontalScrollRange();
        int sExtent = super.computeHorizontalScrollExtent();
//获取滚动范围 总宽度 - 可视宽度 = 可滚动宽度
        int range = sRange - sExtent;
        // When everything fits there is nothing to scroll, and this branch also avoids dividing by
        // zero.
        if (range == 0) {
            return 0;
        } else {
            // 获取移动距离
            int offset = super.computeHorizontalScrollOffset();
            int width = computeHorizontalScrollExtent();

//            位置 = 总长度 * 当前偏移 / 可滚动范围 * 0.1f + (总长度 - (总长度 * 0.1f + 缩短后的可视宽度)) * 0.5f
            double weizhi = (sRange * offset)*1f/range * 0.1f;
            double left = ( sRange-(sRange * 0.1f+width)) * 0.5f;
            return (int) (weizhi+ left);
        }
    }

}
