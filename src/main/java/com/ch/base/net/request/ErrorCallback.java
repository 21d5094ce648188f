/*
 * Single-method callback that receives an ApiStatus through onError.
 */
package com.ch.base.net.request;

import com.ch.base.net.ApiStatus;

public interface ErrorCallback {

    void onError(ApiStatus status);
}
