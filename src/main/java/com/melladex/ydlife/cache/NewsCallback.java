/*
 * An OkGo callback that adds an apikey header before each request and, on success, converts the
 * response body into the type argument its concrete subclass declares, then closes the response.
 */
package com.melladex.ydlife.cache;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class NewsCallback<T> extends AbsCallback<T> {

	@Override
	public void onBefore(BaseRequest request) {
		request.headers("apikey", "");
	}

	@Override
	public T convertSuccess(Response response) throws Exception {
		NewsConvert<T> convert = NewsConvert.create();
		Type genType = getClass().getGenericSuperclass();
		// This works only when the concrete class directly extends NewsCallback with a type
		// argument; for example NewsCallback<List<Foo>> passes, but NewsCallback<String> yields a
		// plain Class and throws below.
		Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

		// 子类必须声明带泛型参数的类型
		if (type instanceof ParameterizedType) {
			convert.setType((ParameterizedType) type);
		} else {
			throw new IllegalStateException("没有填写泛型参数");

		}
		T t = convert.convertSuccess(response);
		response.close();
		return t;
	}
}
