/*
 * Default ResultCallback whose data hook does nothing and whose onEnd reports failure unless an
 * attached Checker says the result is valid. A single static Callback, shared by all instances,
 * receives the statuses passed to notifyCallback.
 */
package com.ch.base.net;

import com.ch.base.net.request.ResultCallback;

public class BaseCallback implements ResultCallback{

    protected Checker checker;

    @Override
    public void onFailure(ApiStatus status) {
    }

    public BaseCallback() {
    }

    public BaseCallback(Checker checker) {
        this.checker = checker;
    }

    @Override
    public void onData(Object data) {
    }

    @Override
    public void onEnd(ApiStatus status) {
        // With no checker, onEnd always calls onFailure, so an end counts as success only when a
        // checker reports valid.
        if (checker == null || !checker.isValid()) {
            onFailure(status);
        }
    }

    public void notifyCallback(ApiStatus status) {
        if (callback != null) {
            callback.onResult(status);
        }
    }

    public void onEmpty() {
        // Routes an empty body through the same onFailure path, with code 90101.
        onFailure(new ApiStatus(ApiCode.ResponseCode.EMPTY_RESPONSE, "Empty response"));
    }

    public interface Checker {
        boolean isValid();
    }

    public interface Callback {
        void onResult(ApiStatus status);
    }

    public static void setCallback(Callback callback) {
        BaseCallback.callback = callback;
    }

    /**
     * Static: setCallback replaces it for every BaseCallback, and while it is null notifyCallback
     * does nothing.
     */
    private static Callback callback;

    public void setChecker(Checker checker) {
        this.checker = checker;
    }

    public Checker getChecker() {
        return checker;
    }

}
