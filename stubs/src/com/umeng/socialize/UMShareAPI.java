// Stand-in replacement for Umeng social (com.umeng.socialize.UMShareAPI), which Maven Central does
// not serve. No third-party sign-in is available here: getPlatformInfo answers with a local
// stand-in account (its unionid stays the same for this install), so the app's own login chain
// then runs against its backend. No platform app counts as installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final String PREFS = "umeng_standin";
    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Answers onStart, then onComplete(platform, 2, account) with the stand-in account. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account = standInAccount();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 2, account);
            }
        });
    }

    /** Nothing is authorised, so nothing is kept: answers onComplete(platform, 1, null). */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 1, null);
            }
        });
    }

    /** No platform screen is ever opened, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private Map<String, String> standInAccount() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        Map<String, String> map = new HashMap<>();
        map.put("unionid", "standin-" + id);
        map.put("openid", "standin-openid-" + id);
        map.put("name", "本机用户");
        map.put("screen_name", "本机用户");
        map.put("nickname", "本机用户");
        map.put("iconurl", "");
        map.put("headimgurl", "");
        map.put("gender", "");
        map.put("sex", "0");
        return map;
    }
}
