// Stand-in replacement for OkGo 2.x (com.lzy.okgo.request.PostRequest), which Maven Central does
// not serve. Written from the app's calls: a POST of the form params, multipart when files are
// added (the params go along as text parts), or a JSON body after upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Chooses the POST body when the request is built: a JSON body once upJson has been called, else a
 * multipart form when any file was added, with each param value as a text part ahead of the files,
 * else a URL-encoded form of the params.
 */
public class PostRequest extends BaseRequest {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    /** Files by field name, in the order they were added. */
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public PostRequest headers(String key, String value) {
        super.headers(key, value);
        return this;
    }

    @Override
    public PostRequest tag(Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public PostRequest cacheMode(CacheMode cacheMode) {
        super.cacheMode(cacheMode);
        return this;
    }

    @Override
    public PostRequest params(HttpParams httpParams) {
        super.params(httpParams);
        return this;
    }

    public PostRequest addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                fileKeys.add(key);
                files.add(file);
            }
        }
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), value);
                }
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(mediaType, file));
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.add(entry.getKey(), value);
            }
        }
        return builder.build();
    }
}
