package com.melladex.ydlife.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.UserBean;

/**
 * The signed-in user and the app's own version.
 */
public class UserUtil {

    public static boolean isLogin(Context context) {
        return new UserDBUtils(context).getDbUserData().isLogin_state();
    }

    /**
     * Push alias: the unionid of the signed-in user, none after logout. The push stand-in keeps no
     * registration, so the alias is only logged.
     */
    public static void inintJiPush(Context context) {
        UserBean user = new UserDBUtils(context).getDbUserData();
        String alias = user.isLogin_state() && user.getUnionid() != null ? user.getUnionid() : "";
        LogUtil.showLog("JPush", "alias:" + alias);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static Drawable getAPPIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
