/*
 * ListView whose measured height is capped at one third of the screen height after subtracting 100
 * dp.
 */
package com.melladex.ydlife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ListView;

import com.melladex.ydlife.utils.UIUtil;

public class MySelectList extends ListView {

    public MySelectList(Context context) {
        super(context);
    }

    public MySelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySelectList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    	
    	// Example: a 1920 px screen where dip2px returns 300 gives a cap of (1920 - 300) / 3 = 540
    	// px.
    	int height = (getScreenHeight(getContext())-UIUtil.dip2px(getContext(), 100))/3;

    	
        // A larger offered size is replaced by an AT_MOST spec at the cap. Otherwise the parent's
        // spec is passed through unchanged.
        int expandSpec = MeasureSpec.getSize(heightMeasureSpec) >  height ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST) : heightMeasureSpec;
        
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }
}
