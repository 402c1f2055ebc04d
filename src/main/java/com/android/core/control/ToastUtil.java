package com.android.core.control;

import android.widget.Toast;

import com.android.core.MainApp;

/**
 * Short toast on the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MainApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
