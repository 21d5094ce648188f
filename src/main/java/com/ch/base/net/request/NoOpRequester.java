/*
 * Implements all thirteen Requester methods with empty bodies, so a request made through this
 * object sends nothing over the network. It keeps no state and no method reads its arguments, so
 * null URLs, params, types or callbacks are accepted without error. It can be used wherever a
 * Requester is required, but callers relying on getSync get no value back.
 */
package com.ch.base.net.request;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.RequestParams;
import com.ch.base.net.params.BaseParam;
import com.ch.base.net.result.BaseResult;

import java.util.Map;

/**
 * 一个空的requester, no-op
 */
public class NoOpRequester implements Requester {

    /**
     * Every method here returns without touching the callback, so a caller waiting for onData or
     * onFailure never gets either.
     */
    @Override
    public <T> void postParam(String apiUrl, BaseParam params, Class<T> clazz, BaseCallback baseCallback) {

    }

    @Override
    public <T> void getParam(String apiUrl, BaseParam params, Class<T> clazz, BaseCallback baseCallback) {

    }

    @Override
    public <T> T getSync(String api, Map<String, String> param, Class<T> clazz, ApiStatus apiStatus) {
        // Returns null for any input and leaves apiStatus unchanged, so a synchronous caller has
        // to handle a null result.
        return null;
    }

    @Override
    public <T> void postMap(String api, Map<String, ?> paramMap, Class<T> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void getMap(String api, Map<String, ?> params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void putParam(String api, BaseParam params, Class<K> clazz, BaseCallback mCallback) {

    }

    /**
     * No file is read or sent, and the RequestParams contents are ignored.
     */
    @Override
    public <T, K extends BaseResult<T>> void uploadFile(String api, RequestParams params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T> void deleteParam(String api, BaseParam params, Class<T> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T> void postParamWithTag(String api, BaseParam params, String tag, Class<T> clazz, BaseCallback mCallback) {

    }

    /**
     * Nothing is fetched or written to storage here.
     */
    @Override
    public <T, K extends BaseResult<T>> void downloadFile(String api, RequestParams params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T> void putFile(String api, RequestParams params, Class<T> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void putMap(String api, Map<String, String> params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void patchParam(String api, BaseParam params, Class<K> clazz, BaseCallback mCallback) {

    }
}
