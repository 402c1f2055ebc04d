/*
 * Sends form, multipart and JSON POST requests through OkGo and reports each outcome to a
 * caller-supplied Android Handler as a Message. Three of the methods parse the reply as a
 * NewsResponse and judge it the same way: errcode "0" means success, anything else or a null
 * response means failure. The message's what field carries the outcome, HandlerCode.SUCCESS or
 * HandlerCode.FAIL, and arg1 carries the caller's request type, so one handler can serve many
 * requests. Each callback writes into the one static field msg_ and then sends it at once.
 * uploadUpjson is the exception: it uses a plain string callback and its own upload codes.
 */
package com.melladex.ydlife.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.melladex.ydlife.cache.NewsCallback;
import com.melladex.ydlife.db.CommonParamsDBUtils;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CommonParameterBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.utils.DateUtil;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.LogUtil;
import com.melladex.ydlife.utils.UserUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; callers pass in their Handler and a request type rather than keeping an
 * instance.
 */
public class UserApi {

    /**
     * Shared by every callback in this class; each callback assigns it and then calls
     * sendToTarget() straight away, so nothing reads it later.
     */
    static Message msg_ = null;

    /**
     * 功能描述：向服务器提交后台参数
     *
     * @param handler
     * @param context
     * @param type
     * @param psb
     */
    public static void postMethod(final Handler handler, final Context context, final int type, final Map psb, Map otherParam, String url) {

        // Builds form parameters from psb and then otherParam, posts them to url without caching,
        // and sends one Message to handler when the reply or error arrives; for a COMMON_PARAM
        // request it also stores the parsed reply before notifying.
        HttpParams params = new HttpParams();

        // Every form request carries osType=android ahead of the caller's parameters.
        params.put("osType", "android", new boolean[0]);
        JSONObject jsonObject = new JSONObject();
        try {
            /* 服务器时间 固定的标示 */
            Date d = new Date();
            String T = DateUtil.parseDate2Str(d, DateUtil.YYYYMMDDHHMMSS);
            jsonObject.put("T", "" + T);
            if (UserUtil.isLogin(context)) {
                UserBean userBean = new UserDBUtils(context).getDbUserData();
                jsonObject.put("sessionId", "" + userBean.getId());
            }
            String ss = jsonObject.toString();
            LogUtil.showLog("url", "加密前的数据:" + url + ss);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each value is sent as its toString() text; a null value in the map throws
        // NullPointerException here, before any request is made.
        if (psb != null) {
            Iterator keys = psb.keySet().iterator();
            while (keys.hasNext()) {
                Object key = keys.next();
                String value = psb.get(key).toString();

                params.put(key.toString(), value.toString(), new boolean[0]);
            }
        }
        LogUtil.showLog("url", "加密前的数据:" + url + params.toString());
        // These entries are put after psb's, so for a key present in both maps the HttpParams put
        // order decides what is sent.
        if (otherParam != null) {
            Iterator keys = otherParam.keySet().iterator();
            while (keys.hasNext()) {
                Object key = keys.next();
                String value = otherParam.get(key).toString();

                params.put(key.toString(), value.toString(), new boolean[0]);
            }
        }

        // NO_CACHE means the reply always comes from the network, so the empty cache callbacks
        // below are never needed for data.
        OkGo.<NewsResponse<String>>post(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new NewsCallback<NewsResponse<String>>() {

                    // Chooses the outcome by nesting: a null result gives FAIL with a fixed text,
                    // a non-"0" errcode gives FAIL with the server's errmessage, and "0" gives
                    // SUCCESS with the whole NewsResponse as obj.
                    @Override
                    public void onSuccess(NewsResponse<String> result, Call call, Response response) {
                        //string类就是result.getBdata()
                        if (result != null) {
                            // The server signals success by the string errcode "0"; for example
                            // errcode "1" goes to the else branch and the handler gets the
                            // server's errmessage string rather than the response object.
                            if (result.getErrcode().equals("0")) {//成功为0
                                if (result.getBdata() != null) {
                                    try {

                                        LogUtil.showLog("result--->", "result--->" + result.toString());
                                        result.setBdata(result.getBdata());
                                        LogUtil.showLog("result--->", "result--->" + result.toString());
                                        LogUtil.showLog("result.data--->", "result--->" + result.getBdata().toString());

                                        // Only COMMON_PARAM gets extra work before the handler is
                                        // told; every other type passes the response through
                                        // unchanged.
                                        switch (type) {
                                            case HandlerCode.COMMON_PARAM:
                                                // bdata is turned back into JSON and parsed as
                                                // CommonParameterBean, then written through
                                                // CommonParamsDBUtils, so the stored shared
                                                // parameters are up to date before the handler hears
                                                // of success.
                                                CommonParameterBean commonParameterBean = (CommonParameterBean)
                                                        GsonUtil.getObject(GsonUtil.getJson(result.getBdata()), CommonParameterBean.class);
                                                CommonParamsDBUtils commonParamsDBUtils = new CommonParamsDBUtils(
                                                        context);
                                                commonParamsDBUtils.commonParmeterCreateUpdate(true,
                                                        commonParameterBean);
                                                Log.e("公共参数", "提示");
                                                break;
                                        }

                                        msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A parse or storage failure for COMMON_PARAM is reported
                                        // as FAIL, but obj is still the full response, not a
                                        // message string.
                                        msg_ = handler.obtainMessage(HandlerCode.FAIL, result);
                                    }
                                } else {
                                    // A successful reply with no bdata is still SUCCESS; handlers
                                    // must allow getBdata() to be null.
                                    msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                }
                            } else {
                                msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getErrmessage());
                            }
                        } else {
                            // Reached when the callback gets no parsed response; obj is then a
                            // user-facing string, so a FAIL handler may receive either a String
                            // or, as above, a NewsResponse.
                            msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");
                        }
                        // what alone only says success or failure; arg1 tells the handler which
                        // request this reply belongs to.
                        msg_.arg1 = type;
                        msg_.sendToTarget();
                    }

                    //缓存成功的回调,上面 三个参数的方法包含了缓存的处理，如果有特殊情况，你可以参照源码自己重写
                    @Override
                    public void onCacheSuccess(NewsResponse<String> newsResponse, Call call) {
                    }

                    //缓存访问失败的回调，如第一次进入，缓存为空时
                    @Override
                    public void onCacheError(Call call, Exception e) {
                    }

                    //请求失败，请求异常
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A DNS failure, detected by its exception text, is replaced by a fixed
                        // network-settings hint; any other error passes its message through, which
                        // may be null.
                        super.onError(call, response, e);
                        if (e.getMessage() != null && e.getMessage().contains("No address associated with hostname")) {
                            msg_ = handler.obtainMessage(HandlerCode.FAIL, "请检查网络设置");
                        } else {
                            msg_ = handler.obtainMessage(HandlerCode.FAIL, e.getMessage());
                        }
                        msg_.arg1 = type;
                        msg_.sendToTarget();
                    }

                    //请求完成，无论成功或失败都会调用
                    @Override
                    public void onAfter(@Nullable NewsResponse<String> newsResponse, @Nullable Exception e) {
                        super.onAfter(newsResponse, e);
                    }
                });
    }

    /**
     * Posts every file in files as multipart parameters under one key and reports through handler
     * with arg1 set to type; the request is tagged with mContext so OkGo can cancel it by that
     * tag.
     */
    public static void uploadFile(Context mContext, String urls, ArrayList<File> files, final Handler handler, final int type) {
        //上传文件
        OkGo.<NewsResponse<String>>post(urls)
                .tag(mContext)
                .addFileParams("", files)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new NewsCallback<NewsResponse<String>>() {

                             // Same errcode handling as postMethod, except that nothing is stored
                             // and a logging exception still yields SUCCESS.
                             @Override
                             public void onSuccess(NewsResponse<String> result, Call call, Response response) {
                                 //string类就是result.getBdata()
                                 if (result != null) {
                                     if (result.getErrcode().equals("0")) {//成功为0
                                         if (result.getBdata() != null) {
                                             try {

                                                 LogUtil.showLog("result--->", "result--->" + result.toString());
                                                 result.setBdata(result.getBdata());
                                                 LogUtil.showLog("result--->", "result--->" + result.toString());
                                                 LogUtil.showLog("result.data--->", "result--->" + result.getBdata().toString());
                                                 msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                                 // Unlike postMethod, an exception here still reports
                                                 // SUCCESS with the response.
                                                 msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                             }
                                         } else {
                                             msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                         }
                                     } else {
                                         msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getErrmessage());
                                     }
                                 } else {
                                     msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");
                                 }
                                 msg_.arg1 = type;
                                 msg_.sendToTarget();
                             }

                             //缓存成功的回调,上面 三个参数的方法包含了缓存的处理，如果有特殊情况，你可以参照源码自己重写
                             @Override
                             public void onCacheSuccess(NewsResponse<String> newsResponse, Call call) {
                             }

                             //缓存访问失败的回调，如第一次进入，缓存为空时
                             @Override
                             public void onCacheError(Call call, Exception e) {
                             }

                             //请求失败，请求异常
                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 // Unlike postMethod, the raw exception message is forwarded with
                                 // no DNS-specific wording.
                                 super.onError(call, response, e);
                                 msg_ = handler.obtainMessage(HandlerCode.FAIL, e.getMessage());
                                 msg_.arg1 = type;
                                 msg_.sendToTarget();
                             }

                             //请求完成，无论成功或失败都会调用
                             @Override
                             public void onAfter(@Nullable NewsResponse<String> newsResponse, @Nullable Exception e) {
                                 super.onAfter(newsResponse, e);
                             }
                         }

                );
    }


    /**
     * Posts json as the raw request body and hands the unparsed reply text to handler; there is no
     * request type, so the handler gets UPLOAD_FILE_SUCCESS or UPLOAD_FILE_FAIL and arg1 is never
     * set.
     */
    public static void uploadUpjson(Context mContext, String urls, String json, final Handler handler) {
        OkGo.<String>post(urls)
                .upJson(json)
                .tag(mContext)
                .execute(new StringCallback() {
                    // The reply body is passed on as-is; no errcode check happens, so a
                    // server-side error still arrives as UPLOAD_FILE_SUCCESS.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        msg_ = handler.obtainMessage(HandlerCode.UPLOAD_FILE_SUCCESS, s);
                        msg_.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // obj is the exception message, which may be null.
                        msg_ = handler.obtainMessage(HandlerCode.UPLOAD_FILE_FAIL, e.getMessage());
                        msg_.sendToTarget();
                    }
                });
    }

    /**
     * Posts s as a JSON body instead of form fields and reports like postMethod, with type in
     * arg1, but adds no osType field and does no COMMON_PARAM storage.
     */
    public static void postMethodUpjson(final Handler handler, final Context context, final int type, String s, String url) {
        OkGo.<NewsResponse<String>>post(url)
                .upJson(s)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new NewsCallback<NewsResponse<String>>() {

                    @Override
                    public void onSuccess(NewsResponse<String> result, Call call, Response response) {
                        //string类就是result.getBdata()
                        if (result != null) {
                            if (result.getErrcode().equals("0")) {//成功为0
                                if (result.getBdata() != null) {
                                    try {

                                        LogUtil.showLog("result--->", "result--->" + result.toString());
                                        result.setBdata(result.getBdata());
                                        LogUtil.showLog("result--->", "result--->" + result.toString());
                                        LogUtil.showLog("result.data--->", "result--->" + result.getBdata().toString());
                                        msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // As in uploadFile, an exception during logging still
                                        // reports SUCCESS with the response.
                                        msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                    }
                                } else {
                                    msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                }
                            } else {
                                msg_ = handler.obtainMessage(HandlerCode.FAIL, result.getErrmessage());
                            }
                        } else {
                            msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");
                        }
                        msg_.arg1 = type;
                        msg_.sendToTarget();
                    }

                    //缓存成功的回调,上面 三个参数的方法包含了缓存的处理，如果有特殊情况，你可以参照源码自己重写
                    @Override
                    public void onCacheSuccess(NewsResponse<String> newsResponse, Call call) {
                    }

                    //缓存访问失败的回调，如第一次进入，缓存为空时
                    @Override
                    public void onCacheError(Call call, Exception e) {
                    }

                    //请求失败，请求异常
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Forwards the exception message unchanged, so unlike postMethod a DNS
                        // failure reaches the handler in its raw wording.
                        super.onError(call, response, e);
                        msg_ = handler.obtainMessage(HandlerCode.FAIL, e.getMessage());
                        msg_.arg1 = type;
                        msg_.sendToTarget();
                    }

                    //请求完成，无论成功或失败都会调用
                    @Override
                    public void onAfter(@Nullable NewsResponse<String> newsResponse, @Nullable Exception e) {
                        super.onAfter(newsResponse, e);
                    }
                });
    }

}
