// Stand-in replacement for OkGo 2.x (com.lzy.okgo.cache.CacheMode), which Maven Central does not
// serve. Written from the app's calls: only NO_CACHE is used, and no caching is done.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
