/*
 * Runs a callback once on the main thread after delayMillis milliseconds, through a new
 * main-looper Handler per call. Nothing is returned, so a posted callback cannot be cancelled.
 */
package com.android.core.control;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay.
 */
public class HandlerTip {

    private static HandlerTip instance;

    public static HandlerTip getInstance() {
        if (instance == null) {
            instance = new HandlerTip();
        }
        return instance;
    }

    public void postDelayed(int delayMillis, final HandlerCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.postDelayed();
            }
        }, delayMillis);
    }

    public interface HandlerCallback {
        void postDelayed();
    }
}
