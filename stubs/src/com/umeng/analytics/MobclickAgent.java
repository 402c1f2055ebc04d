// Stand-in replacement for Umeng analytics (com.umeng.analytics.MobclickAgent), which Maven Central
// does not serve. Written from the app's calls: no statistics are collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
