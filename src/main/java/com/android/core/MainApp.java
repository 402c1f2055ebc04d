/*
 * Tracks every activity the app creates so they can all be finished at once, and creates a "temp"
 * folder under the cache directory whose path is published in Constant.TEMP_FILE_PATH. onCreate
 * sets the static instance, so getInstance and getContext only work after the application has been
 * created. A lifecycle callback adds each activity on creation and removes it on destruction, and
 * finishAllActivity reads that list.
 */
package com.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.melladex.ydlife.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the live activities so the app can close them all, and prepares the
 * temporary file directory.
 */
public class MainApp extends Application {

    /**
     * Set in onCreate and null before it, so getContext throws a NullPointerException if called
     * earlier.
     */
    private static MainApp instance;

    private final List<Activity> activities = new ArrayList<>();

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File tempDir = new File(getCacheDir(), "temp");
        // mkdirs also creates missing parent folders and returns false when the folder already
        // exists. The path is published either way.
        tempDir.mkdirs();
        Constant.TEMP_FILE_PATH = tempDir.getAbsolutePath();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Finishes every activity alive at the time of the call.
     */
    public void finishAllActivity() {
        // Loops over a copy, so the destroyed callback removing entries cannot break the
        // iteration. Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
