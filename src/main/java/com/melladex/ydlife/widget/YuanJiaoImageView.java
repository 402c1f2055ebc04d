package com.melladex.ydlife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to rounded corners. setRids takes the eight radii of Path.addRoundRect:
 * x and y for top-left, top-right, bottom-right and bottom-left.
 */
public class YuanJiaoImageView extends ImageView {

    private float[] rids;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public YuanJiaoImageView(Context context) {
        super(context);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRids(float[] rids) {
        this.rids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rids != null) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, rids, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
