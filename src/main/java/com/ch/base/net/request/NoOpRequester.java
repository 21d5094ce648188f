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
     * onBegin never gets either.
     */
    @Override
    public <T> void postParam(String apiUrl, BaseParam params, Class<T> clazz, BaseCallback baseCallback) {

    }

    @Override
    public <T> void getParam(String apiUrl, BaseParam params, Class<T> clazz, BaseCallback baseCallback) {

    }

    @Override
    public <T> T getSync(String tag, Map<String, String> param, Class<T> clazz, ApiStatus apiStatus) {
        // Always null, so callers of getSync must treat null as "no result".
        return null;
    }

    @Override
    public <T> void postMap(String tag, Map<String, ?> paramMap, Class<T> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void getMap(String tag, Map<String, ?> params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void putParam(String tag, BaseParam params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void uploadFile(String tag, RequestParams params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T> void deleteParam(String tag, BaseParam params, Class<T> clazz, BaseCallback mCallback) {

    }

    /**
     * The third argument is the tag in Requester's signature, despite its name here.
     */
    @Override
    public <T> void postParamWithTag(String tag, BaseParam params, String substring, Class<T> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void downloadFile(String tag, RequestParams params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T> void putFile(String tag, RequestParams params, Class<T> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void putMap(String tag, Map<String, String> params, Class<K> clazz, BaseCallback mCallback) {

    }

    @Override
    public <T, K extends BaseResult<T>> void patchParam(String tag, BaseParam params, Class<K> clazz, BaseCallback mCallback) {

    }
}
