/*
 * Declares the request operations a network backend must provide: methods named for get, put,
 * patch, delete and post, which take either a BaseParam object or a map, plus file upload, put and
 * download with RequestParams, and one synchronous getSync. Every method except getSync returns
 * void, so its result can reach the caller only through the BaseCallback it is given. getSync
 * returns the parsed value directly and takes an ApiStatus alongside.
 */
package com.ch.base.net.request;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.RequestParams;
import com.ch.base.net.params.BaseParam;
import com.ch.base.net.result.BaseResult;

import java.util.Map;

/**
 * Several methods bound K to BaseResult<T>, so the class passed to them must describe the wrapped
 * response and not the bare payload. The remaining methods accept any Class<T>.
 */
public interface Requester {

    <T> void getParam(String api, BaseParam params, Class<T> type, BaseCallback callback);

    <T, K extends BaseResult<T>> void getMap(String api, Map<String, ?> params, Class<K> type, BaseCallback callback);

    <T, K extends BaseResult<T>> void putParam(String api, BaseParam params, Class<K> type, BaseCallback callback);

    <T, K extends BaseResult<T>> void putMap(String api, Map<String, String> params, Class<K> type, BaseCallback callback);

    <T, K extends BaseResult<T>> void patchParam(String api, BaseParam params, Class<K> type, BaseCallback callback);

    <T> void deleteParam(String api, BaseParam params, Class<T> type, BaseCallback callback);

    <T> void postParam(String api, BaseParam params, Class<T> type, BaseCallback callback);

    <T> void postParamWithTag(String api, BaseParam requestParams, String tag, Class<T> clazz, BaseCallback callback);

    <T> void postMap(String api, Map<String, ?> params, Class<T> type, BaseCallback callback);



    <T, K extends BaseResult<T>> void uploadFile(String api, RequestParams params, Class<K> t, BaseCallback callback);
    <T> void putFile(String api, RequestParams params, Class<T> type, BaseCallback callback);

    <T, K extends BaseResult<T>> void downloadFile(String api, RequestParams params, Class<K> type, BaseCallback callback);

    <T> T getSync(String api, Map<String, String> params, Class<T> t, ApiStatus status);

}
