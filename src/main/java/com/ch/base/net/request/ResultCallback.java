/*
 * Three-hook callback: onFailure and onEnd each take an ApiStatus, and onData takes any object.
 */
package com.ch.base.net.request;

import com.ch.base.net.ApiStatus;

public interface ResultCallback {

    void onFailure(ApiStatus status);

    void onData(Object data);

    void onEnd(ApiStatus status);
}
