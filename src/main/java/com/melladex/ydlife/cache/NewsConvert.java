package com.melladex.ydlife.cache;

import com.melladex.ydlife.utils.GsonUtil;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses a reply body into the type NewsCallback names. The response is left open; the caller
 * closes it.
 */
public class NewsConvert<T> {

    private ParameterizedType type;

    public static <T> NewsConvert<T> create() {
        return new NewsConvert<>();
    }

    public void setType(ParameterizedType type) {
        this.type = type;
    }

    public T convertSuccess(Response response) throws Exception {
        String body = response.body().string();
        return GsonUtil.getGson().fromJson(body, type);
    }
}
