/*
 * Callback that receives a GoodScrollView's new and previous scroll coordinates.
 */
package com.melladex.ydlife.widget;

public interface ScrollViewListener {

	public void onScrollChanged(GoodScrollView scrollView, int x, int y, int oldx, int oldy);  
}
