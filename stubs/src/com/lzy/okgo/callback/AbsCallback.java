// Stand-in replacement for OkGo 2.x (com.lzy.okgo.callback.AbsCallback), which Maven Central does
// not serve. Written from the app's callbacks: convertSuccess runs on the worker thread that read
// the response; onBefore, onSuccess, onError and onAfter run on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Called on the main thread before the request is built; headers may still be added. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns the response into the result; runs on the worker thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** No cache is kept, so this is never called. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** No cache is kept, so this is never called. */
    public void onCacheError(Call call, Exception e) {
    }

    /** The request failed, the server answered with an error status, or convertSuccess threw. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Called last, after onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
