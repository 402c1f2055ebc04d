/*
 * Base activity whose onCreate records the screen size, sets the layout from getLayoutResource
 * when it is non-zero, binds ButterKnife to it and then always calls onInitView. Messages posted
 * to handler run handleMsg on the main thread, with exceptions printed rather than thrown. It also
 * offers one reusable progress dialog, toasts, keyboard hiding, screen navigation, a slower
 * ViewPager scroll, and slide-in and slide-out animations.
 */
package com.android.core.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Scroller;
import android.widget.Toast;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: inflates getLayoutResource(), binds ButterKnife, then calls onInitView().
 * Messages sent to handler are passed to handleMsg().
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected int displayWidth;

    protected int displayHeight;

    private ProgressDialog progressDialog;

    /**
     * Bound to the main looper, so handleMsg may touch views even when the message was sent from a
     * worker thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                handleMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    protected abstract int getLayoutResource();

    protected abstract void onInitView();

    protected abstract void handleMsg(Message msg) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Pixel size of the display when the activity is created; it is not updated later.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
        // A subclass returning 0 gets no content view and no ButterKnife binding, but onInitView
        // still runs.
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
            // Binding must follow setContentView, because ButterKnife finds the views in the
            // inflated layout.
            ButterKnife.bind(this);
        }
        onInitView();
    }

    public void showProgress(String msg) {
        showProgress(msg, true);
    }

    public void showProgress(String msg, boolean cancelable) {
        // One dialog is created lazily and reused, so repeated calls only change its message and
        // cancel settings.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        // Showing on a finishing activity is skipped, and a dialog already up is not shown twice.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 隐藏软键盘
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token; with no focused view
        // nothing happens.
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void jumpToPage(Class<?> cls) {
        jumpToPage(cls, null, false);
    }

    public void jumpToPage(Class<?> cls, Bundle bundle, boolean finishSelf) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish runs after startActivity, so the new screen is launched before this one closes.
        if (finishSelf) {
            finish();
        }
    }

    /**
     * 设置viewpager的滑动速度
     */
    public void setViewPagerScrollSpeed(ViewPager viewPager) {
        try {
            // Replaces ViewPager's private mScroller field by reflection with a scroller that
            // ignores the requested duration and always takes 800 ms. If the field cannot be found
            // or set, the error is printed and the pager keeps its normal speed.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller scroller = new Scroller(viewPager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 800);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从下方滑入
     */
    public void initShowAnim(View view, int height) {
        // Moves the view from height pixels below its place back up to it over 300 ms. The height
        // is in pixels, not dp.
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * 向下方滑出（不保留结束位置）
     */
    public void initHiddenAnim(View view, int height) {
        // Animates from the view's place down by height pixels over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
