/*
 * Horizontal scroller for a tab row that shows or hides a left and a right shade view as the
 * scroll position changes, so each shade appears only while tabs lie beyond its edge. setParam
 * supplies the content row, the two shades and a fallback width. The shades then update once after
 * layout and again on every scroll.
 */
package com.melladex.ydlife.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The scrolling row of category tabs. The left shade shows while tabs are hidden on the left,
 * the right shade while tabs are hidden on the right.
 */
public class ColumnHorizontalScrollview extends HorizontalScrollView {

    private View ll_content;
    private View leftImage;
    private View rightImage;
    private int mScreenWitdh = 0;

    public ColumnHorizontalScrollview(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setParam(Activity activity, int mScreenWitdh, LinearLayout paramView1, LinearLayout paramView2,
                         LinearLayout paramView3, LinearLayout lay) {
        this.mScreenWitdh = mScreenWitdh;
        ll_content = paramView1;
        leftImage = paramView2;
        rightImage = paramView3;
        // Posting defers the first update until after layout, when getWidth() reports the real
        // width.
        post(new Runnable() {
            @Override
            public void run() {
                updateShades(getScrollX());
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades(l);
    }

    private void updateShades(int l) {
        if (ll_content == null || leftImage == null || rightImage == null) {
            return;
        }
        // Before layout the width is 0, so the screen width passed to setParam is used instead.
        int visibleWidth = getWidth() > 0 ? getWidth() : mScreenWitdh;
        if (ll_content.getWidth() <= visibleWidth) {
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            return;
        }
        leftImage.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
        // With a visible width of 720 and content of 1000, scroll 0 shows only the right shade,
        // and scroll 280 shows only the left, since 280 + 720 no longer falls short of 1000.
        rightImage.setVisibility(l + visibleWidth < ll_content.getWidth() ? View.VISIBLE : View.GONE);
    }
}
