/*
 * Implements ResultHandler for OkHttp responses. Both handle methods parse the body through
 * parseResponse and pass the result to NetRequest: the envelope variant uses dispatchResult and
 * the plain-bean variant uses dispatchObject. parseResponse reads the whole body as text, logs it,
 * and hands it to ApiClient's parser together with the request URL and status.
 */
package com.ch.handler;

import com.ch.base.net.ApiClient;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.net.result.BaseResult;
import com.ch.base.utils.log.LogUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the body as a string, parses it with ApiClient's parser and dispatches it through
 * NetRequest, which posts the callbacks to the main thread.
 */
public class DefaultResultHandler implements ResultHandler {

    @Override
    public <T, K extends BaseResult<T>> void handleResponseWithTimestamp(String timestamp, Response response, Class<K> responseClass,
                                                                         ApiStatus status, BaseCallback callback) {
        // The result stays null when there is no response or the body cannot be read, and it is
        // dispatched anyway with the same status and callback.
        K result = null;
        if (response != null) {
            try {
                result = parseResponse(response, responseClass, status);
            } catch (IOException e) {
                LogUtil.error("dev2", e);
            }
        }
        NetRequest.dispatchResult(result, status, callback);
    }

    @Override
    public <T> void handleResponse(Response response, Class<T> responseClass, ApiStatus status, BaseCallback callback) {
        T data = null;
        if (response != null) {
            try {
                data = parseResponse(response, responseClass, status);
            } catch (IOException e) {
                LogUtil.error("dev2", e);
            }
        }
        NetRequest.dispatchObject(data, status, callback);
    }

    @Override
    public <T> T parseResponse(Response response, Class<T> responseClass, ApiStatus status) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            // body.string() reads the whole body into memory and can be called only once, so the
            // text is kept for both the log and the parser.
            String json = body.string();
            LogUtil.info("dev2", "返回数据:" + json);
            return ApiClient.getParser().parseString(response.request().url().toString(), responseClass, json, status);
        } finally {
            // Closing in finally releases the body even when the parser throws.
            body.close();
        }
    }
}
