/*
 * Each method hands its url, parameters, result class and callback to exactly one Requester
 * method, in some cases wrapping the parameters in RequestParams first. The Requester method is
 * not always the verb the name suggests: requestMap calls putMap, postMap calls getMap, putParam
 * calls getParam, sendParam calls deleteParam, requestParam calls patchParam, and the signed
 * variants call putFile, uploadFile or downloadFile.
 */
package com.ch.base.net;

import com.ch.base.ResponseData;
import com.ch.base.net.params.BaseParam;
import com.ch.base.net.result.BaseResult;

import java.util.Map;

/**
 * Static entry point: each request forwards to the current client's requester, and dispatch
 * calls go to the response handler shared by all clients.
 */
public class NetRequest {

    /**
     * Protected, so only subclasses and code in this package can create an instance.
     */
    protected NetRequest() {
    }

    /**
     * The default client has no requester set, so requests need setRequester or setClient with
     * a configured client first.
     */
    private static ApiClient client = new ApiClient();

    /**
     * A null client is ignored, leaving the current one in place.
     */
    public static void setClient(ApiClient client) {
        if (client != null) {
            synchronized (NetRequest.class) {
                NetRequest.client = client;
            }
        }
    }

    public static ApiClient getClient() {
        synchronized (NetRequest.class) {
            return client;
        }
    }

    public static <T, R extends BaseResult<T>> void requestMap(String url, Map<String, String> params, Class<R> clazz, BaseCallback callback) {
        // If the current client's requester is null this throws NullPointerException before any
        // request starts.
        client.getRequester().putMap(url, params, clazz, callback);
    }

    public static <T> void fetchParam(String url, BaseParam params, Class<T> dataClass, BaseCallback callback) {
        client.getRequester().postParam(url, params, dataClass, callback);
    }

    public static <T> void fetchMap(String url, Map<String, ?> params, Class<T> dataClass, BaseCallback callback) {
        client.getRequester().postMap(url, params, dataClass, callback);
    }

    public static <T> void postSignedMap(String url, Map<String, String> params, Map<String, String> signParams, Class<ResponseData> clazz, BaseCallback callback) {
        // params go into the sorted query map and signParams becomes the header map, then the
        // request is sent through putFile.
        RequestParams p = new RequestParams(params, signParams, "apiSign");
        client.getRequester().putFile(url, p, clazz, callback);
    }

    public static <T, R extends BaseResult<T>> void postParam(String url, BaseParam params, Class<R> dataClass, BaseCallback callback) {
        client.getRequester().putParam(url, params, dataClass, callback);
    }

    public static <T> T requestSync(String url, Map<String, String> params, Class<T> dataClass, ApiStatus apiStatus) {
        // Returns the result directly instead of through a callback; the caller supplies the
        // ApiStatus object passed on to getSync.
        return client.getRequester().getSync(url, params, dataClass, apiStatus);
    }

    public static <T, R extends BaseResult<T>> void requestParam(String url, BaseParam params, Class<R> clazz, BaseCallback callback) {
        client.getRequester().patchParam(url, params, clazz, callback);
    }

    public static <T, R extends BaseResult<T>> void postMap(String url, Map<String, ?> params, Class<R> clazz, BaseCallback callback) {
        client.getRequester().getMap(url, params, clazz, callback);
    }

    public static <T, R extends BaseResult<T>> void requestSignedMap(String url, Map<String, String> params, Map<String, String> signParams, Class<R> clazz, BaseCallback callback) {
        // Same wrapping as postSignedMap, but sent through uploadFile with R as the result type.
        RequestParams p = new RequestParams(params, signParams, "apiSign");
        client.getRequester().uploadFile(url, p, clazz, callback);
    }

    /**
     * Uses the static response handler, so replacing the client does not change result handling.
     */
    public static <T, R extends BaseResult<T>> void dispatchResult(R result, ApiStatus apiStatus, BaseCallback callback) {
        client.getResponseHandler().handleResult(result, apiStatus, callback);
    }

    public static <T> void dispatchObject(T t, ApiStatus apiStatus, BaseCallback callback) {
        client.getResponseHandler().handleData(t, apiStatus, callback);
    }

    public static <T> void putParam(String url, BaseParam defaultParam, Class<T> parserClass, BaseCallback callback) {
        client.getRequester().getParam(url, defaultParam, parserClass, callback);
    }

    public static <T> void sendParam(String url, BaseParam defaultParam, Class<T> dataClass, BaseCallback callback) {
        client.getRequester().deleteParam(url, defaultParam, dataClass, callback);
    }

    public static <T> void sendSignedParam(String url, BaseParam params, String tag, Class<T> dataClass, BaseCallback callback) {
        // tag goes straight to the requester, whereas requestSigned wraps params in RequestParams
        // instead.
        client.getRequester().postParamWithTag(url, params, tag, dataClass, callback);
    }

    public static <T, R extends BaseResult<T>> void requestSigned(String url, BaseParam params, String tag, Class<R> dataClass, BaseCallback callback) {
        // Reflection splits the BaseParam fields into query, header, path and extra maps before
        // downloadFile receives them.
        RequestParams p = new RequestParams(params, tag);
        client.getRequester().downloadFile(url, p, dataClass, callback);
    }

}
