/*
 * Keeps lists of RequestChecker objects keyed by request tag, an optional ErrorCallback, and a
 * Requester, alongside a parser, response handler and success code that are static and shared by
 * every client. notifyResponse looks up the list by the status code, removes each checker that
 * accepts the status and reports ready, then always passes the status to the listener. NetRequest
 * forwards its requests to the Requester stored here.
 */
package com.ch.base.net;

import android.util.SparseArray;

import com.ch.base.net.request.ErrorCallback;
import com.ch.base.net.request.RequestChecker;
import com.ch.base.net.request.Requester;
import com.ch.base.net.response.DefaultResponseHandler;
import com.ch.base.net.response.GsonParser;
import com.ch.base.net.response.ResponseHandler;
import com.ch.base.net.response.ResponseParser;

import java.util.ArrayList;

public class ApiClient {

    private static ResponseParser parser = new GsonParser();
    private static ResponseHandler responseHandler = new DefaultResponseHandler();
    /**
     * Static, so setSuccessCode changes the check for every client; defaults to 200.
     */
    private static int successCode = ApiCode.ResponseCode.SUCCESS;

    public static boolean isSuccessCode(int code) {
        return code == successCode;
    }

    /**
     * Keys are request tags, but notifyResponse looks them up with the status code, so tags and
     * codes share one key space.
     */
    private SparseArray<ArrayList<RequestChecker>> callbacks = new SparseArray<>(4);

    /**
     * A checker already in the tag's list is not added twice; put stores the list back so a
     * freshly created one is kept.
     */
    public void addCallback(int requestTag, RequestChecker callback) {
        ArrayList<RequestChecker> checkers = callbacks.get(requestTag);
        if (checkers == null) {
            checkers = new ArrayList<>();
        }
        if (!checkers.contains(callback)) {
            checkers.add(callback);
        }
        callbacks.put(requestTag, checkers);
    }

    public void notifyResponse(ApiStatus apiStatus) {
        synchronized (callbacks) {
            ArrayList<RequestChecker> checkers = callbacks.get(apiStatus.getCode());
            if (checkers != null) {
                // iterate over a copy, matching checkers are removed from the list
                for (RequestChecker checker : new ArrayList<>(checkers)) {
                    // A checker is removed only if it both accepts the status and reports ready;
                    // the others stay for later responses.
                    if (checker.accepts(apiStatus) && checker.isReady()) {
                        removeCallback(apiStatus.getCode(), checker);
                    }
                }
            }
        }
        // Runs outside the lock and whether or not any checker matched, so the listener's onError
        // sees success codes too.
        notifyListener(apiStatus);
    }

    public void removeCallback(int requestTag, RequestChecker callback) {
        ArrayList<RequestChecker> checkers = callbacks.get(requestTag);
        if (checkers != null && checkers.contains(callback)) {
            checkers.remove(callback);
        }
    }

    public void removeCallbackFromAll(RequestChecker callback) {
        // Scans every tag's list; lists left empty stay in the map.
        for (int i = 0; i < callbacks.size(); i++) {
            ArrayList<RequestChecker> entries = callbacks.valueAt(i);
            if (entries != null && entries.contains(callback)) {
                entries.remove(callback);
            }
        }
    }

    public void clearCallbacks(int requestTag) {
        // Drops the whole list for the tag, unlike removeCallback, which removes one checker.
        callbacks.remove(requestTag);
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    private ErrorCallback listener;

    /**
     * Null until setRequester is called.
     */
    private Requester requester;

    public Requester getRequester() {
        return requester;
    }

    public void setRequester(Requester requester) {
        this.requester = requester;
    }

    public void notifyListener(ApiStatus apiStatus) {
        // With no listener set, the status is dropped silently.
        if (listener != null) {
            listener.onError(apiStatus);
        }
    }

    public static void setSuccessCode(int successCode) {
        ApiClient.successCode = successCode;
    }

    public static void setParser(ResponseParser parser) {
        ApiClient.parser = parser;
    }

    public static ResponseParser getParser() {
        return parser;
    }

    public static void setResponseHandler(ResponseHandler responseHandler) {
        ApiClient.responseHandler = responseHandler;
    }

    public static ResponseHandler getResponseHandler() {
        return responseHandler;
    }
}
