// Stand-in replacement for OkGo 2.x (com.lzy.okgo.callback.StringCallback), which Maven Central
// does not serve. Written from the app's calls: the result is the response body as text.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body().string();
        response.close();
        return s;
    }
}
