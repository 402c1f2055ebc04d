package com.melladex.ydlife.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melladex.ydlife.R;

/**
 * A section with a header and a content part that opens and closes with a height animation. It
 * starts closed. The header and content come from the attributes app:el_headerLayout and
 * app:el_contentLayout, or else from the first and second child written inside it in XML; each
 * sits as child 0 of its own RelativeLayout.
 */
public class ExpandableLayoutNew extends LinearLayout {

    private RelativeLayout headerRelativeLayout;
    private RelativeLayout contentRelativeLayout;
    private boolean isOpened;
    private int duration;
    private ValueAnimator animator;

    public ExpandableLayoutNew(Context context) {
        this(context, null);
    }

    public ExpandableLayoutNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headerRelativeLayout = new RelativeLayout(context);
        contentRelativeLayout = new RelativeLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayoutNew);
        int headerId = a.getResourceId(R.styleable.ExpandableLayoutNew_el_headerLayout, 0);
        int contentId = a.getResourceId(R.styleable.ExpandableLayoutNew_el_contentLayout, 0);
        duration = a.getInt(R.styleable.ExpandableLayoutNew_el_duration, 200);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (headerId != 0) {
            inflater.inflate(headerId, headerRelativeLayout, true);
        }
        if (contentId != 0) {
            inflater.inflate(contentId, contentRelativeLayout, true);
        }
        contentRelativeLayout.setVisibility(GONE);
        super.addView(headerRelativeLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(contentRelativeLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Children written in XML go to the header (first) and the content (second).
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (headerRelativeLayout.getChildCount() == 0) {
            headerRelativeLayout.addView(child, new RelativeLayout.LayoutParams(params.width, params.height));
        } else {
            contentRelativeLayout.addView(child, new RelativeLayout.LayoutParams(params.width, params.height));
        }
    }

    public RelativeLayout getHeaderRelativeLayout() {
        return headerRelativeLayout;
    }

    public RelativeLayout getContentRelativeLayout() {
        return contentRelativeLayout;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void show() {
        if (isOpened) {
            return;
        }
        isOpened = true;
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : 0,
                getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        contentRelativeLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int target = contentRelativeLayout.getMeasuredHeight();
        contentRelativeLayout.getLayoutParams().height = 0;
        contentRelativeLayout.setVisibility(VISIBLE);
        animateHeight(0, target, false);
    }

    public void hide() {
        if (!isOpened) {
            return;
        }
        isOpened = false;
        animateHeight(contentRelativeLayout.getHeight(), 0, true);
    }

    private void animateHeight(int from, int to, final boolean goneAtEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                contentRelativeLayout.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                contentRelativeLayout.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                if (goneAtEnd) {
                    contentRelativeLayout.setVisibility(GONE);
                }
                contentRelativeLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                contentRelativeLayout.requestLayout();
            }
        });
        animator.start();
    }
}
