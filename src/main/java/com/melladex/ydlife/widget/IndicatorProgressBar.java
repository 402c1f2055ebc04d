package com.melladex.ydlife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes its percentage on the bar, at the end of the filled part.
 */
public class IndicatorProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public IndicatorProgressBar(Context context) {
        this(context, null);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        int percent = max > 0 ? getProgress() * 100 / max : 0;
        String text = percent + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + barWidth * percent / 100f - textBounds.width() - 4;
        if (x < getPaddingLeft() + 4) {
            x = getPaddingLeft() + 4;
            textPaint.setColor(Color.DKGRAY);
        } else {
            textPaint.setColor(Color.WHITE);
        }
        float y = getHeight() / 2f - textBounds.exactCenterY();
        canvas.drawText(text, x, y, textPaint);
    }
}
