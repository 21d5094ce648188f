package com.ch.handler;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.result.BaseResult;

import okhttp3.Response;

/**
 * Turns an OkHttp response into the parsed result and hands it on. The response is null when the
 * request failed before any answer came.
 */
public interface ResultHandler {

    /**
     * The body is a {code,msg,data} envelope.
     */
    <T, K extends BaseResult<T>> void handleResponseWithTimestamp(String timestamp, Response response, Class<K> responseClass,
                                                                  ApiStatus status, BaseCallback callback);

    /**
     * The body is the bean itself; only the HTTP status is judged.
     */
    <T> void handleResponse(Response response, Class<T> responseClass, ApiStatus status, BaseCallback callback);

    <T> T parseResponse(Response response, Class<T> responseClass, ApiStatus status) throws Exception;
}
