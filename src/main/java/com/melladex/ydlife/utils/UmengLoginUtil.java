/*
 * Runs a WeChat sign-in through UMShareAPI.getPlatformInfo. On success it renames the returned
 * user fields into a HashMap and posts it to the given Handler under the given what code. A
 * failure or cancel only shows a toast, and deleteOauth revokes the authorisation with no
 * feedback. The stored context is cast to Activity for both calls, so it must be an Activity.
 */
package com.melladex.ydlife.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.core.control.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party sign-in through Umeng. A finished sign-in posts handler.obtainMessage(what, map) with
 * the AddWeChatUser parameters (unionid, openid, nickname, headimgurl, sex).
 */
public class UmengLoginUtil {

    private final Context mContext;

    private final UMShareAPI mShareAPI;

    private final int what;

    private final Handler handler;

    public UmengLoginUtil(Context context, UMShareAPI shareAPI, int what, Handler handler) {
        this.mContext = context;
        this.mShareAPI = shareAPI;
        this.what = what;
        this.handler = handler;
    }

    /**
     * type 1 = WeChat, the only sign-in the app offers.
     */
    public void umengLogin(int type) {
        mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                HashMap<String, String> params = new HashMap<>();
                params.put("unionid", data.get("unionid"));
                params.put("openid", data.get("openid"));
                // The Umeng keys name and iconurl are renamed to nickname and headimgurl, the
                // names the posted parameters use.
                params.put("nickname", data.get("name"));
                params.put("headimgurl", data.get("iconurl"));
                // Gender text "男" becomes "1", "女" becomes "2", and anything else, including a
                // missing value, becomes "0".
                params.put("sex", "男".equals(data.get("gender")) ? "1" : "女".equals(data.get("gender")) ? "2" : "0");
                // The map travels as Message.obj, so the handler must cast it back to a map of
                // strings.
                handler.obtainMessage(what, params).sendToTarget();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancels post nothing, so the handler only ever hears of a completed
                // sign-in.
                ToastUtil.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.show("取消授权");
            }
        });
    }

    /**
     * Revokes the earlier authorisation of this type; nothing is posted to the handler.
     */
    public void deleteOauth(int type) {
        mShareAPI.deleteOauth((Activity) mContext, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }
}
