/*
 * Static entry point for an install-attribution and deep-link SDK. init must be called first: it
 * stores the application context and builds the config object once, under a class lock.
 * getInstall, getWakeUp and reportRegister each check the volatile initialized flag and throw
 * IllegalStateException when init has not run. Install data counts as valid while the boolean
 * "FM_first" in the "FM_config" preferences is true, which is its default, and destoryInstall
 * clears it. Wake-up intents must carry a URI whose host matches a fixed domain pattern, and each
 * accepted intent is recorded so the same intent is not accepted twice.
 */
package com.fm.openinstall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;

import com.fm.openinstall.a.b;
import com.fm.openinstall.d.a;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.Error;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SDK API
 */
public class OpenInstall
{
    /**
     * Built only when still null, inside the synchronized block of init, so at most one instance
     * is created.
     */
    private static b_2 config;
    private static Context appContext;
    /**
     * Volatile so that the unsynchronized checks in getInstall, getWakeUp and reportRegister see
     * the write made inside the lock in init.
     */
    private static volatile boolean initialized = false;
    /**
     * Intents already passed on by getWakeUp; isValidIntent rejects any intent found here, so the
     * same intent is not processed a second time.
     */
    private static HashSet handledIntents = new HashSet();

    private OpenInstall()
    {
    }

    public static void destoryInstall()
    {
        // Uses appContext, so init must have run. After this write, isValidInstall returns false,
        // and getInstall answers with INVALID_INSTALL instead of starting a request.
        appContext.getSharedPreferences("FM_config", Context.MODE_PRIVATE).edit().putBoolean("FM_first", false).apply();
    }


    /**
     * 获取安装参数
     *
     * @param appInstallListener 获取安装参数回调接口
     */
    public static void getInstall(AppInstallListener appInstallListener)
    {
        if (!initialized)
        {
            throw new IllegalStateException("请先调用 init(Context) 初始化");
        }

        if (isValidInstall())
        {
            // Runs only while the FM_first flag is still at its default of true, for example on a
            // fresh install with no preferences file.
            b.a().a(new d_2(appInstallListener));
        } else
        {
            // Called synchronously on the caller's thread with null data.
            appInstallListener.onInstallFinish(null, new Error(Error.INVALID_INSTALL, "AppData has been destory"));
        }
    }


    /**
     * 通过Scheme唤醒应用时，获取Scheme参数
     *
     * @param intent               通过Scheme唤醒App的Intent
     * @param appWakeUpListener scheme参数回调接口
     */
    public static void getWakeUp(Intent intent, AppWakeUpListener appWakeUpListener)
    {
        if (!initialized)
        {
            throw new IllegalStateException("请先调用 init(Context) 初始化");
        }

        if (isValidIntent(intent))
        {
            Uri uri = intent.getData();
            new StringBuilder("uri : ").append(uri.toString());
            // Recorded before the request starts, so a repeated call with this intent is rejected
            // even while the first result is still pending.
            handledIntents.add(intent);
            b.a().a(uri, new c_2(uri, appWakeUpListener));
        } else
        {
            appWakeUpListener.onWakeUpFinish(null, new Error(Error.INVALID_INTENT, "the intent is invalid"));
        }
    }

    /**
     * 初始化SDK，appKey从清单文件的meta-data中读取
     *
     * @param context application/activity的context
     */
    public static void init(Context context)
    {
        // Whatever value is read is passed on; the two-argument overload throws when it is null or
        // empty.
        String appkey = b_2.a(context, "com.openinstall.APP_KEY");
        init(context, appkey);
    }


    /**
     * 使用指定的appKey初始化SDK
     *
     * @param context application/activity的context
     * @param appKey  开发者应用appKey
     */
    public static void init(Context context, String appKey)
    {
        // Arguments are validated before the lock, so invalid input throws even when the SDK is
        // already initialized.
        if (context == null)
        {
            throw new IllegalArgumentException("context不能为空");
        } else if ((!(context instanceof Activity)) && (!(context instanceof Application)))
        {
            throw new IllegalArgumentException("context不是Activity/Application的实例");
        } else if (TextUtils.isEmpty(appKey))
        {
            throw new IllegalArgumentException("appKey不能为空");
        }


        // Only the first successful call takes effect: after init(ctx, "k1"), a later init(ctx,
        // "k2") is ignored and the config built with "k1" is kept.
        synchronized (OpenInstall.class)
        {
            if (!initialized)
            {
                // Stores the application context rather than the caller's, so the static field
                // does not hold an Activity.
                appContext = context.getApplicationContext();
                if (config == null)
                {
                    config = new b_2(appContext, appKey);
                }
                initialized = true;
            }
        }
    }

    /**
     * 判断安装数据是否仍然有效（未调用过destoryInstall）
     *
     * @return true代表安装数据有效
     */
    public static boolean isValidInstall()
    {
        Context context = appContext;
        //允许读写文件和读写SharedPreferences
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().permitDiskReads().build());
        boolean isFirst = context.getSharedPreferences("FM_config", Context.MODE_PRIVATE).getBoolean("FM_first", true);
        StrictMode.setThreadPolicy(threadPolicy);
        return isFirst;
    }


    /**
     * 判断intent是否是通过openinstall的链接拉起app
     *
     * @param intent 通过Scheme唤醒App的Intent
     * @return true代表intent通过openinstall的链接拉起app，否则表示无效的intent
     */
    public static boolean isValidIntent(Intent intent)
    {
        if (intent != null)
        {
            // Already-handled intents are rejected before their data is examined.
            if (handledIntents.contains(intent))
            {
                a.a("intent has handled");
                return false;
            }

            Uri uri = intent.getData();
            if (uri != null)
            {
                String host = uri.getHost();
                // The host must equal one of two fixed domains, or be a subdomain of one, ignoring
                // case. For a host "a.b.<domain>", "(.+\.)?" consumes "a.b.", but "x<domain>"
                // without a dot fails. A null host becomes "" and fails.
                Pattern pattern = Pattern.compile("^(.+\\.)?(openinstall\\.io|openlink\\.cc)$", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(host == null ? "" : host);
                if (matcher.find())
                {
                    a.a("intent is valid, uri = " + uri.toString());
                    return true;
                } else
                {
                    a.a("this scheme host is " + uri.getHost() + ", OpenInstall don't parse it");
                }
            } else
            {
                a.a("intent.getData() is null");
            }
        } else
        {
            a.a("intent is null");
        }
        return false;
    }

    /**
     * 上报注册用户
     */
    public static void reportRegister()
    {
        if (!initialized)
        {
            throw new IllegalStateException("请先调用 init(Context) 初始化");
        }

        b.a().b(new e_2());
    }

    /**
     * 开启SDK调试日志
     *
     * @param enable true开启调试日志，false关闭调试日志
     */
    public static void setDebug(boolean enable)
    {
        // A plain static assignment, so it can be called before init.
        a.a = enable;
    }
}
