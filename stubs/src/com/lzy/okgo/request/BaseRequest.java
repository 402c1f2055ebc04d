// Stand-in replacement for OkGo 2.x (com.lzy.okgo.request.BaseRequest), which Maven Central does
// not serve. Written from the app's calls: holds url, headers, tag and form params, sends the
// request through the shared okhttp3 client and reports to the callback (see AbsCallback for the
// threads each step runs on).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest {

    private static Handler mainHandler;

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The mode is only stored, and no response is cached or read from a cache, unlike OkGo, which
     * acts on the chosen mode. So onCacheSuccess and onCacheError never run.
     */
    public BaseRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public BaseRequest params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return this;
    }

    public String getUrl() {
        return url;
    }

    /** The body that is sent: form fields, multipart or JSON, by the request kind. */
    protected abstract RequestBody generateRequestBody();

    public <T> void execute(final AbsCallback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
                send(callback);
            }
        });
    }

    private <T> void send(final AbsCallback<T> callback) {
        final Call call;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .headers(headers.build())
                    .tag(tag)
                    .post(generateRequestBody())
                    .build();
            call = OkGo.getOkHttpClient().newCall(request);
        } catch (Exception e) {
            deliverError(callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, c, null, e);
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, c, response, new IOException("服务器数据异常: HTTP " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    response.close();
                    deliverError(callback, c, response, e);
                    return;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, c, response);
                        callback.onAfter(result, null);
                    }
                });
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler().post(r);
        }
    }
}
