/*
 * Interface that pairs a readiness check with a yes-or-no test on an ApiStatus.
 */
package com.ch.base.net.request;

import com.ch.base.net.ApiStatus;

public interface RequestChecker {

    boolean isReady();

    boolean accepts(ApiStatus status);
}
