package com.melladex.ydlife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.NewsBean;

import java.util.List;

/**
 * The home screen's news ticker: the pages given to setViews slide up one after another every
 * three seconds. The news items are the ones the pages were built from.
 */
public class MyViewFlipper extends ViewFlipper {

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views, List<NewsBean> news) {
        stopFlipping();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        setInAnimation(getContext(), R.anim.flipper_in_bottom);
        setOutAnimation(getContext(), R.anim.flipper_out_top);
        setFlipInterval(3000);
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
