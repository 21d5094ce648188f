/*
 * Turns a finished request into callback calls that run on the main handler. handleResult first
 * checks the status code, then the BaseResult. A code that ApiClient.isSuccessCode accepts
 * delivers result.data through onData and then notifies the client's listener. A null result or a
 * rejected code is written into the status and passed to finishRequest. handleData skips the body
 * check and delivers any data when the status is OK. finishRequest is public static and needs no
 * instance. It tells the client first, then the callback.
 */
package com.ch.base.net.response;

import android.text.TextUtils;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiClient;
import com.ch.base.net.ApiCode;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.net.result.BaseResult;
import com.ch.base.utils.log.LogUtil;

import org.json.JSONObject;

public class DefaultResponseHandler implements ResponseHandler {


    @Override
    public <T, R extends BaseResult<T>> void handleResult(final R result, final ApiStatus status, final BaseCallback callback) {
        // Posting means the calling thread returns at once and every callback below runs on the
        // main handler's thread.
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    //支持自定义的状态码业务逻辑
                    boolean success = false;
                    Object objData = null;

                    // Only HTTP 200 goes on to check the body. Any other code goes straight to
                    // finishRequest.
                    if (status.getCode() == ApiCode.ErrorCode.OK) {
                        if (result == null) {
                            // An OK response with no body becomes EMPTY_RESPONSE, and success
                            // stays false, so it takes the failure branch below.
                            status.setCode(ApiCode.ResponseCode.EMPTY_RESPONSE); //"返回结果错误";
                        } else {
                            // For example, if isSuccessCode accepts result.code, result.data goes
                            // to onData even when that data is null.
                            if (ApiClient.isSuccessCode(result.code)) {
                                success = true;
                                objData = result.data;
                            } else {
                                // The server's code and message overwrite the OK status, so the
                                // failure callbacks see result.code and result.msg.
                                status.setCode(result.code);
                                status.setMsg(result.msg);

                            }
                        }

                        if (success) {
                            callback.onData(objData);
                            // The listener is notified only after onData returns. If onData
                            // throws, the catch below skips this notification.
                            NetRequest.getClient().notifyListener(status);
                        } else {
                            //不成功的操作会变成错误处理

                            JSONObject json = status.getRequestInfo();
                            // The status msg was already set above, so this only adds the server
                            // message to the object returned by getRequestInfo. It is skipped when
                            // there is no result, no request info or an empty message.
                            if (result != null && json != null && !TextUtils.isEmpty(result.msg)) {
                                json.put("msg", result.msg);
                            }
                            finishRequest(status, callback);
                        }
                    } else {
                        finishRequest(status, callback);
                    }
                } catch (Throwable e) {
                    // Any exception, including one thrown by a callback, is logged here instead of
                    // escaping the posted Runnable. A callback may then have seen only part of its
                    // usual sequence.
                    LogUtil.error("", e);
                }
            }
        });

    }

    @Override
    public <T> void handleData(final T data, final ApiStatus status, final BaseCallback callback) {
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    //这种模式就是只判断http code, 数据任意
                    if(status.getCode() == ApiCode.ErrorCode.OK) {
                        // A null callback is allowed here. The data is dropped, but the listener
                        // is still notified.
                        if(callback != null) {
                            callback.onData(data);
                        }
                        NetRequest.getClient().notifyListener(status);
                    } else {
                        // A non-OK status goes through unchanged, since nothing here inspects the
                        // data.
                        finishRequest(status, callback);
                    }
                } catch (Throwable e) {
                    LogUtil.error("", e);
                }
            }
        });
    }


    /**
     * 异常处理
     */
    public static void finishRequest(ApiStatus status, BaseCallback callback) {
        // Listeners hear first. The callback then gets notifyCallback and then onFailure, both with
        // the same status.
        NetRequest.getClient().notifyResponse(status);

        // A null callback is allowed. The client has already been notified above either way.
        if (callback != null) {
            callback.notifyCallback(status);

            callback.onFailure(status);
        }
    }
}
