/*
 * Two entry points for passing a response to a BaseCallback with its ApiStatus: handleResult takes
 * a BaseResult wrapper, and handleData takes any payload.
 */
package com.ch.base.net.response;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.result.BaseResult;

/**
 * 通过这个把结果解析成统一的给callback
 */
public interface ResponseHandler {

    public <T, R extends BaseResult<T>> void handleResult(final R result, final ApiStatus status, final BaseCallback callback);

    public <T> void handleData(final T data, final ApiStatus status, final BaseCallback callback);
}
