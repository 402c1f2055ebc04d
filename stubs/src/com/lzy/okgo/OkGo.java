// Stand-in replacement for OkGo 2.x (com.lzy.okgo.OkGo), which Maven Central does not serve.
// Written from the app's calls: OkGo.<T>post(url) starts a POST that goes out through okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient client;

    /**
     * One client for every request. Its default ProxySelector follows the JVM proxy properties
     * (http.proxyHost / http.proxyPort) at each call.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static <T> PostRequest post(String url) {
        return new PostRequest(url);
    }
}
