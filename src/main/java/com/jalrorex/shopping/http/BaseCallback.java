package com.jalrorex.shopping.http;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of an OkHttpHelper request. The type T that the body is parsed into is read from the
 * subclass's generic superclass, so callers subclass it with T filled in, e.g.
 * {@code new BaseCallback<List<Banner>>() { ... }}.
 */
public abstract class BaseCallback<T> {

    Type mType;

    public BaseCallback() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    /**
     * Called for every response, before onSuccess or onError.
     */
    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    /**
     * An unsuccessful status comes with a null e; a body that does not parse comes with the
     * parse error.
     */
    public abstract void onError(Response response, int code, Exception e);
}
